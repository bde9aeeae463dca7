/*
 * Gson-mapped scene detail with CreateSceneResult's id, settings and description fields, plus a
 * topic.
 */
package com.dorrinia.tantalk.model.scene

import com.google.gson.annotations.SerializedName

data class DiySceneDetail(
    @SerializedName("scene_id")
    val sceneId: String,
    @SerializedName("topic")
    val topic: String,
    @SerializedName("setting")
    val sceneSettings: List<SceneSetting>,
    @SerializedName("description")
    val description: SceneDescription
)
