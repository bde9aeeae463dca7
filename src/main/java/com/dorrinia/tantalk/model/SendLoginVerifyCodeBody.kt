/*
 * Login verification-code request body; captcha defaults to null when not supplied.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class SendLoginVerifyCodeBody(
    @SerializedName("identity")
    val identity: String,
    @SerializedName("captcha")
    val captcha: String? = null
)
