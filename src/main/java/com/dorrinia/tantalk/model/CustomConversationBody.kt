/*
 * Builds the request body for a custom conversation from a flat list of settings, each keyed by
 * id. The body nests the roles, goal and tasks under a Setting object that serializes as
 * "setting".
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName
import com.dorrinia.tantalk.model.scene.CustomConversationSetting

data class CustomConversationBody(
    @SerializedName("topic")
    val topic: String,
    @SerializedName("setting")
    val setting: Setting
){
    data class Setting(
        @SerializedName("role_you")
        val roleYou: String,
        @SerializedName("role_me")
        val roleMe: String,
        @SerializedName("goal")
        val goal: String,
        @SerializedName("tasks")
        val tasks: List<String>
    )

    companion object {
        /**
         * Folds the settings into one body by id. For topic, role_you, role_me and goal, it takes
         * the value of the first sub-item, and a later entry with the same id overrides an earlier
         * one. Each tasks entry appends all of its values. Other ids are skipped. An absent id
         * leaves an empty string, and first() throws when a matched single-value entry has no
         * sub-items.
         */
        fun create(settingList: List<CustomConversationSetting>): CustomConversationBody {
            var topic = ""
            var roleYou = ""
            var roleMe = ""
            var goal = ""
            val tasks = mutableListOf<String>()

            settingList.forEach { setting ->
                when (setting.id) {
                    "topic" -> topic = setting.subItems.first().value
                    "role_you" -> roleYou = setting.subItems.first().value
                    "role_me" -> roleMe = setting.subItems.first().value
                    "goal" -> goal = setting.subItems.first().value
                    "tasks" -> tasks.addAll(setting.subItems.map { it.value })
                }
            }

            return CustomConversationBody(
                topic = topic,
                setting = Setting(
                    roleYou = roleYou,
                    roleMe = roleMe,
                    goal = goal,
                    tasks = tasks
                )
            )
        }
    }
}
