/*
 * Gson-mapped record pairing a class1 string with a list of PronounceSection entries.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class PronounceClass(
    @SerializedName("class1")
    val class1: String,
    @SerializedName("sections")
    val sections: List<PronounceSection>
)
