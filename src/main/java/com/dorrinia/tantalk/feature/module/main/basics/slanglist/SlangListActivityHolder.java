/*
 * Gives the slang list adapter a callback that plays a word's audio through the activity's view
 * model. It picks the recording from the user's pronunciation setting.
 */
package com.dorrinia.tantalk.feature.module.main.basics.slanglist;

import com.dorrinia.tantalk.core.base.BaseUtils;
import com.dorrinia.tantalk.model.FetchSlangResult;
import com.dorrinia.tantalk.model.PronunciationSetting;

import app.settings.AppSettings;

public final class SlangListActivityHolder {
    public final SlangListActivity activity;

    public SlangListActivityHolder(SlangListActivity slangListActivity) {
        this.activity = slangListActivity;
    }

    /**
     * Plays the word in the accent of the pronunciation setting; US when none is set.
     */
    public final void playSlangAudio(FetchSlangResult.Slang slang) {
        PronunciationSetting setting = AppSettings.Companion.getInstance().getPronunciationSetting();
        boolean uk = setting != null
                && AccentTypeIndexMap.$SwitchMap$com$dorrinia$tantalk$model$AccentType[setting.getType().ordinal()] == 1;
        String url = uk ? slang.getUkAudioUrl() : slang.getUsAudioUrl();
        SlangListViewModel viewModel = activity.getSlangViewModel();
        // Playback runs as a coroutine in the view model's scope, with the activity and the chosen
        // URL passed in.
        BaseUtils.launchInViewModelScope(viewModel,
                (scope, continuation) -> AudioPlaybackCoroutineKt.AudioPlaybackCoroutine(viewModel, activity, url, continuation));
    }
}
