/*
 * Sets reportsData to LoadStatus.Loading; loadNextPageCoroutine passes this to pageLoader as its
 * first callback.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.talkreviewlist

import com.dorrinia.tantalk.model.LoadStatus

/**
 * 处理点评列表加载状态
 *
 * @receiver TalkReviewListViewModel
 */
suspend fun TalkReviewListViewModel.loadingStateCoroutine() {
    reportsData.value = LoadStatus.Loading
}
