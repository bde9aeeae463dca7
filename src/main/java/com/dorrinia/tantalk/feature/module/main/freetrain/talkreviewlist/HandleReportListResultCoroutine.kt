/*
 * Turns a page-load Result into reportsData state: success posts LoadStatus.Success(Unit) without
 * the list, and a failure goes to b_2.k with reportsData.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.talkreviewlist

import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.Report

/**
 * 处理点评列表异步结果
 *
 * @receiver TalkReviewListViewModel
 * @param it 异步列表结果
 */
suspend fun TalkReviewListViewModel.handleReportListResultCoroutine(it: Result<List<Report>>) {
    if (it.isSuccess) {
        this.reportsData.value = LoadStatus.Success(Unit)
    }
    it.exceptionOrNull()?.let { orThrow ->
        androidx.media3.common.util.b_2.k(orThrow, this.reportsData)
        // Rethrowing after b_2.k lets the failure reach whoever called this handler.
        throw orThrow
    }
}
