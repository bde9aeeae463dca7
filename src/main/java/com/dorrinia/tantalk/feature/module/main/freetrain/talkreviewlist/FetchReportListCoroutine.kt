/*
 * Fetches one page of reports with getReportList and returns its reports list without touching any
 * ViewModel state.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.talkreviewlist

import com.dorrinia.tantalk.model.FetchReportListResult
import com.dorrinia.tantalk.model.Report

/**
 * 拉取点评列表数据
 *
 * @receiver TalkReviewListViewModel
 * @param pageIndex 页数
 * @param pageSize 页面尺寸
 * @return 点评列表
 */
suspend fun TalkReviewListViewModel.fetchReportListCoroutine(
    pageIndex: Int,
    pageSize: Int
): List<Report> {
    // pageIndex goes in as offset unchanged, so the caller decides whether it counts pages or
    // items.
    val rsp: FetchReportListResult =
        com.bumptech.glide.c_2.s().getReportList(
            offset = pageIndex,
            limit = pageSize
        )
            .data
    return rsp.reports
}
