package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

/**
 * 情境朗讀刪除的 Request Body。
 * 帶入 tag、vocabulary_type_id，status 預設為 DELETED。
 */
data class DeleteSpokenReadingDataBody(
    @SerializedName("vocabulary_type_id") val vocabularyTypeId: String,
    @SerializedName("tag") val tag: String,
    @SerializedName("status") val status: String = "DELETED"
)
