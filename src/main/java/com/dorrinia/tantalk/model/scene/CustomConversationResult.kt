package com.dorrinia.tantalk.model.scene

import com.google.gson.annotations.SerializedName

/**
 * 自定义场景的返回结果
 */
data class CustomConversationResult(
    @SerializedName("scene_id")
    val sceneId: String,
    @SerializedName("setting")
    val setting: List<CustomConversationSetting>,
    @SerializedName("description")
    val description: SceneDescription,
)
