/*
 * Gson request body for sending a verification code.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

/**
 * Property verifyScene is sent under the JSON key scene.
 */
data class SendVerifyCodeBody(
    @SerializedName("identity")
    val identity: String? = null,
    @SerializedName("scene")
    val verifyScene: VerifyScene,
    @SerializedName("captcha")
    val captcha: String? = null
)
