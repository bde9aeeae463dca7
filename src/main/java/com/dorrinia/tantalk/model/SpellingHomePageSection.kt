/*
 * Titled group of home page items, mapped from the JSON key items.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class SpellingHomePageSection(
    @SerializedName("title")
    val title: String,
    @SerializedName("items")
    val spellingHomePageItems: List<SpellingHomePageItem>,
)
