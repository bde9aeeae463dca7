package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

// 获取课程列表响应结果
data class FetchDiyPracticeList(
    // 列表总数
    @SerializedName("total") val total: Int,
    // 列表数据
    @SerializedName("list") val diyPracticeList: List<DiyPractice>,
    // 免费用户上限
    @SerializedName("free_user_max_limit") val freeUserMaxLimit: Int,
    // Plus 用户上限
    @SerializedName("plus_user_max_limit") val plusUserMaxLimit: Int,
)
