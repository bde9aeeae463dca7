/*
 * Holds a read-translation setting mapped from JSON by Gson; a key missing from the JSON leaves
 * its field null.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class NullableCustomReadTranslationSetting(
    @SerializedName("is_open")
    var isOpen: Boolean? = null,
    @SerializedName("show_type")
    var showType: String? = null,
)
