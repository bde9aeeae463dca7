/*
 * Response pairing the server's total count with the returned reports array.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class FetchReportListResult(
    @SerializedName("total") val total: Int,
    @SerializedName("reports") val reports: List<Report>
)
