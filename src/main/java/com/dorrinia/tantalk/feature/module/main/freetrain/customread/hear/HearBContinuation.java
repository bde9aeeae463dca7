/*
 * Resumption record for CustomReadHearRepository.fetchData that keeps the step number and the last
 * result. Each resume re-enters fetchData with null and this object.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HearBContinuation extends w8.c_2 {
    int label;
    Object result;
    final CustomReadHearRepository repository;

    public HearBContinuation(CustomReadHearRepository customReadHearRepository, v8.e_2<? super HearBContinuation> continuation) {
        super((v8.e_2) continuation);
        this.repository = customReadHearRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sets only the sign bit and keeps the low bits as they are, so label 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.repository.fetchData(null, this);
    }
}
