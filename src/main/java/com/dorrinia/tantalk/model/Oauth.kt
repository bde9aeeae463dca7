/*
 * Gson-mapped account binding record. Its helpers check whether the type equals the WECHAT
 * constant and whether a public-account open id is present.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class Oauth(
    @SerializedName("id")
    val id: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("appid")
    val appId: String,
    @SerializedName("oauthid")
    val oauthid: String,
    @SerializedName("oauthid2")
    val oauthid2: String,
    @SerializedName("username")
    val username: String,
    @SerializedName("gender")
    val gender: String,
    @SerializedName("created_time")
    val createdTime: String?,
    @SerializedName("avatar")
    val avatar: String?,
    @SerializedName("public_account_open_id")
    val publicAccountOpenId: String?
) {
    companion object {
        const val WECHAT = "WECHAT"
    }

    fun isBoundWechatOpenAccount(): Boolean {
        // True for any non-null value, including an empty string. A key absent from the JSON
        // leaves the field null, so this returns false.
        return publicAccountOpenId != null
    }

    fun isWechat(): Boolean {
        // The comparison is exact and case-sensitive, so "wechat" does not match.
        return type == WECHAT
    }
}
