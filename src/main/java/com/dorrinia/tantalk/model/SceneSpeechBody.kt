/*
 * Gson-mapped object holding a single scene id under the JSON key scene_id.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class SceneSpeechBody(
    @SerializedName("scene_id")
    val sceneId: String,
)
