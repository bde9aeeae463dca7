/*
 * Request body that names the scene to open a conversation in.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class CreateConversationBody(
    @SerializedName("scene_id")
    val sceneId: String,
)
