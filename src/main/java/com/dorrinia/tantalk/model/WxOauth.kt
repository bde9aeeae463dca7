package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

/** WeChat app id returned with WxAppId, like ALIOauth for Alipay. */
data class WxOauth(
    @SerializedName("type")
    val type: String,
    @SerializedName("appid")
    val appId: String
)
