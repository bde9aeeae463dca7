/*
 * Reloads the glossary from scratch: it clears the cached words and raises the reload signal, then
 * streams page results from the view model into a GlossaryListResultCollector, with status set to
 * Loading when collection starts.
 */
package com.dorrinia.tantalk.feature.module.main.basics.glossarylist

import androidx.media3.common.util.b_2
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.PagingHelper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart

internal class GlossaryCollectorTask(private val viewModel: GlossaryListViewModel) {
    suspend fun collect() {
        // Cleared before any page is emitted, so the cache holds only this load's words.
        viewModel.cachedWords.clear()
        viewModel.reloadSignal.value = true
        flow {
            // Requests pages ten at a time.
            viewModel.loadGlossaryPage(
                collector = this,
                pagingHelper = PagingHelper(limit = 10),
            )
            // Set only if loadGlossaryPage returns without throwing. A failure skips this line and
            // goes to catch.
            viewModel.loadFinished.value = true
        }.onStart {
            viewModel.mutableStatus.value = LoadStatus.Loading
        }.catch { cause ->
            b_2.k(cause, viewModel.mutableStatus)
        }.collect(GlossaryListResultCollector(viewModel))
    }
}
