/*
 * Keeps the state shared by one activity's evaluation pages: the user message under review and the
 * AI message before it, the text sent for scoring and polishing, per-message polish results and
 * the pronunciation result. chatMessage and aboveMessage are lateinit and must be set before any
 * page reads them. Both network calls run inside runCatching, so any thrown error ends as
 * LoadStatus.Failure instead of escaping. Playback toggles on the audio URL, and stopPlayback also
 * stops the speech recognizer.
 */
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
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.TranslateState
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.AudioPlayer
import com.dorrinia.tantalk.feature.usecase.playaudio.PlayAudioUseCase
import com.dorrinia.tantalk.model.FetchPolishResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.dorrinia.tantalk.model.FetchPolishBody
import com.dorrinia.tantalk.model.LoadStatus

class EvaluateViewModel(application: Application) : BaseAndroidViewModel(application) {

    val polishService = PolishService()

    var evaluateType = EvaluateType.GRAMMAR

    /**
     * The text sent with both the polish and the score requests; it is empty until set.
     */
    var currentText = ""

    /**
     * The URL now playing, or null when nothing plays; playAudio compares against it to toggle.
     */
    var currentAudioUrl: String? = null

    // Playback speed: no talk options are loaded here, so the normal speed.
    val speedSetting = audio.SpeedSetting(null)

    val audioPlayer = PlayAudioUseCase()

    private var playbackJob: Job? = null

    fun playAudio(
        activity: AppCompatActivity?,
        audioUrl: String,
        completeResult: PlayCompleteListener?,
    ) {
        launchInViewModelScope {
            // Playing the same URL twice stops it. For example, playing A and then A again stops
            // A, while playing A and then B stops A and starts B.
            if (currentAudioUrl == audioUrl) {
                stopPlayback()
            } else {
                stopPlayback()
                currentAudioUrl = audioUrl
                playbackJob = viewModelScope.launch {
                    // A null activity makes `!!` throw inside the launched job.
                    audioPlayer.playAudio(activity!!, audioUrl, playListener = completeResult)
                }
            }
        }
    }

    fun stopPlayback() {
        // Clearing the URL lets a later playAudio call with the same URL start again instead of
        // toggling off.
        currentAudioUrl = null
        playbackJob?.cancel()
        speechRecognizer.stop()
    }

    lateinit var chatMessage: ChatMessage.User
    lateinit var aboveMessage: ChatMessage.AI
    /**
     * Keyed by message id. The Everyday results are kept in cachedResults and the Business results
     * in cachedPolishResults.
     */
    val cachedResults = LinkedHashMap<String?, MutableLiveData<LoadStatus<*>>>()
    val cachedPolishResults = LinkedHashMap<String?, MutableLiveData<LoadStatus<*>>>()
    /**
     * Holds the LoadStatus returned by evaluate, or null once a page resets it.
     */
    val resultLiveData = MutableLiveData<Any?>()

    val speechRecognizer = AudioPlayer(viewModelScope)

    /**
     * Reads any polish already stored on the message itself, not in the LiveData maps.
     */
    fun getPolishResult(type: PolishType): FetchPolishResult? =
        when (type) {
            PolishType.Everyday -> chatMessage.evaluateData.everyDayPolish
            PolishType.Business -> chatMessage.evaluateData.businessPolish
        }

    // The polish audio being fetched: its job and target file.
    var recordingJob: Job? = null
    var recordingPath: String? = null

    /**
     * Fetches the polish of one user message into the LiveData its tab observes (Everyday in
     * cachedResults, Business in cachedPolishResults).
     */
    suspend fun fetchPolish(type: PolishType, messageId: String) {
        val results = if (type == PolishType.Everyday) cachedResults else cachedPolishResults
        // getOrPut reuses one LiveData per message, so observers stay attached across repeated
        // fetches. Each fetch first resets it to Loading.
        val status = results.getOrPut(messageId) { MutableLiveData() }
        status.value = LoadStatus.Loading
        val scene = if (type == PolishType.Everyday) "polish-everyday" else "polish-business"
        // The value is set directly, not posted, so this must run on the main thread.
        status.value = runCatching {
            // The answer carries no translation: the page starts untranslated.
            com.bumptech.glide.c_2.s().polishText(FetchPolishBody(currentText, messageId, scene)).data
                .also { it.polish.translation = ""; it.polish.translateState = TranslateState.NONE }
        }.fold({ LoadStatus.Success(it) }, { LoadStatus.Failure(it) })
    }

    /**
     * Fetches the pronunciation score of [message], the page showing Loading meanwhile; on success
     * the score is kept on the message. Returns the load's end, as the page's handler takes it.
     */
    suspend fun evaluate(message: ChatMessage.User): LoadStatus<*> {
        // The page shows Loading at once; the caller then posts the returned Success or Failure.
        resultLiveData.value = LoadStatus.Loading
        return runCatching {
            // A null message id throws inside runCatching and becomes Failure.
            com.bumptech.glide.c_2.s().getEvaluationScore(currentText, message.id!!).data
        }.fold({ result ->
            message.evaluateData.scoreState =
                com.dorrinia.tantalk.feature.module.main.freetrain.chat.ScoreState.Success(result.score, result)
            LoadStatus.Success(result)
        }, { LoadStatus.Failure(it) })
    }
}
