/*
 * Gson body whose authCode property is written under the JSON key "code".
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class AlipayAppIdBody(
    @SerializedName("code")
    val authCode: String
)
