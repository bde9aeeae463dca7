/*
 * Requests a report for one conversation through createReport, sending a ReportBody with a null
 * second argument, and stores the returned report in statusData.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.talkreviewlist

import com.dorrinia.tantalk.model.ReportBody
import com.dorrinia.tantalk.model.ReportResult

suspend fun TalkReviewListViewModel.fetchReportCoroutine(conversationId: String ) {
    val rsp: ReportResult = com.bumptech.glide.c_2.s().createReport(
        reportBody = ReportBody(conversationId, null)
            )
        .data
    this.statusData.value = rsp.report
}
