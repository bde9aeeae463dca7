package app.paging

import com.chad.library.adapter.base.loadState.LoadState

/** The trailing load state after a page loaded: the end is reached when [isLastPage]. */
@Suppress("FunctionName")
fun LoadCompleteState(isLastPage: Boolean): LoadState = LoadState.NotLoading(isLastPage)

/** The trailing load state after a page failed to load. */
@Suppress("FunctionName")
fun LoadStateError(error: Throwable): LoadState = LoadState.Error(error)
