/*
 * Holds two notification counts, num and total, read from JSON by Gson.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class NotificationNum(@SerializedName("num") val num:Int,
                           @SerializedName("total") val total:Int)
