/*
 * Gson-mapped page of morning reading records, where has_next tells whether another page follows.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class FetchMrrsOfExplorationResult(
    @SerializedName("has_next") val hasNext: Boolean,
    @SerializedName("list") val recordList: List<MorningReadingRecord>
) {

}
