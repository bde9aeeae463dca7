/*
 * Holds the resume state of a suspended practice fetch, namely the label and the last result, plus
 * the data source whose fetchPractice it re-enters with itself as continuation.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.edit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EditPracticeContinuation extends ContinuationImpl {


    public EditPracticeContinuation(PracticeDataSource practiceDataSource, Continuation<? super EditPracticeContinuation> continuation) {
        // The caller's continuation becomes the completion that ContinuationImpl resumes once the
        // fetch ends.
        super((Continuation) continuation);
        this.dataSource = practiceDataSource;
    }

    int label;
    Object result;
    final PracticeDataSource dataSource;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits unchanged, e.g. a label of 1 becomes
        // 0x80000001, before the stored result is handed back through this object.
        this.label |= Integer.MIN_VALUE;
        return this.dataSource.fetchPractice(null, this);
    }
}
