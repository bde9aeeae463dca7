package com.dorrinia.tantalk.model.scene

import com.google.gson.annotations.SerializedName

/**
 * 获取随机场景的话题的返回结果
 */
data class FetchRandomScenesTopicResult(
    @SerializedName("topic")
    val topic: String,
)
