package com.dorrinia.tantalk.feature.module.main.basics.glossarylist;

import com.dorrinia.tantalk.model.FetchGlossaryResult;
import com.dorrinia.tantalk.model.LoadStatus;

import java.util.Collection;

import kotlin.collections.u_2;

import runtime.UnitValue;

/**
 * Appends every emitted page to cachedWords and publishes the cumulative list as a success status.
 */
public final class GlossaryListResultCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final GlossaryListViewModel viewModel;

    public GlossaryListResultCollector(GlossaryListViewModel glossaryListViewModel) {
        this.viewModel = glossaryListViewModel;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, coroutines.Continuation continuation) {
        FetchGlossaryResult fetchGlossaryResult = (FetchGlossaryResult) obj;
        GlossaryListViewModel glossaryListViewModel = this.viewModel;
        glossaryListViewModel.cachedWords.addAll((Collection) fetchGlossaryResult.getGlossaryList());
        glossaryListViewModel.mutableStatus.setValue(new LoadStatus.Success<>(
                new FetchGlossaryResult(fetchGlossaryResult.getWordsNum(), u_2.B0(glossaryListViewModel.cachedWords))));
        return UnitValue.INSTANCE;
    }
}
