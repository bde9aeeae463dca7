/*
 * Holds the suspend state of ReadingDetailRepository.fetchCorrection, with label as the resume
 * point and result as the value it resumes with. invokeSuspend calls that method again, passing
 * itself.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FetchCorrectionContinuation extends ContinuationImpl {
    int label;
    Object result;
    final ReadingDetailRepository repository;

    public FetchCorrectionContinuation(ReadingDetailRepository repository, Continuation<? super FetchCorrectionContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit tags the label so fetchCorrection can recognise this object as its
        // own resuming frame and not a fresh caller's continuation.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchCorrection(null, this);
    }
}
