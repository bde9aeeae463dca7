package com.dorrinia.tantalk.feature.module.main.basics.exercises

import android.app.Activity
import android.app.Application
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.core.data.repository.mmkv.MmkvSettingsHolder
import app.media.AudioPlayer as PlaybackController
import com.dorrinia.tantalk.feature.module.login.resetting.ResetRepository
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ChatSession
import com.dorrinia.tantalk.feature.usecase.playaudio.AudioPlayer
import com.dorrinia.tantalk.model.FollowPracticeData
import com.dorrinia.tantalk.model.Sentence
import kotlinx.coroutines.Job
import socket.SocketAction
import socket.SocketClient
import socket.SocketEvent
import socket.SocketRequest
import util.SocketClientFactory

/**
 * Owns one socket client, built from the user id and token read when the view model is created,
 * and closes it in onCleared. Shared at activity scope by the recording dialog.
 */
class ExercisesViewModel @Keep constructor(
    application: Application,
    val followPracticeData: FollowPracticeData,
) : BaseAndroidViewModel(application) {
    private var isRecording = false
    private var audioJob: Job? = null
    private var position = 0
    private var pageJob: Job? = null
    private val resetRepository = ResetRepository()
    private val audioPlayer = AudioPlayer()
    private val loadingLive = MutableLiveData<Boolean>()
    private val errorLive = MutableLiveData<Boolean>()
    private val completeLive = MutableLiveData<Boolean>()
    private val socket: SocketClient = SocketClientFactory.create(
        SocketRequest(MmkvSettingsHolder.current().userId(), MmkvSettingsHolder.current().token())
    )

    init {
        // Shared handler for both error and evaluation responses of the socket
        val onSocketMessage: (Array<out Any?>) -> Unit = { }
        // Both events are routed to the same handler, so errors and evaluation responses share one
        // code path.
        socket.ioSocket.on(SocketEvent.ERROR.value) { args -> onSocketMessage(args) }
        socket.ioSocket.on(SocketEvent.ISE_RESPONSE.value) { args -> onSocketMessage(args) }
        // Handlers are registered before connect so no early event is missed.
        socket.connect()

        launchInViewModelScope {
        }
    }

    private val progressLive = MutableLiveData<Int>()
    val progress = progressLive
    private val ticker = ProgressTicker(this, 0)
    private val chatSession = ChatSession()
    val playingLive = MutableLiveData<Boolean>()
    val scoreLive = MutableLiveData<Int>()
    val finishedLive = MutableLiveData<Boolean>()
    private val resultLive = MutableLiveData<String>()
    val result = resultLive
    private val pages = MutableLiveData<List<Sentence>>()
    val pagesLive = pages

    /**
     * Sends the close action for this sentence, then detaches the chat listener before stopping
     * the ticker and session, so no callback arrives after teardown. Sets finishedLive to true.
     */
    fun closeAudio(sentence: Sentence, vocabularyId: String) {
        val value = SocketAction.AUDIO_CLOSE.value
        val id = sentence.id
        val payload = SocketAction.create(id, vocabularyId)
        socket.send(value, payload, null)
        chatSession.listener = null
        ticker.cancel()
        chatSession.stop()
        finishedLive.value = true
    }

    fun playAudio(activity: Activity, audioUrl: String, sequence: String?, playbackController: PlaybackController?) {
        audioJob = launchInViewModelScope {
        }
    }

    /**
     * The socket lives as long as the view model, so it is closed only when the owning store
     * clears it.
     */
    override fun onCleared() {
        super.onCleared()
        socket.close()
    }
}
