/*
 * Gson model that reads the JSON key "url" into the orderInfo property.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class AlipayOrderInfo(
    @SerializedName("url")
    val orderInfo: String
)
