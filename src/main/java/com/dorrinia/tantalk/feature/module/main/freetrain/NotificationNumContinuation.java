/*
 * Continuation that resumes FreeTrainRepository.fetchNotificationNum. It records the resumed
 * result and a label. It then calls that method again with itself and returns the call's result.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import continuation.SuspendContinuation;
import statemachine.SuspendStateMachine;

public final class NotificationNumContinuation extends SuspendStateMachine {
    int label;
    Object result;
    final FreeTrainRepository repository;

    public NotificationNumContinuation(FreeTrainRepository freeTrainRepository, SuspendContinuation<? super NotificationNumContinuation> completion) {
        super((SuspendContinuation) completion);
        this.repository = freeTrainRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // label gains its sign bit and keeps its low bits before re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchNotificationNum(this);
    }
}
