/*
 * Holds the resume point of MineViewModel.loadAppSettings: invokeSuspend records the resumed value
 * and re-enters loadAppSettings with this object, so it continues where it stopped.
 */
package com.dorrinia.tantalk.feature.module.main.mine;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MineViewModelSyncContinuation extends w8.c_2 {
    Object savedState;
    int label;
    Object result;
    final MineViewModel viewModel;

    public MineViewModelSyncContinuation(MineViewModel mineViewModel, v8.e_2<? super MineViewModelSyncContinuation> continuation) {
        super((v8.e_2) continuation);
        this.viewModel = mineViewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Only the sign bit is set; the lower bits keep the step index the method resumes at.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadAppSettings(this);
    }
}
