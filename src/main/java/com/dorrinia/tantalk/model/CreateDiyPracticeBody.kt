/*
 * Request body holding the title and text of a user-made practice.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class CreateDiyPracticeBody(
    @SerializedName("title")
    val title: String,
    @SerializedName("content")
    val content: String,
)
