/*
 * Runs one page load for the review list: it optionally resets pageLoader, then hands it three
 * steps (set loading, fetch a page, handle the result), and wraps this as a launch block.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.talkreviewlist

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun TalkReviewListViewModel.loadNextPageCoroutine(isReset: Boolean) {
    // The reset must come before loadNextPage so this load uses the reset paging state.
    if (isReset) pageLoader.reset()
    pageLoader.loadNextPage(
        {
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

/**
 * Launch block for BaseUtils.launch: runs the function above.
 */
class LoadNextPageCoroutine(
    private val refresh: Boolean,
    private val viewModel: TalkReviewListViewModel,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The refresh flag is forwarded as isReset.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadNextPageCoroutine(refresh)
    }
}
