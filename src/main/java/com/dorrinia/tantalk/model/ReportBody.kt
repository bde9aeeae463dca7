/*
 * Gson request body that names a conversation by id and carries a duration that may be null.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class ReportBody(
    @SerializedName("conversation_id")
    val conversationId: String,
    @SerializedName("duration")
    val duration: Int?
)
