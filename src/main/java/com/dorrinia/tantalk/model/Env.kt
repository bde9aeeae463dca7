/*
 * Gson model of the client environment: versions, theme, OS, screen size and status bar height.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class Env(
    @SerializedName("app_version") val appVersion: String,
    @SerializedName("theme") val theme: String,
    @SerializedName("os") val os: String,
    @SerializedName("os_version") val osVersion: String,
    @SerializedName("screen_size") val screenSize: List<Int>,
    @SerializedName("status_bar_height") val statusBarHeight: Int,
)
