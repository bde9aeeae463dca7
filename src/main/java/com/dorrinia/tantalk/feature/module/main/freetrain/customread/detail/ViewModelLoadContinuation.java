/*
 * Holds the resume state of the view model's static uploadRecording. invokeSuspend keeps the
 * incoming result, marks label and calls it again with the view model, two nulls and itself.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewModelLoadContinuation extends w8.c_2 {
    Object L$0;
    int label;
    Object result;
    final CustomReadDetailViewModel viewModel;

    public ViewModelLoadContinuation(CustomReadDetailViewModel viewModel, v8.e_2 $continuation) {
        super($continuation);
        this.viewModel = viewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // Only the sign bit is set and the lower bits stay, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return CustomReadDetailViewModel.uploadRecording(viewModel, null, null, this);
    }
}
