/*
 * Describes a bottom dialog with a title, body text and two buttons. Gson fills it from the JSON
 * keys given in the annotations, and Parcelize lets it be passed in a Bundle or Intent.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class BottomDialogConfig(
    @SerializedName("title")
    val title:String,
    @SerializedName("content")
    val content:String,
    @SerializedName("main_button")
    val mainButton: MainButton,
    @SerializedName("sub_button")
    val subButton: SubButton
): Parcelable {

    /**
     * Each nested button class carries its own Parcelize annotation because the outer class writes
     * both buttons as Parcelable fields.
     */
    @Parcelize
    data class MainButton(
        @SerializedName("type")
        val type:String,
        @SerializedName("text")
        val text:String,
        @SerializedName("url")
        val url:String
    ): Parcelable

    @Parcelize
    data class SubButton(
        @SerializedName("type")
        val type:String,
        @SerializedName("text")
        val text:String,
        @SerializedName("url")
        val url:String
    ): Parcelable
}
