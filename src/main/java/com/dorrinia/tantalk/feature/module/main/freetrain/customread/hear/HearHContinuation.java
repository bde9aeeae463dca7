/*
 * Resumption record for the static CustomReadHearViewModel.buildItems that keeps an int and two
 * objects between suspensions. Each resume stores the incoming result, sets the label's sign bit
 * and re-enters buildItems with the view model, two nulls and this object.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HearHContinuation extends w8.c_2 {
    int savedInt;
    Object savedState0;
    Object savedState1;
    int label;
    Object result;
    final CustomReadHearViewModel viewModel;

    public HearHContinuation(CustomReadHearViewModel customReadHearViewModel, v8.e_2<? super HearHContinuation> continuation) {
        super((v8.e_2) continuation);
        this.viewModel = customReadHearViewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return CustomReadHearViewModel.buildItems(this.viewModel, null, null, this);
    }
}
