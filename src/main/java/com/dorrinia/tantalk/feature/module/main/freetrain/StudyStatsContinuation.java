/*
 * Continuation that resumes FreeTrainRepository.fetchStudyStats. It stores the resumed result and
 * a label, then calls that method again with itself.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import continuation.SuspendContinuation;
import statemachine.SuspendStateMachine;

public final class StudyStatsContinuation extends SuspendStateMachine {
    int label;
    Object result;
    final FreeTrainRepository repository;

    public StudyStatsContinuation(FreeTrainRepository freeTrainRepository, SuspendContinuation<? super StudyStatsContinuation> completion) {
        super((SuspendContinuation) completion);
        this.repository = freeTrainRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // label keeps its low bits and gains the sign bit before re-entry.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchStudyStats(this);
    }
}
