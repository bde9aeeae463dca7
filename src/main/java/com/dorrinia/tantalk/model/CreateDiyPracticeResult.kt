/*
 * Holds the server's reply to creating a custom practice list. Gson maps the snake_case JSON keys
 * onto the nested PracticeCustomList through the SerializedName annotations.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class CreateDiyPracticeResult(
    @SerializedName("practice_custom_list")
    val practiceCustomList: PracticeCustomList
) {
    /**
     * These fields are non-null in Kotlin, but Gson fills them by reflection, so a missing JSON
     * key can still leave one null at runtime.
     */
    data class PracticeCustomList(
        @SerializedName("id")
        val id: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("user_id")
        val userId: Int,
        @SerializedName("finished_num")
        val finishedNum: Int,
        @SerializedName("is_pinned")
        val isPinned: Boolean,
        @SerializedName("sentence_ids")
        val sentenceIds: List<String>,
        @SerializedName("created_time")
        val createdTime: Date,
    )
}
