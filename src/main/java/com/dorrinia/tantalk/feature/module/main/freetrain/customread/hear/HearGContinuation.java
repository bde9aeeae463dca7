/*
 * Resumption record for the static CustomReadHearViewModel.computeDuration, with room to keep one
 * long and two objects across suspensions. Each resume stores the incoming result, sets the
 * label's sign bit and calls computeDuration with the view model and this object.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HearGContinuation extends w8.c_2 {
    long savedLong;
    Object savedState0;
    Object savedState1;
    int label;
    Object result;
    final CustomReadHearViewModel viewModel;

    public HearGContinuation(CustomReadHearViewModel customReadHearViewModel, v8.e_2<? super HearGContinuation> continuation) {
        super((v8.e_2) continuation);
        this.viewModel = customReadHearViewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CustomReadHearViewModel.computeDuration(this.viewModel, this);
    }
}
