/*
 * Continuation that resumes FreeTrainRepository.fetchPlanInfo. It saves the resumed result and a
 * label, then re-enters that method with itself as the continuation.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import continuation.SuspendContinuation;
import statemachine.SuspendStateMachine;

public final class PlanInfoContinuation extends SuspendStateMachine {
    int label;
    Object result;
    final FreeTrainRepository repository;

    public PlanInfoContinuation(FreeTrainRepository freeTrainRepository, SuspendContinuation<? super PlanInfoContinuation> completion) {
        super((SuspendContinuation) completion);
        this.repository = freeTrainRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The sign bit of label is set just before the repeated call.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchPlanInfo(this);
    }
}
