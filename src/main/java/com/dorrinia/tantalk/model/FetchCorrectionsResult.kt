/*
 * Pairs the count Gson reads from "total" with the corrected sentences it reads from "list".
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class FetchCorrectionsResult(
    @SerializedName("total") val total: Int,
    @SerializedName("list") val correctedSentenceList: List<CorrectedSentence>
)
