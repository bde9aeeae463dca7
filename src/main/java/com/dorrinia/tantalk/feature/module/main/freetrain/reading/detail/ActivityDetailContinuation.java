/*
 * Keeps the resume state for AmReadingDetailActivity.handleDetailEvent. invokeSuspend saves the
 * delivered value in result, sets the sign bit of label and calls handleDetailEvent again with
 * this object last and null in the middle argument.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ActivityDetailContinuation extends w8.c_2 {
    Object L$0;
    int label;
    Object result;
    final AmReadingDetailActivity this$0;

    public ActivityDetailContinuation(AmReadingDetailActivity amReadingDetailActivity, v8.e_2<? super ActivityDetailContinuation> continuation) {
        super((v8.e_2) continuation);
        this.this$0 = amReadingDetailActivity;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // OR-ing preserves the lower bits of label and turns it negative.
        this.label |= Integer.MIN_VALUE;
        return AmReadingDetailActivity.handleDetailEvent(this.this$0, null, this);
    }
}
