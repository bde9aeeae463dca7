/*
 * Holds the state for resuming ReadingRepository.fetchDailySentenceList. invokeSuspend records the
 * value it was resumed with in result, ORs Integer.MIN_VALUE into label so the lower bits are
 * kept, then calls the method again with null for its first argument and this object.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RepositorySaveContinuation extends w8.c_2 {

    int label;
    Object result;
    final ReadingRepository this$0;

    public RepositorySaveContinuation(ReadingRepository readingRepository, v8.e_2<? super RepositorySaveContinuation> continuation) {
        super((v8.e_2) continuation);
        this.this$0 = readingRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchDailySentenceList(null, this);
    }
}
