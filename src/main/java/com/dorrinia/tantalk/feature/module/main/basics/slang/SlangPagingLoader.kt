/*
 * Loads slangs from offset by passing the collector and a PagingHelper built with the fixed value
 * 10 to loadSlangs.
 */
package com.dorrinia.tantalk.feature.module.main.basics.slang

import com.dorrinia.tantalk.model.PagingHelper
import kotlinx.coroutines.flow.FlowCollector

suspend fun SlangViewModel.loadSlangPage(collector: FlowCollector<Any?>, offset: Int) {
    this.loadSlangs(collector, PagingHelper(offset, 10))
}
