/*
 * Gson-mapped, user-built practice set that lists its sentence ids, with a mutable title, finished
 * count and sentence length.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * isNew has no SerializedName, so Gson matches it by its field name; it defaults to false.
 */
data class DiyPractice(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    var title: String,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("finished_num")
    var finishedNum: Int,
    @SerializedName("is_pinned")
    val isPinned: Boolean,
    @SerializedName("sentence_ids")
    val sentenceIds: List<String>,
    @SerializedName("created_time")
    val createdTime: Date,
    @SerializedName("sentence_length")
    var sentenceLength: Int,

    var isNew:Boolean = false
)
