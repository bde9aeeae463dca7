package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

/** A WeChat Pay order as the WeChat SDK's PayReq takes it. */
data class WxOrder(
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    val noncestr: String,
    val timestamp: String,
    @SerializedName("package")
    val packageValue: String,
    val sign: String,
)
