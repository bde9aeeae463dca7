package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

/**
 * 获取完成单词跟练数量
 */
data class FetchFinishFollowUpExercisesNumBody(
    // 类型 id
    @SerializedName("type_id")
    val typeId: String,
    // 单词 id
    @SerializedName("vocabulary_id")
    val vocabularyId: String
)
