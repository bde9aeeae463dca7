/*
 * Stores the label and last result of a suspended SpokenDataSource.fetchSpokenData call, and on
 * resumption calls that method again with itself as the continuation.
 */
package com.dorrinia.tantalk.feature.module.main.basics.spoken;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class SpokenSuspendContinuation extends ContinuationImpl {

    final SpokenDataSource dataSource;

    int label;

    Object result;

    public SpokenSuspendContinuation(SpokenDataSource spokenDataSource, Continuation<? super SpokenSuspendContinuation> continuation) {
        super(continuation);
        this.dataSource = spokenDataSource;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The sign bit marks the label as a resumption, so the callee reuses this frame instead of
        // starting a new one.
        this.label |= Integer.MIN_VALUE;
        return this.dataSource.fetchSpokenData(null, null, null, null, this);
    }
}
