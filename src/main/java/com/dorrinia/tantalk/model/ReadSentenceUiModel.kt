/*
 * Holds one sentence's state for display: fixed text, audio and score data, plus mutable flags for
 * playback, recording and follow-up progress.
 */
package com.dorrinia.tantalk.model

import android.os.Parcelable
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.PlayState
import kotlinx.parcelize.Parcelize

/**
 * Var fields change in place, so every holder of this instance sees the updates.
 */
@Parcelize
data class ReadSentenceUiModel(
    val sentenceId: String,
    val listId: String,
    val sentence: String,
    val translation: String,
    val aiAudioUrl: List<AiAudioUrl>,
    val scoreInfo: ScoreInfo? = null,
    var followUpExercisesState: FollowUpExercisesState = FollowUpExercisesState.WaitFollowUp,
    var isLoadingScore: Boolean = false,
    var recordingState: PlayState = PlayState.END,
    var aiAudioState: PlayState = PlayState.END,
    var isHidden: Boolean = false,
    var isRecording: Boolean = false
) : Parcelable {

    /**
     * Counts as playing only when the state is START; any other PlayState gives false.
     */
    fun isAiAudioPronouncing(): Boolean =
        aiAudioState == PlayState.START

    fun isRecordingPronouncing(): Boolean =
        recordingState == PlayState.START

}
