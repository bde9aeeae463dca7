/*
 * Continuation that resumes FreeTrainRepository.fetchDailySentenceResult. It stores the resumed
 * result and a label. It then calls that method again with itself as the continuation and returns
 * whatever that call returns.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import continuation.SuspendContinuation;
import statemachine.SuspendStateMachine;

public final class DailySentenceResultContinuation extends SuspendStateMachine {
    int label;
    Object result;
    final FreeTrainRepository repository;

    public DailySentenceResultContinuation(FreeTrainRepository freeTrainRepository, SuspendContinuation<? super DailySentenceResultContinuation> completion) {
        super((SuspendContinuation) completion);
        this.repository = freeTrainRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // label keeps its low bits and gains the sign bit before the method is re-entered.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchDailySentenceResult(this);
    }
}
