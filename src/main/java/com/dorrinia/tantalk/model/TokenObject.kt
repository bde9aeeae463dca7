package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

// Api token data model
data class TokenObject(
    // expire date
    @SerializedName("expire_time")
    val expireTime: String,
    // token
    @SerializedName("token")
    var token: String
)
