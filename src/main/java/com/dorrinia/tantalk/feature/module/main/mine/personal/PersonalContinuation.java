/*
 * Resumption record for PersonalCollector.emit. It stores the resumed value and the step flag,
 * then calls emit again with a null value and itself. The collector can then continue from where
 * it suspended.
 */
package com.dorrinia.tantalk.feature.module.main.mine.personal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import continuation.ContinuationBase;
import coroutines.Continuation;

public final class PersonalContinuation extends ContinuationBase {
    Object savedValue;
    int label;
    Object result;
    final PersonalCollector owner;

    public PersonalContinuation(PersonalCollector owner, Continuation<? super PersonalContinuation> continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Flags this call as a resumption for the suspend state machine
        this.label |= Integer.MIN_VALUE;
        // Whatever emit returns is returned as the result of this step.
        return owner.emit(null, this);
    }
}
