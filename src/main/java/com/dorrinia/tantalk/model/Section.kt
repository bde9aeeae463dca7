/*
 * A titled group of scenes, where the JSON key items fills scenes.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class Section(
    @SerializedName("title") val title: String,
    @SerializedName("items") val scenes: List<Scene>,
)
