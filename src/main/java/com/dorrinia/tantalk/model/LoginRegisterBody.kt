/*
 * Login or registration request body; the verification code and password both default to null, so
 * a caller can set either one.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class LoginRegisterBody(
    @SerializedName("identity") val identity: String,
    @SerializedName("verification_code") val verifyCode: String? = null,
    @SerializedName("password") val password: String? = null
)
