/*
 * Response wrapper that reads the report_info JSON object as a ProfileReport.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class FetchProfileReportResult(
    @SerializedName("report_info") val profileReport: ProfileReport
)
