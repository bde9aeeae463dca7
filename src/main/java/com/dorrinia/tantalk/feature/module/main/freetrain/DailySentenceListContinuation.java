/*
 * Continuation that resumes FreeTrainRepository.fetchDailySentenceList. It keeps the repository,
 * the last result and a label. On resume it calls that method again and passes itself as the
 * continuation.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import continuation.SuspendContinuation;
import statemachine.SuspendStateMachine;

public final class DailySentenceListContinuation extends SuspendStateMachine {
    int label;
    Object result;
    final FreeTrainRepository repository;

    public DailySentenceListContinuation(FreeTrainRepository freeTrainRepository, SuspendContinuation<? super DailySentenceListContinuation> completion) {
        super((SuspendContinuation) completion);
        this.repository = freeTrainRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The sign bit of label is set before re-entry. The repeated call passes null as its first
        // argument.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchDailySentenceList(null, this);
    }
}
