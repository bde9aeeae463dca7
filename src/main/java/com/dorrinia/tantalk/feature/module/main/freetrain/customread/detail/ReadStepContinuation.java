/*
 * Holds the resume state of a fetchDetailData call on the repository. invokeSuspend keeps the
 * incoming result, marks label and calls fetchDetailData again with null and itself.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReadStepContinuation extends w8.c_2 {
    int label;
    Object result;
    final CustomReadDetailRepository repository;

    public ReadStepContinuation(CustomReadDetailRepository $receiver, v8.e_2 $continuation) {
        super($continuation);
        repository = $receiver;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // Only the sign bit is set and the lower bits stay, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return repository.fetchDetailData(null, this);
    }
}
