/*
 * Wraps a single status bar height that Gson reads from "height".
 */
package com.dorrinia.tantalk.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StatusBarHeight(
    @SerializedName("height")
    val height: Int
)
