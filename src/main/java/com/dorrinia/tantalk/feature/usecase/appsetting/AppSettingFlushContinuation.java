package com.dorrinia.tantalk.feature.usecase.appsetting;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import v8.Continuation;

/**
 * Holds the state of getDailySentenceSpeechSetting across suspensions. One instance serves a
 * single call and is passed back in on each resume.
 */
public final class AppSettingFlushContinuation extends w8.ContinuationImpl {
    /**
     * Resume step of the call. The sign bit is set only in invokeSuspend.
     */
    int label;
    Object result;
    final AppSettingUseCase appSettingUseCase;

    public AppSettingFlushContinuation(AppSettingUseCase appSettingUseCase, Continuation<? super AppSettingFlushContinuation> continuation) {
        super((Continuation) continuation);
        this.appSettingUseCase = appSettingUseCase;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // sign bit tells the suspend function to reuse this continuation on resume
        label |= 0x80000000;
        // Re-entering with this object lets the call continue from label rather than start over.
        return appSettingUseCase.getDailySentenceSpeechSetting(this);
    }
}
