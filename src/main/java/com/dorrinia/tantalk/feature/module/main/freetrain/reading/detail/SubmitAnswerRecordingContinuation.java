/*
 * Holds the suspend state of ReadingDetailRepository.submitAnswerRecording, with label as the
 * resume point and result as the value it resumes with. invokeSuspend calls that method again,
 * passing itself as the last argument.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SubmitAnswerRecordingContinuation extends ContinuationImpl {
    int label;
    Object result;
    final ReadingDetailRepository repository;

    public SubmitAnswerRecordingContinuation(ReadingDetailRepository repository, Continuation<? super SubmitAnswerRecordingContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The sign bit tags the label so submitAnswerRecording can tell that this object is its
        // own frame being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.repository.submitAnswerRecording(null, null, null, null, null, this);
    }
}
