/*
 * Keeps the resume state for AmReadingDetailViewModel.fetchRecord. invokeSuspend saves the
 * delivered value in result, sets the sign bit of label and calls fetchRecord on the view model
 * with this object.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SyncDetailContinuation extends w8.c_2 {
    Object L$0;
    int label;
    Object result;
    final AmReadingDetailViewModel this$0;

    public SyncDetailContinuation(AmReadingDetailViewModel amReadingDetailViewModel, v8.e_2<? super SyncDetailContinuation> continuation) {
        super((v8.e_2) continuation);
        this.this$0 = amReadingDetailViewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // OR-ing keeps the lower bits of label while making it negative.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchRecord(this);
    }
}
