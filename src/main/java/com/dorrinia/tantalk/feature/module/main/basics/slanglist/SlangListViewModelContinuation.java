/*
 * Keeps the resumable state of the list view model's loadSlangPages call: four untyped saved-value
 * slots, a step label and the last result. On resumption it re-enters loadSlangPages with itself
 * as the continuation.
 */
package com.dorrinia.tantalk.feature.module.main.basics.slanglist;

import continuations.ContinuationImpl;
import coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SlangListViewModelContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final SlangListViewModel this$0;

    public SlangListViewModelContinuation(SlangListViewModel slangListViewModel, Continuation<? super SlangListViewModelContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = slangListViewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The sign bit of label is set while the current step number stays in the lower bits; both
        // other arguments are null, so this object is the only state passed back in.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadSlangPages(null, null, this);
    }
}
