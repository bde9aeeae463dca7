/*
 * Polls the report until its status turns NORMAL, publishing Loading and then either Success with
 * the result or Failure through _loadStatus. One counter caps fetches across the whole chain: it
 * is bumped before every fetch, and the chain stops once it passes 100.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.talkreview

import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.NetworkException
import com.dorrinia.tantalk.model.ReportStatus
import com.dorrinia.tantalk.model.parseNetworkException
import kotlinx.coroutines.delay

/** 轮询获取报告结果 */
suspend fun ReportViewModel.pollReport(pollingTime: Int) {
    _loadStatus.value = LoadStatus.Loading
    var count = pollingTime
    runCatching {
        if (++count > 100) throw TalkReviewException()
        var response = com.bumptech.glide.c_2.s().getReport(reportId)
        var result = response.data
        // 检查状态，如果是 normal 则终止轮询
        while (result.reportInfo.status != ReportStatus.NORMAL) {
            // 轮询间隔
            delay(1500)
            if (++count > 100) throw TalkReviewException()
            response = com.bumptech.glide.c_2.s().getReport(reportId)
            result = response.data
        }
        result
    }.onSuccess {
        _loadStatus.value = LoadStatus.Success(it)
    }.onFailure {
        val errorException = it.parseNetworkException()
        // On report_not_found, polling restarts after 1500 ms with the current count, so a chain
        // started from 0 makes at most 100 fetches in total.
        if (errorException is NetworkException.ApiError
            && errorException.body.code == "report_not_found"
        ) {
            delay(1500)
            launchInViewModelScope {
                pollReport(count)
            }
        } else {
            _loadStatus.value = LoadStatus.Failure(it)
            // Hitting the limit only shows Failure; any other error is rethrown to the launching
            // coroutine.
            if (it !is TalkReviewException) {
                throw it
            }
        }
    }
}
