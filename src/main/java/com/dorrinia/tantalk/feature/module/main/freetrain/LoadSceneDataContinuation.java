/*
 * Continuation that resumes the static FreeTrainViewModel.loadSceneData for one view model. It
 * keeps the view model, the last result, a label and a slot named L$0. Each resume re-enters
 * loadSceneData with this object.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import continuation.SuspendContinuation;
import statemachine.SuspendStateMachine;

public final class LoadSceneDataContinuation extends SuspendStateMachine {
    Object L$0;
    int label;
    Object result;
    final FreeTrainViewModel viewModel;

    public LoadSceneDataContinuation(FreeTrainViewModel freeTrainViewModel, SuspendContinuation<? super LoadSceneDataContinuation> completion) {
        super((SuspendContinuation) completion);
        this.viewModel = freeTrainViewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The sign bit is set on label before the static method is re-entered with the stored view
        // model.
        this.label |= Integer.MIN_VALUE;
        return FreeTrainViewModel.loadSceneData(this.viewModel, this);
    }
}
