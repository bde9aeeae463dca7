/*
 * Collects glossary pages for the list view model. Each emitted page's words are appended to the
 * view model's cache, then a Success status is published that holds the emitted total and a
 * snapshot of the whole cache.
 */
package com.dorrinia.tantalk.feature.module.main.basics.glossarylist;

import com.dorrinia.tantalk.model.FetchGlossaryResult;
import com.dorrinia.tantalk.model.LoadStatus;

import java.util.Collection;

import java.util.ArrayList;

import kotlin.Unit;

public final class GlossaryListResultCollector implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public final GlossaryListViewModel viewModel;

    public GlossaryListResultCollector(GlossaryListViewModel glossaryListViewModel) {
        this.viewModel = glossaryListViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, kotlin.coroutines.Continuation<? super Unit> continuation) {
        FetchGlossaryResult fetchGlossaryResult = (FetchGlossaryResult) obj;
        GlossaryListViewModel glossaryListViewModel = this.viewModel;
        // The cache keeps growing across emissions; two pages of 10 leave 20 cached words.
        glossaryListViewModel.getCachedWords().addAll(fetchGlossaryResult.getGlossaryList());
        // setValue must be called on the main thread.
        glossaryListViewModel.getMutableStatus().setValue(new LoadStatus.Success<>(
                new FetchGlossaryResult(fetchGlossaryResult.getWordsNum(), new ArrayList<>(glossaryListViewModel.getCachedWords()))));
        return Unit.INSTANCE;
    }
}
