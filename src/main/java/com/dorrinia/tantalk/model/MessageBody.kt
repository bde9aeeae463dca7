/*
 * Holds three nullable identifiers that Gson maps from snake_case JSON keys such as
 * conversation_id.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class MessageBody(
    @SerializedName("conversation_id")
    val conversationId: String?,
    @SerializedName("message_id")
    val messageId: String?,
    @SerializedName("llm_record_id")
    val llmRecordId: String?,
)
