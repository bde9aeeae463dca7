/*
 * Gson-mapped reading record: the user's input for a sentence, with its score, duration and score
 * breakdown, flags for today, release, privacy and correction, an optional leave-message, and a
 * creation time.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * isPrivate and leaveMessageInfo are the only mutable fields, so privacy and the message can be
 * updated in place; leaveMessageInfo is the only nullable field.
 */
data class Record(
    @SerializedName("id")
    val id: String,

    @SerializedName("sentence_id")
    val sentenceId: String,

    @SerializedName("is_today")
    val isToday: Boolean,

    @SerializedName("is_release")
    val isRelease: Boolean,

    @SerializedName("is_private")
    var isPrivate: Boolean,

    @SerializedName("user_id")
    val userId: Int,

    @SerializedName("input")
    val input: String,

    @SerializedName("score")
    val score: Double,

    @SerializedName("duration")
    val duration: Int,

    @SerializedName("score_info")
    val scoreInfo: ScoreInfo,

    @SerializedName("is_correction")
    val isCorrection: Boolean,

    @SerializedName("leave_message_info")
    var leaveMessageInfo: LeaveMessageInfo?,

    @SerializedName("created_time")
    val createdTime: Date
)
