package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

/** Result of creating a WeChat Pay order: the order for the WeChat SDK, as JSON text. */
data class WxPayOrderInfo(
    @SerializedName("wx_order")
    val wxOrder: String,
)
