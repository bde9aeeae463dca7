/*
 * Gson target pairing a class2 label with its items list from JSON.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class PronounceSection(
    @SerializedName("class2")
    val class2: String,
    @SerializedName("items")
    val sectionItems: List<SectionItem>
)
