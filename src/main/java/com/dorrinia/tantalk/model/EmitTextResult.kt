/*
 * Gson model holding the message id returned by a text emit.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class EmitTextResult(
    @SerializedName("message_id") val messageId: String,
)
