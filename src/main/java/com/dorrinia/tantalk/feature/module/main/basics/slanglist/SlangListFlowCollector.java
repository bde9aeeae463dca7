package com.dorrinia.tantalk.feature.module.main.basics.slanglist;

import com.dorrinia.tantalk.model.FetchSlangResult;
import com.dorrinia.tantalk.model.LoadStatus;

import coroutines.Continuation;

import kotlin.collections.u_2;

import kotlinx.coroutines.flow.FlowCollector;

import runtime.UnitValue;

/**
 * Appends each fetched page to the view model's list and publishes the whole list as a success.
 */
public final class SlangListFlowCollector implements FlowCollector {
    public final SlangListViewModel viewModel;

    public SlangListFlowCollector(SlangListViewModel slangListViewModel) {
        this.viewModel = slangListViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        FetchSlangResult fetchSlangResult = (FetchSlangResult) obj;
        SlangListViewModel slangListViewModel = this.viewModel;
        // Pages build up in the view model's list across emissions; nothing here clears the list
        // first.
        slangListViewModel.slangList.addAll(fetchSlangResult.getSlangList());
        // Each page publishes a copy of the whole accumulated list with that page's word counts,
        // so observers must not append it wholesale.
        slangListViewModel.loadStatus.setValue(new LoadStatus.Success(new FetchSlangResult(fetchSlangResult.getWordsNum(), fetchSlangResult.getFinishedWordsNum(), u_2.B0(slangListViewModel.slangList))));
        return UnitValue.INSTANCE;
    }
}
