/*
 * Holds the state for resuming ReadingFileRepository.downloadFile. invokeSuspend stores the value
 * it was resumed with, ORs the top bit into label, and calls downloadFile again with two nulls and
 * this object. A CoroutineSingletons.COROUTINE_SUSPENDED result is returned unchanged; any other
 * result goes through q8.s_2.box_impl before it is returned.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewModelTaskContinuation extends w8.c_2 {

    int label;
    Object result;
    final ReadingFileRepository this$0;

    public ViewModelTaskContinuation(ReadingFileRepository readingFileRepository, v8.e_2<? super ViewModelTaskContinuation> continuation) {
        super((v8.e_2) continuation);
        this.this$0 = readingFileRepository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object obj = this.this$0.downloadFile(null, null, this);
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : q8.s_2.box_impl(obj);
    }
}
