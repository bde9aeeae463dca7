/*
 * Gson-mapped titled group of sub-items, with an id check that picks out the tasks group.
 */
package com.dorrinia.tantalk.model.scene

import com.google.gson.annotations.SerializedName

data class SceneSetting(
    @SerializedName("title")
    val title: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("items")
    val subItems: List<SubItem>
) {

    /**
     * Only value is mutable, so sub-items can be edited in place after parsing.
     */
    data class SubItem(
        @SerializedName("value")
        var value: String,
        @SerializedName("max")
        val max: Int,
        @SerializedName("placeholder")
        val placeholder: String
    )

    companion object {
        private const val TASK_SETTING_ID = "tasks"
    }

    /**
     * Exact, case-sensitive match on id: "tasks" returns true, "Tasks" returns false.
     */
    fun isTasksSetting(): Boolean {
        return id == TASK_SETTING_ID
    }
}
