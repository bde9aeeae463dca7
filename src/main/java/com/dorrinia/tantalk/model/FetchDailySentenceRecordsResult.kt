/*
 * Gson model for a page of daily-sentence records plus their total count.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class FetchDailySentenceRecordsResult(

    @SerializedName("total")
    val total: Int,
    @SerializedName("list")
    val list: List<DailySentenceRecord>

)
