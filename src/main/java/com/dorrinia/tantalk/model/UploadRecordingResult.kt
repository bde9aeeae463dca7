package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

// 上传录音结果数据模型
data class UploadRecordingResult(
    @SerializedName("id")
    val id: String,
    @SerializedName("sentence_id")
    val sentenceId: String,
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("input")
    val input: String,
    @SerializedName("score")
    val score: Double,
    @SerializedName("score_info")
    val scoreInfo: ScoreInfo,
    @SerializedName("created_time")
    val createdTime: String
)
