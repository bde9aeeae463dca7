/*
 * Resets the slang list and reloads its first page through a cold flow, reporting progress and
 * failure through loadStatus. The extension function clears state, sets Loading when collection
 * starts, runs the paged load into the flow, and passes each emission to SlangListFlowCollector.
 * The class wraps that same call as a suspend lambda that takes a CoroutineScope.
 */
package com.dorrinia.tantalk.feature.module.main.basics.slanglist

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import androidx.media3.common.util.b_2
import com.dorrinia.tantalk.model.LoadStatus
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

suspend fun SlangListViewModel.SlangListRefreshCoroutine() {
    slangList.clear()
    errorLive.setValue(true)

    val downLoadFlow =
        flow<Any?> {
            // The flow's own collector is passed in, so the page loader emits straight into this
            // flow.
            SlangListLoadCoroutine(this)
        }

    val flow =
        downLoadFlow.onStart {
            loadStatus.setValue(LoadStatus.Loading)
        }
    // catch only sees exceptions from upstream (the load block and onStart), not ones thrown
    // inside SlangListFlowCollector.
    flow.catch { throwable ->
        b_2.k(throwable, loadStatus)
    } .collect(SlangListFlowCollector(this))
}

/**
 * Launch block for BaseUtils.launch: runs the function above.
 */
class SlangListRefreshCoroutine(
    private val viewModel: SlangListViewModel,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.SlangListRefreshCoroutine()
    }
}
