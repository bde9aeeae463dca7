package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

/**
 * 获取完成单词跟练数量
 */
data class FetchFinishFollowUpExercisesNumResult(
    // 数量
    @SerializedName("num") val num: Int
)
