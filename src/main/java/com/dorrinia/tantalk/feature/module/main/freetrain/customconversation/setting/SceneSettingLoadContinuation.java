/*
 * Holds the resume state of a saveSetting call for the view model. invokeSuspend keeps the
 * incoming result, marks label and calls the static saveSetting again with the view model, null
 * and itself.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.setting;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SceneSettingLoadContinuation extends w8.c_2 {
    Object L$0;
    int label;
    Object result;
    final SceneSettingViewModel viewModel;

    public SceneSettingLoadContinuation(SceneSettingViewModel viewModel, v8.e_2 $continuation) {
        super($continuation);
        this.viewModel = viewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // Only the sign bit is set and the lower bits stay, so a label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return SceneSettingViewModel.saveSetting(viewModel, null, this);
    }
}
