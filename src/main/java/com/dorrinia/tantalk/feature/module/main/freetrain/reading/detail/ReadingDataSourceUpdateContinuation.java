/*
 * Keeps the resume state for ReadingDetailRepository.fetchRecord. invokeSuspend saves the
 * delivered value in result, sets the sign bit of label and calls fetchRecord on the repository
 * with null and this object.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReadingDataSourceUpdateContinuation extends w8.c_2 {
    int label;
    Object result;
    final ReadingDetailRepository this$0;

    public ReadingDataSourceUpdateContinuation(ReadingDetailRepository readingDetailRepository, v8.e_2<? super ReadingDataSourceUpdateContinuation> continuation) {
        super((v8.e_2) continuation);
        this.this$0 = readingDetailRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // OR-ing keeps the lower bits of label and makes the value negative.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchRecord(null, this);
    }
}
