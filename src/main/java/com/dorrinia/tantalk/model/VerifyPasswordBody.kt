/*
 * Carries a single password, which Gson serializes under the JSON key "password".
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class VerifyPasswordBody(@SerializedName("password") val password: String)
