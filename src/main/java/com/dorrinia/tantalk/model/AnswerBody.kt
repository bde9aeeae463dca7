/*
 * Gson body that sends the JSON fields conversation_id and text as two strings.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class AnswerBody(
    @SerializedName("conversation_id")
    val conversationId: String,
    @SerializedName("text")
    val text: String
)
