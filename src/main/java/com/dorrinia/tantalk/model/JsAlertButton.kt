/*
 * Gson model of an alert button: id, label text and optional text color.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class JsAlertButton(
    @SerializedName("id") val id: String,
    @SerializedName("text") val text: String,
    @SerializedName("text_color") val textColor: String?
)
