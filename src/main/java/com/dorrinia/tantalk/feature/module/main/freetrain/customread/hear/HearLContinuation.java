/*
 * Resumption record for CustomReadHearViewModel.loadData that keeps three saved objects plus the
 * step number and the last result. Each resume stores the result, sets the label's sign bit and
 * calls loadData on the held view model with null and this object.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HearLContinuation extends w8.c_2 {
    Object savedState0;
    Object savedState1;
    Object savedState2;
    int label;
    Object result;
    final CustomReadHearViewModel viewModel;

    public HearLContinuation(CustomReadHearViewModel customReadHearViewModel, v8.e_2<? super HearLContinuation> continuation) {
        super((v8.e_2) continuation);
        this.viewModel = customReadHearViewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadData(null, this);
    }
}
