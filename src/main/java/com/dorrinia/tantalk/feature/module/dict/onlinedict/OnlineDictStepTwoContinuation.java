/*
 * Resumption object for OnlineDictRepository.fetchDictionaries. invokeSuspend keeps the value it
 * was resumed with in result and flags label. It then re-enters fetchDictionaries with itself and
 * returns that call's result.
 */
package com.dorrinia.tantalk.feature.module.dict.onlinedict;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OnlineDictStepTwoContinuation extends w8.c_2 {
    int label;
    Object result;
    /**
     * Final and set once in the constructor, so every resume calls back into the same repository
     * instance.
     */
    final OnlineDictRepository repository;

    public OnlineDictStepTwoContinuation(OnlineDictRepository onlineDictRepository, v8.e_2<? super OnlineDictStepTwoContinuation> continuation) {
        super((v8.e_2) continuation);
        this.repository = onlineDictRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchDictionaries(this);
    }
}
