/*
 * Gson model pairing an access token with its numeric user id.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class UserAccessToken(
    @SerializedName("token")
    val token: String,
    @SerializedName("user_id")
    val userId: Int
)
