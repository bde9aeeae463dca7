/*
 * Carries AppSettingUseCase.updateTalkVoiceId across suspension: invokeSuspend puts the resumed
 * value in result, sets the top bit of label, and calls updateTalkVoiceId again with this object.
 */
package com.dorrinia.tantalk.feature.usecase.appsetting;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import v8.Continuation;

public final class AppSettingRemoveWithKeyContinuation extends w8.ContinuationImpl {
    /**
     * Never assigned in this class; it is null until code in this package sets it.
     */
    Object voiceId;
    int label;
    Object result;
    final AppSettingUseCase appSettingUseCase;

    public AppSettingRemoveWithKeyContinuation(AppSettingUseCase appSettingUseCase, Continuation<? super AppSettingRemoveWithKeyContinuation> continuation) {
        super((Continuation) continuation);
        this.appSettingUseCase = appSettingUseCase;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // sign bit tells the suspend function to reuse this continuation on resume
        label |= 0x80000000;
        // The talk voice id argument on re-entry is always null, followed by this continuation.
        return appSettingUseCase.updateTalkVoiceId(null, this);
    }
}
