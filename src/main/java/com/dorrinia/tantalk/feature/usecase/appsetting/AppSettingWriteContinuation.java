/*
 * Keeps AppSettingUseCase.getCustomReadSettings resumable: on each resume the delivered value goes
 * into result, label gets its sign bit, and the same object is passed back into
 * getCustomReadSettings.
 */
package com.dorrinia.tantalk.feature.usecase.appsetting;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import v8.Continuation;

public final class AppSettingWriteContinuation extends w8.ContinuationImpl {
    /**
     * Package-private and never assigned here, so it begins as null.
     */
    Object savedValue;
    int label;
    Object result;
    final AppSettingUseCase appSettingUseCase;

    public AppSettingWriteContinuation(AppSettingUseCase appSettingUseCase, Continuation<? super AppSettingWriteContinuation> continuation) {
        super((Continuation) continuation);
        this.appSettingUseCase = appSettingUseCase;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // sign bit tells the suspend function to reuse this continuation on resume
        label |= 0x80000000;
        // For example, a label of 1 reads as 0x80000001 when this call is made.
        return appSettingUseCase.getCustomReadSettings(this);
    }
}
