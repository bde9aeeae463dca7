/*
 * Seeds the view model's slang cache with the first batch of slangs, then pages in further results
 * only when more are available.
 */
package com.dorrinia.tantalk.feature.module.main.basics.slang

import com.dorrinia.tantalk.feature.module.main.basics.glossary.GlossaryResultCollector
import com.dorrinia.tantalk.model.FetchSlangResult

internal class LoadInitialSlangs(
    private val viewModel: SlangViewModel,
    private val initData: List<FetchSlangResult.Slang>,
    private val hasMore: Boolean,
) {

    suspend operator fun invoke() {
        viewModel.slangCache.addAll(initData)
        if (hasMore) {
            // The cache size is read after the initial data is added, so with 20 initial items the
            // paging fetch receives 20.
            FetchSlangPagingResult(
                viewModel,
                viewModel.slangCache.size
            ).collect(
                GlossaryResultCollector(viewModel, 1)
            )
        }
    }

}
