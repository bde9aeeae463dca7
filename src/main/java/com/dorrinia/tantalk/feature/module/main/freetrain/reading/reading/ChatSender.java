/*
 * Holds the state for resuming AmReadingViewModel.refreshCurrentDetail. invokeSuspend stores the
 * value it was resumed with in result, ORs the top bit into label so that label's lower bits
 * survive, and calls refreshCurrentDetail again with this object, returning what that call
 * returns.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChatSender extends w8.c_2 {

    Object L$0;
    int label;
    Object result;
    final AmReadingViewModel this$0;

    public ChatSender(AmReadingViewModel amReadingViewModel, v8.e_2<? super ChatSender> continuation) {
        super((v8.e_2) continuation);
        this.this$0 = amReadingViewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshCurrentDetail(this);
    }
}
