/*
 * Keeps the suspended state of WelcomeViewModel.load: the step label, the resumed value, and the
 * slots L$0 and L$1 for values held across suspension. On resumption it calls load again with this
 * same object.
 */
package com.dorrinia.tantalk.feature.module.login.welcome;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import w8.ContinuationImpl;

public final class WelcomeLoadContinuation extends ContinuationImpl {
    Object L$0;
    Object L$1;
    int label;
    Object result;
    final WelcomeViewModel viewModel;

    public WelcomeLoadContinuation(WelcomeViewModel viewModel, v8.Continuation<? super WelcomeLoadContinuation> continuation) {
        super((v8.Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return WelcomeViewModel.load(viewModel, this);
    }
}
