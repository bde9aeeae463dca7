/*
 * Gson-parsed, Parcelable dialog description: a title, content text and one main button read from
 * the "main_button" object.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class DialogConfig(
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("main_button")
    val mainButton: MainButton
) : Parcelable {

    /**
     * The button type stays a raw String, not an enum.
     */
    @Parcelize
    data class MainButton(
        @SerializedName("type")
        val type: String,
        @SerializedName("text")
        val text: String
    ) : Parcelable
}
