/*
 * Stores the label and last result of a suspended PracticeTypeRepository.fetchPracticeTypes call,
 * and on resumption calls that method again with itself as the continuation.
 */
package com.dorrinia.tantalk.feature.module.main.basics.spokenlist;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class SpokenListSuspendContinuation extends ContinuationImpl {

    final PracticeTypeRepository repository;

    int label;

    Object result;

    public SpokenListSuspendContinuation(PracticeTypeRepository practiceTypeRepository, Continuation<? super SpokenListSuspendContinuation> continuation) {
        super(continuation);
        this.repository = practiceTypeRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The sign bit marks the label as a resumption, so the callee reuses this frame instead of
        // starting a new one.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchPracticeTypes(null, this);
    }
}
