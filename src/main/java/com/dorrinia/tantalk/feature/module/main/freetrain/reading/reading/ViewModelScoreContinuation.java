/*
 * Holds the state for resuming the static AmReadingViewModel.loadPreviousMonths. invokeSuspend
 * records the value it was resumed with in result, ORs the top bit into label so its lower bits
 * survive, and calls loadPreviousMonths again with the owning view model, null and this object.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewModelScoreContinuation extends w8.c_2 {

    int I$0;
    int I$1;
    Object L$0;
    int label;
    Object result;
    final AmReadingViewModel this$0;

    public ViewModelScoreContinuation(AmReadingViewModel amReadingViewModel, v8.e_2<? super ViewModelScoreContinuation> continuation) {
        super((v8.e_2) continuation);
        this.this$0 = amReadingViewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AmReadingViewModel.loadPreviousMonths(this.this$0, null, this);
    }
}
