package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

// 获取 DIY 课程详情响应结果
data class FetchDiyPracticeDetailResult(
    @SerializedName("practiceCustomList")
    val diyPracticeDetail: DiyPracticeDetail
)
