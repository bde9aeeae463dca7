/*
 * Keeps the resume state for AmReadingDetailViewModel.prepareRecord. invokeSuspend saves the
 * delivered value in result, sets the sign bit of label and re-enters prepareRecord with the view
 * model and this object.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoadDetailContinuation extends w8.c_2 {
    int label;
    Object result;
    final AmReadingDetailViewModel this$0;

    public LoadDetailContinuation(AmReadingDetailViewModel amReadingDetailViewModel, v8.e_2<? super LoadDetailContinuation> continuation) {
        super((v8.e_2) continuation);
        this.this$0 = amReadingDetailViewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // OR-ing keeps the lower bits of label and makes it negative.
        this.label |= Integer.MIN_VALUE;
        return AmReadingDetailViewModel.prepareRecord(this.this$0, this);
    }
}
