/*
 * Gson wrapper for the single report object nested under the report key.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class ReportResult(
    @SerializedName("report")
    val report: Report
)
