/*
 * Collects pages of fetched slang for the list view model. It appends each page to the accumulated
 * list, then publishes the whole list as a new success state.
 */
package com.dorrinia.tantalk.feature.module.main.basics.slanglist;

import com.dorrinia.tantalk.model.FetchSlangResult;
import com.dorrinia.tantalk.model.LoadStatus;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;


import kotlinx.coroutines.flow.FlowCollector;


/**
 * Appends each fetched page to the view model's list and publishes the whole list as a success.
 */
public final class SlangListFlowCollector implements FlowCollector<Object> {
    public final SlangListViewModel viewModel;

    public SlangListFlowCollector(SlangListViewModel slangListViewModel) {
        this.viewModel = slangListViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation<? super Unit> continuation) {
        FetchSlangResult fetchSlangResult = (FetchSlangResult) obj;
        SlangListViewModel slangListViewModel = this.viewModel;
        slangListViewModel.getSlangList().addAll(fetchSlangResult.getSlangList());
        // Publishes a new ArrayList copy along with the page's word counts; e.g. 20 items held
        // plus a page of 10 gives a Success holding all 30. Observers therefore get a fresh list
        // object rather than the one that keeps growing.
        slangListViewModel.getLoadStatus().setValue(new LoadStatus.Success<>(new FetchSlangResult(fetchSlangResult.getWordsNum(), fetchSlangResult.getFinishedWordsNum(), new ArrayList<>(slangListViewModel.getSlangList()))));
        return Unit.INSTANCE;
    }
}
