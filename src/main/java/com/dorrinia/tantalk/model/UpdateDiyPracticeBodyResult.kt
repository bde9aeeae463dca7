/*
 * Gson model of the reply to a DIY practice update. The "practice_custom_list" key is read as one
 * object, not as a list.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class UpdateDiyPracticeBodyResult(
    @SerializedName("practice_custom_list")
    val diyPracticeDetail: DiyPracticeDetail,
) {
    /**
     * The id and sentence ids are strings while userId is an Int. createdTime stays as unparsed
     * text.
     */
    data class DiyPracticeDetail(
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
        val createdTime: String,
    )
}
