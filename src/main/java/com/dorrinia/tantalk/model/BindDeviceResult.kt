package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

/**
 * Device binding response
 */
data class BindDeviceResult(
    @SerializedName("status")
    val bindDeviceStatus: String,
    @SerializedName("msg")
    val msg: String? = null
)
