/*
 * Gson-mapped response holding a scene id, a list of SceneSetting groups and a SceneDescription.
 */
package com.dorrinia.tantalk.model.scene

import com.google.gson.annotations.SerializedName

data class CreateSceneResult(
    @SerializedName("scene_id")
    val sceneId: String,
    @SerializedName("setting")
    val setting: List<SceneSetting>,
    @SerializedName("description")
    val description: SceneDescription
)
