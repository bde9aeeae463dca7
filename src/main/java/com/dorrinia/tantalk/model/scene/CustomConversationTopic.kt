package com.dorrinia.tantalk.model.scene

import com.google.gson.annotations.SerializedName

/**
 * 自定义对话的话题
 */
data class CustomConversationTopic(
    @SerializedName("topic")
    val topic: String,
)
