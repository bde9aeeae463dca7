/*
 * Wrapper for a JSON object whose list key holds the dictionary entries.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class DictionaryList (
    @SerializedName("list")
    val list: List<Dictionary>
)
