/*
 * Lets DataLoader.fetchData suspend and resume: the object keeps the state-machine label and the
 * resumed value, and when resumed it re-enters fetchData, passing itself.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.rtc.entrance;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EntranceContinuation extends ContinuationImpl {
    /**
     * Index of the suspension point at which fetchData resumes.
     */
    int label;
    Object result;
    final DataLoader this$0;

    public EntranceContinuation(DataLoader dataLoader, Continuation<? super EntranceContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = dataLoader;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // The value or failure delivered on resume, which fetchData reads at the point where it
        // resumes.
        this.result = obj;
        // Mark the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchData(this);
    }
}
