/*
 * Resumption record for CustomReadHearRepository.loadSentencesByVoice that holds a step number,
 * the last result and one saved object. Each resume re-enters that method with null for both other
 * arguments and this object last.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HearCContinuation extends w8.c_2 {
    Object savedState;
    int label;
    Object result;
    final CustomReadHearRepository repository;

    public HearCContinuation(CustomReadHearRepository customReadHearRepository, v8.e_2<? super HearCContinuation> continuation) {
        super((v8.e_2) continuation);
        this.repository = customReadHearRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadSentencesByVoice(null, null, this);
    }
}
