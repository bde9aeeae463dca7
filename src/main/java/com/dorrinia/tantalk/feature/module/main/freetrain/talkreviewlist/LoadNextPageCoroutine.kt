package com.dorrinia.tantalk.feature.module.main.freetrain.talkreviewlist

suspend fun TalkReviewListViewModel.loadNextPageCoroutine(isReset: Boolean) {
    // The reset happens before loading, so the loader starts again from the first page.
    if (isReset) pageLoader.reset()
    pageLoader.loadNextPage(
        {
            // This emits Loading to observers before the fetch starts.
            loadingStateCoroutine()
        },
        { p, s ->
            fetchReportListCoroutine(p, s)
        },
        { num ->
            handleReportListResultCoroutine(num)
        }

    )
}
