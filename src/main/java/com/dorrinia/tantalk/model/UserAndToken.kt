/*
 * Gson model bundling a user profile with a nullable token object and an is_register flag, all
 * mutable.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class UserAndToken(
    @SerializedName("user")
    var userProfile: UserProfile,
    @SerializedName("token")
    var tokenObject: TokenObject?,
    @SerializedName("is_register")
    var isRegister: Boolean = false
)
