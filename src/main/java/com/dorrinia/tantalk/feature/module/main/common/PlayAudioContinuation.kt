package com.dorrinia.tantalk.feature.module.main.common

import androidx.appcompat.app.AppCompatActivity

import com.dorrinia.tantalk.core.base.BaseUtils

import app.media.PlayParams

/**
 * Plays the audio at [audioUrl] through the view model's audio use case.
 */
fun WordScoringViewModel.playAudio(activity:AppCompatActivity,audioUrl:String, params: PlayParams) {
    // Playback runs in a coroutine started by BaseUtils.launch on this view model, so this call
    // returns before playback begins.
    BaseUtils.launch(this) {
        playAudioUseCase.playCachedAudio(
            activity = activity,
            url = audioUrl,
            params = params
        )
    }
}
