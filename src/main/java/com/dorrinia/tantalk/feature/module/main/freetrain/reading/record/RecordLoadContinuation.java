/*
 * Holds the suspended state of a RecordRepository.fetchRecord call. When resumed, it stores the
 * result and re-enters fetchRecord with itself as the continuation.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.record;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class RecordLoadContinuation extends ContinuationImpl {
    int label;
    Object result;
    final RecordRepository repository;

    public RecordLoadContinuation(RecordRepository repository, Continuation<? super RecordLoadContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Sets the top bit of label while keeping the lower bits; this bit marks the entry as a
        // resumption.
        this.label |= 0x80000000;
        // Passes null as the first argument, so a resumed call always re-enters with null there.
        return repository.fetchRecord(null, this);
    }
}
