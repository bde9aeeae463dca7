/*
 * Gson-mapped page of sentence records: the "total" value plus the "list" array as
 * sentenceRecords.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class DailySentenceRecordsBean(
    @SerializedName("total")
    val total: Int,
    @SerializedName("list")
    val sentenceRecords: List<SentenceRecord>
)
