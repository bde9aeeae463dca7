/*
 * Gson wrapper whose "list" array becomes a list of SpeechExplanation.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class FetchSpeechExplanationsResult(
    @SerializedName("list") val list: List<SpeechExplanation>
)
