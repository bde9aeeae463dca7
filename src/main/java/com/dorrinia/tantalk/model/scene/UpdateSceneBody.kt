package com.dorrinia.tantalk.model.scene

import com.google.gson.annotations.SerializedName

/** Body of POST scene/{id}: the scene's settings, each a value or a list of sub-tasks. */
data class UpdateSceneBody(
    @SerializedName("setting")
    val setting: List<Setting>,
) {
    data class Setting(
        @SerializedName("id")
        val id: String,
        @SerializedName("value")
        val value: String?,
        @SerializedName("custom_sub_tasks")
        val customSubTasks: List<String>?,
    )
}

data class UpdateSceneResult(
    @SerializedName("setting")
    val setting: List<CustomConversationSetting>,
)
