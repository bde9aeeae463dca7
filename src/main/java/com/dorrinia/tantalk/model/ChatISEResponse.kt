/*
 * Holds what Gson reads for a scored chat message: the conversation, message and stt record ids,
 * plus the score as a Double.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class ChatISEResponse(
    @SerializedName("conversation_id")
    val conversationId : String,
    @SerializedName("message_id")
    val messageId : String,
    @SerializedName("stt_record_id")
    val sttRecordId : String,
    @SerializedName("score")
    val score:Double
)
