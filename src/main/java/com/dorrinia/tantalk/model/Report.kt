/*
 * Gson model of a report that maps snake_case JSON keys to camelCase properties. Only title is a
 * var, so it can change without making a copy. Status is parsed into ReportStatus, and
 * ReportStatusTypeAdapter can convert it by constant name.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class Report(
    @SerializedName("conversation_id")
    val conversationId: String,
    @SerializedName("scene_id")
    val sceneId: String,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("title")
    var title: String,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("status")
    val status: ReportStatus,
    @SerializedName("created_time")
    val createdTime: Date,
    @SerializedName("updated_time")
    val updatedTime: Date,
    @SerializedName("round")
    val round: Int,
    @SerializedName("id")
    val id: String
)
