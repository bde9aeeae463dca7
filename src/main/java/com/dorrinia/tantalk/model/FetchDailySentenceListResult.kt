/*
 * Gson model that wraps the JSON "list" array of daily sentences.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class FetchDailySentenceListResult(

    @SerializedName("list")
    val dailySentenceList: List<DailySentence>

)
