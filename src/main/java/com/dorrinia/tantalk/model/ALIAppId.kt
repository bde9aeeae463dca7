/*
 * Gson model that maps the JSON key "oauth" to a nested ALIOauth object.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class ALIAppId (
    @SerializedName("oauth")
    val aliOauth: ALIOauth
)
