/*
 * Holds the resume point of MineViewModel.fetchPlus: when resumed it stores the delivered value
 * and re-enters fetchPlus with itself, so execution continues from the step recorded in label.
 */
package com.dorrinia.tantalk.feature.module.main.mine;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MineViewModelLoadContinuation extends w8.c_2 {
    Object savedState;
    int label;
    Object result;
    final MineViewModel viewModel;

    public MineViewModelLoadContinuation(MineViewModel mineViewModel, v8.e_2<? super MineViewModelLoadContinuation> continuation) {
        super((v8.e_2) continuation);
        this.viewModel = mineViewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption while leaving the lower bits, the
        // step index, intact.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.fetchPlus(this);
    }
}
