/*
 * Gson model of a user profile; phone is read as a Long, and created_time as any JSON value or
 * null.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class UserInfo(
    @SerializedName("user_id")
    val userId: Int,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("avatar")
    val avatar: String,
    @SerializedName("phone")
    val phone: Long,
    @SerializedName("created_time")
    val createdTime: Any?
)
