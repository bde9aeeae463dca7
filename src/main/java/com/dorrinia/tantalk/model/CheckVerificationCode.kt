package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

/** Body of POST verify/verification_code: the code sent to identity for scene. */
data class CheckVerificationCode(
    @SerializedName("identity")
    val identity: String,
    @SerializedName("scene")
    val scene: VerifyScene,
    @SerializedName("verification_code")
    val verificationCode: String,
)

data class CheckVerificationCodeResult(
    @SerializedName("token")
    val token: String?,
)
