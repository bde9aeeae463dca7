/*
 * Gson body carrying conversation and message ids under snake_case JSON keys.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class FetchEvaluateBody(
    // 对话 id
    @SerializedName("conversation_id") val conversationId: String,
    // 消息 id
    @SerializedName("message_id") val messageId: String,
)
