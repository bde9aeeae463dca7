/*
 * Holds the dialog's audio playback and scoring state. It keeps LiveData for the sentence being
 * scored, the sentence whose upload failed and the returned score data, plus the playing flag that
 * SentenceScoringResultCallback polls before its feedback sound.
 */
package com.dorrinia.tantalk.feature.module.main.basics.readalong.sentencescoring

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.feature.module.login.PolishService
import com.dorrinia.tantalk.feature.usecase.playaudio.PlayAudioUseCase
import kotlinx.coroutines.Job
import app.media.AudioPlayer

class SentenceScoringViewModel(application: Application) : BaseAndroidViewModel(application) {
    val repository = PolishService()
    val audioPlayer = PlayAudioUseCase()

    val currentSentenceId = MutableLiveData<String?>()
    val errorSentenceId = MutableLiveData<String?>()
    val scoreData = MutableLiveData<Any?>()
    /**
     * Holds the Job of the most recent playAudio call; a new call replaces the reference without
     * cancelling the old job.
     */
    var scoringJob: Job? = null
    var playing: Boolean = false

    fun playAudio(
        activity: AppCompatActivity?,
        audioUrl: String,
        audioId: String?,
        onPlayListener: AudioPlayer?
    ) {
        // When activity is null the coroutine returns at once without playing anything.
        scoringJob = launchInViewModelScope {
            audioPlayer.playAudio(activity ?: return@launchInViewModelScope, audioUrl, audioId = audioId, playListener = onPlayListener)
        }
    }
}
