package com.dorrinia.tantalk.model.scene

import com.google.gson.annotations.SerializedName

/**
 * 自定义场景详情，同[CustomConversationResult]相比多了topic字段
 */
data class CustomConversationDetail(
    @SerializedName("scene_id")
    val sceneId: String,
    @SerializedName("topic")
    val topic: String,
    @SerializedName("setting")
    val customConversationSettings: List<CustomConversationSetting>,
    @SerializedName("description")
    val description: SceneDescription,
)
