package com.dorrinia.tantalk.feature.module.main.basics.slanglist

import com.dorrinia.tantalk.model.PagingHelper
import kotlinx.coroutines.flow.FlowCollector

// Loads the first page into the collector, then marks the refresh as done.
suspend fun SlangListViewModel.SlangListLoadCoroutine(collector: FlowCollector<Any?>) {
    // A first page of 10 words is requested; the refresh flag is set only after
    // it returns without throwing.
    loadSlangPages(collector, PagingHelper(limit = 10))
    pagingLive.setValue(true)
}
