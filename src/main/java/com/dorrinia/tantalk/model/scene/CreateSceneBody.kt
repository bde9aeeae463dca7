/*
 * Gson-mapped JSON object holding a single "topic" string field.
 */
package com.dorrinia.tantalk.model.scene

import com.google.gson.annotations.SerializedName

data class CreateSceneBody(
    @SerializedName("topic")
    val topic: String,
)
