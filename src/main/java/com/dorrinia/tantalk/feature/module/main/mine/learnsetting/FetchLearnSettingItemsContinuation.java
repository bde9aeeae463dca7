/*
 * Resumption record for the repository's suspending fetch of learn-setting items. It keeps the
 * step reached and the resumed value, then re-enters fetchLearnSettingItems with itself.
 */
package com.dorrinia.tantalk.feature.module.main.mine.learnsetting;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import continuation.ContinuationBase;
import coroutines.Continuation;

public final class FetchLearnSettingItemsContinuation extends ContinuationBase {
    int label;
    Object result;
    final LearnSettingRepository repository;

    public FetchLearnSettingItemsContinuation(LearnSettingRepository repository, Continuation<? super FetchLearnSettingItemsContinuation> continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Flags this call as a resumption for the suspend state machine
        this.label |= Integer.MIN_VALUE;
        return repository.fetchLearnSettingItems(this);
    }
}
