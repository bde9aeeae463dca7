/*
 * Resumption object for OnlineDictRepository.fetchAppSetting. invokeSuspend records the value it
 * was resumed with in result and sets label's sign bit. It then calls fetchAppSetting with itself
 * and returns that call's result unchanged.
 */
package com.dorrinia.tantalk.feature.module.dict.onlinedict;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OnlineDictStepOneContinuation extends w8.c_2 {
    /**
     * OR-ing Integer.MIN_VALUE sets only the top bit, so the lower 31 bits keep whatever the
     * repository stored there.
     */
    int label;
    Object result;
    final OnlineDictRepository repository;

    public OnlineDictStepOneContinuation(OnlineDictRepository onlineDictRepository, v8.e_2<? super OnlineDictStepOneContinuation> continuation) {
        super((v8.e_2) continuation);
        this.repository = onlineDictRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchAppSetting(this);
    }
}
