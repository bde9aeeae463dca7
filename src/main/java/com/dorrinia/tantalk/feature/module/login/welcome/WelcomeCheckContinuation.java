/*
 * Keeps the suspended state of WelcomeRepository.check, which is the step label and the resumed
 * value, and on resumption calls check again with this same object.
 */
package com.dorrinia.tantalk.feature.module.login.welcome;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import w8.ContinuationImpl;

public final class WelcomeCheckContinuation extends ContinuationImpl {
    int label;
    Object result;
    final WelcomeRepository repository;

    public WelcomeCheckContinuation(WelcomeRepository repository, v8.Continuation<? super WelcomeCheckContinuation> continuation) {
        super((v8.Continuation) continuation);
        this.repository = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // The sign bit marks the call as a resumption, while the lower bits keep the step reached.
        this.label |= Integer.MIN_VALUE;
        return repository.check(this);
    }
}
