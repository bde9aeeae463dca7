package com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.media.AudioPlayer as PlayCompleteListener
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.feature.module.login.PolishService
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ChatMessage
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.PolishType
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.AudioPlayer
import com.dorrinia.tantalk.feature.usecase.playaudio.PlayAudioUseCase
import com.dorrinia.tantalk.model.FetchPolishResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Shared by the evaluate fragments through activityViewModels, so state here outlives any single
 * page.
 */
class EvaluateViewModel(application: Application) : BaseAndroidViewModel(application) {

    val polishService = PolishService()

    var evaluateType = EvaluateType.GRAMMAR

    var currentText = ""

    var currentAudioUrl: String? = null

    val audioPlayer = PlayAudioUseCase()

    private var playbackJob: Job? = null

    /**
     * Toggles playback. Tapping the URL that is playing stops it, and any other URL stops the
     * current one and starts the new one.
     */
    fun playAudio(
        activity: AppCompatActivity?,
        audioUrl: String,
        completeResult: PlayCompleteListener?,
    ) {
        launchInViewModelScope {
            if (currentAudioUrl == audioUrl) {
                stopPlayback()
            } else {
                stopPlayback()
                currentAudioUrl = audioUrl
                // Playback gets its own job so stopPlayback can cancel it without touching other
                // work in viewModelScope.
                playbackJob = viewModelScope.launch {
                    audioPlayer.playAudio(activity!!, audioUrl, playListener = completeResult)
                }
            }
        }
    }

    fun stopPlayback() {
        // Clearing the URL here means the next tap on the same item starts it again rather than
        // stopping it.
        currentAudioUrl = null
        playbackJob?.cancel()
        speechRecognizer.stop()
    }

    /**
     * Both must be assigned before a fragment reads them, otherwise access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var chatMessage: ChatMessage.User
    lateinit var aboveMessage: ChatMessage.AI
    val cachedResults = LinkedHashMap<Any, Any>()
    val cachedPolishResults = LinkedHashMap<Any, Any>()
    val resultLiveData = MutableLiveData<Any?>()

    val speechRecognizer = AudioPlayer(viewModelScope)

    /**
     * Returns null when no polish result of that type has been stored.
     */
    fun getPolishResult(type: PolishType): FetchPolishResult? =
        when (type) {
            PolishType.Everyday -> chatMessage.evaluateData.everyDayPolish
            PolishType.Business -> chatMessage.evaluateData.businessPolish
        }
}
