package com.dorrinia.tantalk.model.scene

import com.google.gson.annotations.SerializedName

/**
 * 获取自定义对话列表的返回结果
 */
data class FetchCustomConversationListResult(
    @SerializedName("total")
    val total: Int,
    @SerializedName("list")
    val list: List<CustomConversation>,
)
