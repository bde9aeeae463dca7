/*
 * Request body that pairs a report object with an update mask of field names.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName

data class UpdateReportBody(
    @SerializedName("report")
    val report: Report,
    @SerializedName("update_mask")
    val updateMask: List<String>
) {
    companion object {
        /**
         * Keeps report and mask in step: create("Draft") gives title "Draft" and mask ["title"].
         */
        fun create(title: String): UpdateReportBody = UpdateReportBody(
            Report(title),
            listOf("title")
        )
    }

    data class Report(
        @SerializedName("title")
        val title: String
    )
}
