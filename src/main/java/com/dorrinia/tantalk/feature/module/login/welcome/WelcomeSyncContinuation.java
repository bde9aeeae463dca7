/*
 * Keeps the suspended state of WelcomeViewModel.sync, which is the step label and the resumed
 * value, and on resumption calls sync again with this same object.
 */
package com.dorrinia.tantalk.feature.module.login.welcome;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import w8.ContinuationImpl;

public final class WelcomeSyncContinuation extends ContinuationImpl {
    int label;
    Object result;
    final WelcomeViewModel viewModel;

    public WelcomeSyncContinuation(WelcomeViewModel viewModel, v8.Continuation<? super WelcomeSyncContinuation> continuation) {
        super((v8.Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // The sign bit marks the call as a resumption, while the lower bits keep the step reached.
        this.label |= Integer.MIN_VALUE;
        return WelcomeViewModel.sync(viewModel, this);
    }
}
