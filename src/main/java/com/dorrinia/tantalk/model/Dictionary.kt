/*
 * Gson-mapped dictionary entry with its URL, space replacement and placeholder text; only visible
 * is mutable, so it can be toggled after parsing.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class Dictionary (
    @SerializedName("id")
    val id: String,
    @SerializedName("display_name")
    val displayName: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("space_replacement")
    val spaceReplacement: String,
    @SerializedName("place_holder")
    val placeHolder: String,
    @SerializedName("visible")
    var visible: Boolean
)
