package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

/**
 * 刪除每日一句紀錄的 Request Body。
 * is_deleted 預設為 true。
 */
data class DeleteDailySentenceRecordBody(
    @SerializedName("is_deleted")
    val isDeleted: Boolean = true
)
