/*
 * Gson-mapped notification linking a sentence, a record and an optional correction to a creator
 * and a user id, with a status, title, creation time and the creator's name and avatar.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * status is the only mutable field, so callers can update it in place; correctionId is the only
 * nullable field.
 */
data class ReadingNotification(
    @SerializedName("id")
    val id: String,

    @SerializedName("sentence_id")
    val sentenceId: String,

    @SerializedName("record_id")
    val recordId: String,

    @SerializedName("creator")
    val creator: Int,

    @SerializedName("user_id")
    val userId: Int,

    @SerializedName("type")
    val type: String,

    @SerializedName("status")
    var status: ReadingNotificationStatus,

    @SerializedName("created_time")
    val createdTime: Date,

    @SerializedName("creator_name")
    val creatorName: String,

    @SerializedName("creator_avatar")
    val creatorAvatar: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("correction_id")
    val correctionId: String?,
)
