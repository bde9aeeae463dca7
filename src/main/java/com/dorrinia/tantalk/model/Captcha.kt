/*
 * Wraps the single captcha string that Gson reads from the captcha key.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class Captcha(
    @SerializedName("captcha")
    val captcha:String
)
