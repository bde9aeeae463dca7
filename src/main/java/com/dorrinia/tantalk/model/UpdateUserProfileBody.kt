/*
 * Profile update body whose fields all default to null; a default Gson instance omits null fields,
 * so only the set ones are sent.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class UpdateUserProfileBody(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("avatar")
    val avatar: String? = null,
    @SerializedName("gender")
    val gender: String? = null,
    @SerializedName("password")
    val password: String? = null,
    @SerializedName("phone")
    val phone: String? = null,
)
