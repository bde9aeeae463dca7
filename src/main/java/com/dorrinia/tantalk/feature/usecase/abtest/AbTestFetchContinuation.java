/*
 * Carries AbTestRemoteSource.fetchAbTestConfig across suspension: each resume stores the delivered
 * value in result, sets the top bit of label, and calls fetchAbTestConfig again with this same
 * object so that call can go on from its saved state.
 */
package com.dorrinia.tantalk.feature.usecase.abtest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import v8.Continuation;

public final class AbTestFetchContinuation extends w8.ContinuationImpl {
    int label;
    Object result;
    final AbTestRemoteSource remoteSource;

    public AbTestFetchContinuation(AbTestRemoteSource remoteSource, Continuation<? super AbTestFetchContinuation> continuation) {
        super((Continuation) continuation);
        this.remoteSource = remoteSource;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // sign bit tells the suspend function to reuse this continuation on resume
        label |= 0x80000000;
        // For example, a label of 1 becomes 0x80000001 before this call.
        return remoteSource.fetchAbTestConfig(this);
    }
}
