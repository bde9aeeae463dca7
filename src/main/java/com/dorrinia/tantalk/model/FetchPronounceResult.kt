/*
 * Response wrapper mapping the JSON list array to PronounceClass entries.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class FetchPronounceResult(
    @SerializedName("list") val list: List<PronounceClass>
)
