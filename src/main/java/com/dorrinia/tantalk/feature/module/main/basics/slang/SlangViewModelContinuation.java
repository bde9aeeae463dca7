/*
 * Holds the resumable state of the view model's loadSlangs call: four untyped saved-value slots, a
 * step label and the last result. On resumption it re-enters loadSlangs with itself as the
 * continuation.
 */
package com.dorrinia.tantalk.feature.module.main.basics.slang;

import continuations.ContinuationImpl;
import coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SlangViewModelContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final SlangViewModel this$0;

    public SlangViewModelContinuation(SlangViewModel slangViewModel, Continuation<? super SlangViewModelContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = slangViewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the step number in the lower bits unchanged; both other
        // arguments are null, so this object is the only state handed over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadSlangs(null, null, this);
    }
}
