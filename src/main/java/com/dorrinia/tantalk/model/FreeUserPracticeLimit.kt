/*
 * Holds a prompt parsed by Gson from JSON: a title, body text and two buttons. Each button carries
 * a type, a label and a url, read from snake_case keys such as main_button and sub_button.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class FreeUserPracticeLimit(
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("main_button")
    val mainButton: MainButton,
    @SerializedName("sub_button")
    val subButton: SubButton
) {
    /**
     * MainButton and SubButton have the same fields but are separate types, so one cannot be
     * passed where the other is expected.
     */
    data class MainButton(
        @SerializedName("type")
        val type: String,
        @SerializedName("text")
        val text: String,
        @SerializedName("url")
        val url: String,
    )

    data class SubButton(
        @SerializedName("type")
        val type: String,
        @SerializedName("text")
        val text: String,
        @SerializedName("url")
        val url: String,
    )
}
