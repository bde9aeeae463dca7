/*
 * Holds the suspended state of loadGlossaryPages: the four L$ slots keep its locals across
 * suspension, label records where it stopped, and result receives the value it resumes with.
 * invokeSuspend stores that value and calls loadGlossaryPages again with this object.
 */
package com.dorrinia.tantalk.feature.module.main.basics.glossary;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GlossaryLoadContinuation extends coroutineimpl.ContinuationImpl {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    int label;
    Object result;
    final GlossaryViewModel viewModel;

    public GlossaryLoadContinuation(GlossaryViewModel glossaryViewModel, coroutines.Continuation<? super GlossaryLoadContinuation> continuation) {
        super((coroutines.Continuation) continuation);
        this.viewModel = glossaryViewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The top bit marks the call as a resume, so loadGlossaryPages continues from this
        // object's saved label and slots.
        this.label |= 0x80000000;
        // The null arguments are not read on a resume; the saved slots stand in for them.
        return this.viewModel.loadGlossaryPages(null, null, this);
    }
}
