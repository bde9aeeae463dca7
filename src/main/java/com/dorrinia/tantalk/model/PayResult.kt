/*
 * Payment outcome, whose JSON status field maps to PayStatus.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class PayResult(
    @SerializedName("status")
    val payStatus: PayStatus
)
