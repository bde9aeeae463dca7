/*
 * Gson request body carrying an identity and an optional captcha.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class RegisterVerifyBody(
    @SerializedName("identity")
    val identity: String,

    @SerializedName("captcha")
    val captcha: String? = null
)
