package com.dorrinia.tantalk.model.scene

import com.google.gson.annotations.SerializedName

/**
 * 自定义对话的实体
 */
data class CustomConversation(
    @SerializedName("name")
    val name: String,
    @SerializedName("id")
    val id: String,
)
