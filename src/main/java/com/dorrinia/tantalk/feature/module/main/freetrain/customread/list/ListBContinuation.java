/*
 * Resumption record for CustomReadListHelper.fetchData. Each resume stores the incoming result,
 * sets the label's sign bit and calls fetchData again with null and this object.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.list;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ListBContinuation extends w8.c_2 {
    int label;
    Object result;
    final CustomReadListHelper helper;

    public ListBContinuation(CustomReadListHelper customReadListHelper, v8.e_2<? super ListBContinuation> continuation) {
        super((v8.e_2) continuation);
        this.helper = customReadListHelper;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.helper.fetchData(null, this);
    }
}
