/*
 * Holds the state of a suspended BaseUtils.runWithLoading call. On resume, invokeSuspend stores
 * the delivered result and sets label's top bit. It then calls runWithLoading again with two nulls
 * and itself, and its fields carry the saved state.
 */
package com.dorrinia.tantalk.core.base;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BaseSuspendContinuation extends ContinuationImpl {
    Object L$0;
    int label;
    Object result;

    public BaseSuspendContinuation(@NotNull Continuation<? super BaseSuspendContinuation> completion) {
        super((Continuation) completion);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return BaseUtils.runWithLoading(null, null, this);
    }
}
