/*
 * Holds the resume point of MineViewModel.fetchProfileReport: on resumption it keeps the delivered
 * value in result and calls fetchProfileReport again with this same object.
 */
package com.dorrinia.tantalk.feature.module.main.mine;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MineViewModelRefreshContinuation extends w8.c_2 {
    Object savedState;
    /**
     * savedState, label and result are package-private, so MineViewModel in the same package can
     * read and update them between suspensions.
     */
    int label;
    Object result;
    final MineViewModel viewModel;

    public MineViewModelRefreshContinuation(MineViewModel mineViewModel, v8.e_2<? super MineViewModelRefreshContinuation> continuation) {
        super((v8.e_2) continuation);
        this.viewModel = mineViewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.fetchProfileReport(this);
    }
}
