/*
 * Holds the resume state of an updateScene call on the repository. invokeSuspend keeps the
 * incoming result, marks label and calls updateScene again with two nulls and itself as the last
 * argument.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.setting;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CustomConversationSuspendContinuation extends w8.c_2 {
    int label;
    Object result;
    final UpdateSceneRepository repository;

    public CustomConversationSuspendContinuation(UpdateSceneRepository repository, v8.e_2 $continuation) {
        super($continuation);
        this.repository = repository;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // Only the sign bit is set and the lower bits stay, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return repository.updateScene(null, null, this);
    }
}
