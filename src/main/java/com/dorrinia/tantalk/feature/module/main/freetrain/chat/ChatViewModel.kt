package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import android.app.Application
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.dorrinia.tantalk.R
import app.media.AudioCache
import app.media.AudioPlayer
import app.settings.AppSettings
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.LiveEvent
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.feature.module.main.basics.readalong.recording.ReadAlongCountdownTimer
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.AudioPlayer as BaseAudioPlayer
import com.dorrinia.tantalk.feature.usecase.appsetting.AppSettingUseCase
import com.dorrinia.tantalk.feature.usecase.dialogconfig.SystemConfigRepository
import com.dorrinia.tantalk.model.CustomReadSettings
import com.dorrinia.tantalk.model.TalkSetting
import com.dorrinia.tantalk.model.TalkSettingOption
import com.dorrinia.tantalk.model.BottomDialogConfig
import com.dorrinia.tantalk.model.ReportResult
import socket.MessageType2
import socket.SocketManager
import java.util.UUID
import okhttp3.ResponseBody
import retrofit2.Response
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Chat screen state for one scene; sceneId is used to start the chat as soon as the model is
 * constructed.
 */
class ChatViewModel @Keep constructor(
    application: Application,
    private val sceneId: String
) : BaseAndroidViewModel(application) {
    val dataSource = ChatRepository()
    private val _currentText = MutableLiveData<String>()
    val currentText = _currentText as LiveData<String>
    val recognizer = VoiceRecorder.getInstance()
    // The recorder's level while recording, for the voice button's bars.
    val speakingData = MutableLiveData<Double>()

    /**
     * Must be assigned before stopRecording is called, or access throws
     * UninitializedPropertyAccessException; onCleared checks this itself.
     */
    lateinit var socketManager: SocketManager
    /**
     * A concurrent queue, so offers and polls from different threads need no extra locking.
     */
    val pendingQueue = ConcurrentLinkedQueue<MessageQueueType>()

    val mutableSpeaker = MutableLiveData<ChatMode?>()
    val speaker = mutableSpeaker as LiveData<ChatMode?>
    val mutableTooShort = LiveEvent<Any>()
    val audioEvent = mutableTooShort as LiveEvent<Any>
    private val _scoreEvent = LiveEvent<Any>()
    val scoreEvent = _scoreEvent as LiveEvent<Any>
    var currentAudioId: String? = null
    var startTime = 0L

    val mutableRetryEvent = LiveEvent<Any>()
    val retryEvent = mutableRetryEvent as LiveEvent<Any>

    internal val dialogConfigUseCase = SystemConfigRepository()
    val appSettingUseCase = AppSettingUseCase()
    lateinit var customReadSettings: CustomReadSettings
    val readSettings get() = if (::customReadSettings.isInitialized) customReadSettings else null

    var speakCount = 0
    val timeoutHolder = ThrottleState()

    var talkSettingOptions: List<TalkSettingOption>? = null
    var talkSetting: TalkSetting? = null
    // Playback speed of the talk audio, from the loaded options.
    val speedSetting get() = audio.SpeedSetting(talkSettingOptions)

    var helpMessage: ChatMessage.Help? = null
    var aiMessage: ChatMessage.AI? = null
    var userMessage: ChatMessage.User? = null
    private val messageList: MutableList<ChatMessage> = arrayListOf()

    // The activity parks its list here across a configuration change.
    val cachedMessages: MutableList<ChatMessage> = arrayListOf()

    // Loads the scene and the user's settings as soon as the model is created.
    init {
        // The scene request and the three settings loads run as independent launches, so they can
        // finish in any order.
        loadScene(sceneId)
        openSocket()
        launchInViewModelScope { loadTalkSetting() }
        launchInViewModelScope { loadTalkSettingOptions() }
        launchInViewModelScope { loadReadSettings() }
    }

    /**
     * The chat socket, on the app's host setting with the user's token: messages go out on it and
     * the recognised text and the AI's reply come back as events.
     */
    private fun openSocket() {
        val options = io.socket.client.IO.Options().apply {
            query = "token=" + AppSettings.instance.token
            transports = arrayOf(io.socket.engineio.client.transports.Polling.NAME)
        }
        socketManager = SocketManager(io.socket.client.IO.socket(AppSettings.instance.host, options))
        listOf("STT_RESPONSE", "ISE_RESPONSE", "AI_RESPONSE", "AI_RESPONSE_END", "ERROR").forEach { socketManager.ioSocket.on(it, ChatReplyListener(this, it)) }
        socketManager.ioSocket.on(io.socket.client.Socket.EVENT_CONNECT_ERROR, SocketLogListener())
        socketManager.ioSocket.on("ERROR", SocketLogListener())
        socketManager.connect()
    }

    fun loadScene(sceneId: String) {
        // The opening line of a scene always comes from the AI, so the speaker is set before the
        // request returns.
        mutableSpeaker.value = ChatMode.AI
        launchInViewModelScope { runCatching { dataSource.createChat(sceneId) }.let { result ->
            result.onSuccess { dialogueResult ->
                val dialog = dialogueResult
                // The AI line is appended before its Help entry, so the list reads prompt first,
                // then help.
                messageList += ChatMessage.AI(id = dialog.id, messageState = MessageState.Succeeded, content = dialog.content)
                aiMessage = dialog
                dataSource.conversationId?.let { _currentText.value = it }
                messageList += ChatMessage.Help(
                    id = generateUuid(),
                    messageState = null, content = null, tag = generateUuid(),
                    prState = PlayState.END,
                    translatedState = TranslateState.NONE, isShowTranslations = false,
                    translation = dialog.translation
                )
                // Relies on Help being the last item appended just above; reordering these appends
                // breaks the cast.
                helpMessage = messageList.last() as ChatMessage.Help
                // Posts the same mutable list instance each time, not a copy.
                _messages.postValue(messageList)
                // The list shows what goes through the queue; a speaker change has it drained,
                // and clearing the speaker afterwards ends the AI's turn.
                messageList.forEach { pendingQueue.offer(MessageQueueType.Add(it)) }
                mutableSpeaker.value = ChatMode.AI
                mutableSpeaker.value = null
            }.onFailure { throwable ->
                // The AI's turn ends with the failed request.
                mutableSpeaker.value = null
                when (throwable) {
                    is java.net.SocketTimeoutException -> _errMessage.value =
                        getApplication<Application>().getString(R.string.module_error_network_exception)

                    else -> _errMessage.value =
                        getApplication<Application>().getString(R.string.tip_load_failed)
                }
            } }
        }
    }

    companion object {
        fun generateUuid() = UUID.randomUUID().toString()
    }

    suspend fun loadReadSettings() {
        // Any failure is swallowed, and readSettings stays null.
        runCatching {
            customReadSettings = appSettingUseCase.getCustomReadSettings()
        }
    }

    suspend fun loadTalkSetting() {
        // A failed request leaves both the stored setting and talkSetting unchanged.
        runCatching {
            val setting = appSettingUseCase.getTalkSetting()
            // Only a non-null setting is written to AppSettings, while talkSetting is assigned
            // even when null.
            setting?.let {
                AppSettings.instance._talkSetting = Gson().toJson(it)
            }
            talkSetting = setting
        }
    }

    suspend fun loadTalkSettingOptions() {
        runCatching {
            talkSettingOptions = appSettingUseCase.getTalkSettingOptions()
        }
    }

    /** Keeps the settings and marks their speed in the voice options, which playback reads. */
    fun updateSettings(settings: TalkSetting) {
        talkSetting = settings
        talkSettingOptions?.forEach { option -> option.speedList.forEach { it.isSelect = it.speedId == settings.speed } }
    }

    /** Saves the kept speed for the replies to come. */
    fun updateSession() {
        talkSetting?.let { launchInViewModelScope(UpdateSpeedSuspend(this, it.speed)) }
    }

    /**
     * Falls back to an empty string when no text has been set yet.
     */
    fun getCurrentText() = currentText.value ?: ""
    val readingEngine = BaseAudioPlayer(viewModelScope)

    fun playSentence(activity: AppCompatActivity, player: AudioPlayer, text: String) {
        // The sentence doubles as both id and file name, e.g. "hello" plays "hello.mp3" under key
        // "hello".
        playAudioFile(
            id = text,
            url = text + ".mp3",
            activity = activity,
            player = player
        )
    }

    fun playAudioFile(
        id: String? = null,
        text: String? = null,
        url: String,
        activity: AppCompatActivity,
        player: AudioPlayer
    ) {
        // The cached file is looked up by the current text together with the url.
        val fileUri = AudioCache.getConversationFile(getCurrentText(), url)
        val loadRecord: suspend () -> Response<ResponseBody> = { loadRecordCoroutine(this, id ?: "", text ?: "") }
        // The id is the playback key; the text stands in when no id is given.
        val key = id ?: text ?: ""
        readingEngine.play(
            key,
            fileUri,
            loadRecord,
            WavFileSender(activity, this, key, player, 0),
            player
        )
    }

    fun stopRecording() {
        // The server is told the audio stream is closed first; with no current id an empty id is
        // sent.
        socketManager.send(
            MessageType2.AUDIO_CLOSE.value,
            MessageType2.uuidPayload(currentAudioId ?: ""), null
        )
        // After the socket message, the listener is detached, the countdown is cancelled and
        // recording stops, in that order.
        recognizer.listener = null
        recordingHelper.cancel()
        recognizer.stopRecording()
        _recordStopped.value = true
    }

    private val _messages = MutableLiveData<List<ChatMessage>>()
    val messages = _messages as LiveData<List<ChatMessage>>
    var recordState: RecordState = RecordState.IDLE
    private val _errMessage = MutableLiveData<String?>()
    val errMessage = _errMessage

    private val _loadingState = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> = _loadingState

    private val _grammarResult = MutableLiveData<GrammarState?>()
    val grammarResult = _grammarResult as LiveData<GrammarState?>

    val recordingHelper = ReadAlongCountdownTimer(this, 1)
    val mutableShowEvaluate = LiveEvent<Any>()
    val showEvaluate = mutableShowEvaluate as LiveEvent<Any>
    // The settings button's event, raised by TalkSettingsLoader once the settings are loaded:
    // ChatEventHandler kind 9 opens the chat settings.
    val mutableSubmitEvent = LiveEvent<Any>()
    val evaluateEvent = mutableSubmitEvent as LiveEvent<Any>

    // The send check's result (sendMessageSuspend): ChatEventHandler kind 6 clears the input or
    // says the text is too long.
    val mutableDismissEvent = LiveEvent<Any>()
    val finishEvent = mutableDismissEvent as LiveEvent<Any>
    private val _showPolish = LiveEvent<Any>()
    val showPolish = _showPolish as LiveEvent<Any>

    override fun onCleared() {
        super.onCleared()
        // Pending timeout callbacks are removed so none fire after the model is gone.
        timeoutHolder.listener?.let { timeoutHolder.handler.removeCallbacks(it) }
        // A take still running is dropped and the recorder lets go of this model.
        recordingHelper.cancel()
        recognizer.listener = null
        recognizer.cancel()
        // The socket may never have been assigned, so it is closed only when initialised.
        if (::socketManager.isInitialized) {
            socketManager.close()
        }
    }

    private val _recordStopped = MutableLiveData<Boolean>()
    private val _errCode = LiveEvent<Any>()
    val errCode = _errCode

    private val _translation = MutableLiveData<String?>()
    val translation = _translation

    val mutableCorrection = MutableLiveData<ChatMessage.User>()
    val correction = mutableCorrection as LiveData<ChatMessage.User>


    var job: kotlinx.coroutines.Job? = null

    private val _showEvent = MutableLiveData<Any>()
    private val _submitEvent = LiveEvent<Any>()
    val submitEvent = _submitEvent as LiveEvent<Any>
    val mutableStatus = MutableLiveData<Boolean>()
    val status = mutableStatus as LiveData<Boolean>
    val mutableToast = MutableLiveData<Boolean>()
    val toastEvent = mutableToast as LiveData<Boolean>
    val mutableProgress = MutableLiveData<BottomDialogConfig?>()
    val mutableScoreResult = MutableLiveData<Int>()
    val reportResult = MutableLiveData<ReportResult>()
    // A recording error (AdapterCallback kind 15): ChatEventHandler kind 13 says so and stops.
    private val _dismissEvent = LiveEvent<Any>()
    val dismissEvent = _dismissEvent

    // Elapsed chat time as text, set each second by the timer task (BackgroundTask kind 8).
    val durationText = MutableLiveData<String?>()
    val timeData = durationText as LiveData<String?>
    // A user message that got its id, so its polish can be fetched.
    val mutableReplyEvent = LiveEvent<Any>()
    val replyEvent = mutableReplyEvent as LiveEvent<Any>

    // Told when a voice message's end is refused for the free quota (ChatSocketListener kind 1).
    var quotaListener: ChatLazyProvider? = null

    /**
     * Streams a help answer for [text]; a null [help] adds a new help entry, otherwise [help] is
     * refilled.
     */
    fun requestHelp(text: String, help: ChatMessage.Help?) {
        // The backend answers the AI message by its id; currentText stays the conversation id.
        mutableSpeaker.value = ChatMode.AI
        launchInScope(SendMessageCoroutine(this, aiMessage?.id), HelpMessageCallback(help, this))
    }

    /** Asks again for a reply that failed: its bubble waits again and the user's message is resent. */
    fun retryReply(failed: ChatMessage.AI) {
        val text = userMessage?.content ?: return
        val ai = failed.copy(messageState = MessageState.Waiting, content = null).also { aiMessage = it }
        pendingQueue.offer(MessageQueueType.Update(ai.copy()))
        mutableSpeaker.value = ChatMode.AI
        socketManager.send(MessageType2.TEXT.value, MessageType2.create(generateUuid(), text), ChatSocketListener(this, 0))
    }

    /** Translates an AI reply of this conversation into the message's translation. */
    fun translate(message: ChatMessage.AI, drain: android.os.Handler) {
        val id = message.id ?: return
        launchInScope({ dataSource.sendMessage(getCurrentText(), id) }, ChatTranslationCallback(message.copy(), this, drain))
    }

    /** Keeps the quota callback and hands over to [onStarted], which starts the take. */
    fun startRecording(onStarted: ChatLazyProvider, onQuotaReached: ChatLazyProvider) {
        quotaListener = onQuotaReached
        onStarted()
    }

    /** Starts a take under a new audio id; the recorder streams it through AdapterCallback kind 15. */
    fun startRecording() {
        currentAudioId = generateUuid()
        recognizer.listener = app.dispatch.AdapterCallback(this, 15)
        recognizer.startRecording()
    }

    /** Drops the take: the server closes the audio and nothing is sent. */
    fun cancelRecording() {
        socketManager.send(
            MessageType2.AUDIO_CLOSE.value,
            MessageType2.uuidPayload(currentAudioId ?: ""), null
        )
        recordingHelper.cancel()
        recognizer.cancel()
        mutableSpeaker.value = null
    }

    /** Loads the quota dialog config once the free quota is used up. */
    fun startAnswering() {
        launchInViewModelScope(AnswerLiveDataLoader(this))
    }

    /** Opens the chat settings (ChatEventHandler kind 9) once what they show is loaded. */
    fun continueConversation() {
        launchInViewModelScope(TalkSettingsLoader(this))
    }

    /** Re-reads the talk settings when the screen comes back. */
    fun loadAnswers() {
        launchInViewModelScope { loadTalkSetting() }
    }
}
