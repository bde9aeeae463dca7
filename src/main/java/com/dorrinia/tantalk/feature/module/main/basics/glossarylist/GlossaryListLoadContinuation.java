/*
 * Holds the suspended state of GlossaryListViewModel.loadGlossaryPage: the L$ slots keep its
 * locals, label records the resume point, and result holds the value it resumes with.
 * invokeSuspend stores that value and calls loadGlossaryPage again with this object.
 */
package com.dorrinia.tantalk.feature.module.main.basics.glossarylist;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GlossaryListLoadContinuation extends coroutineimpl.ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final GlossaryListViewModel viewModel;

    public GlossaryListLoadContinuation(GlossaryListViewModel glossaryListViewModel, coroutines.Continuation<? super GlossaryListLoadContinuation> continuation) {
        super((coroutines.Continuation) continuation);
        this.viewModel = glossaryListViewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The top bit flags a resume, so loadGlossaryPage continues from the saved label and slots
        // instead of its null arguments.
        this.label |= 0x80000000;
        return this.viewModel.loadGlossaryPage(null, null, this);
    }
}
