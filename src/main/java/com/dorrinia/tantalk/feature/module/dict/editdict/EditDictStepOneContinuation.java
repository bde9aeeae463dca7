/*
 * Resumption object for EditDictRepository.fetchDictionaries. When invokeSuspend runs, it stores
 * the value it was resumed with in result and marks label. It then calls fetchDictionaries again,
 * passing itself, and returns whatever that call returns.
 */
package com.dorrinia.tantalk.feature.module.dict.editdict;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EditDictStepOneContinuation extends w8.c_2 {
    /**
     * The OR in invokeSuspend sets only the sign bit here; the lower 31 bits keep the value they
     * already held.
     */
    int label;
    Object result;
    final EditDictRepository repository;

    public EditDictStepOneContinuation(EditDictRepository editDictRepository, v8.e_2<? super EditDictStepOneContinuation> continuation) {
        super((v8.e_2) continuation);
        this.repository = editDictRepository;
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
