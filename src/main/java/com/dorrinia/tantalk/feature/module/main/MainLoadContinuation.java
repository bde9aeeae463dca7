/*
 * Keeps the suspended state of MainViewModel.load: the step label, the resumed value and one slot,
 * L$0, for a value held across suspension. On resumption it calls load again with this same
 * object.
 */
package com.dorrinia.tantalk.feature.module.main;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import w8.ContinuationImpl;

public final class MainLoadContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;
    final MainViewModel viewModel;

    public MainLoadContinuation(MainViewModel viewModel, v8.Continuation<? super MainLoadContinuation> continuation) {
        super((v8.Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return MainViewModel.load(viewModel, this);
    }
}
