package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import android.app.Application
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.FileUtils
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.core.base.LiveEvent
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.VoiceRecorder
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.SpeechCallback
import androidx.media3.common.util.b_2
import java.io.File
import com.dorrinia.tantalk.feature.usecase.dialogconfig.SystemConfigRepository
import com.dorrinia.tantalk.feature.usecase.download.FileDownloader
import com.dorrinia.tantalk.model.BottomDialogConfig
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.MessageEvent
import com.dorrinia.tantalk.model.MorningReadRecord
import com.dorrinia.tantalk.model.MessageType
import com.dorrinia.tantalk.model.postEvent
import kotlinx.coroutines.Job

/**
 * Reading record detail view model.
 */
class AmReadingDetailViewModel @Keep constructor(application: Application, val recordId: String) : BaseAndroidViewModel(application), SpeechCallback {

    internal val repository = ReadingDetailRepository()

    /**
     * Record data.
     */
    val recordData = MutableLiveData<LoadStatus<MorningReadRecord>?>()
    /**
     * Exposed read-only so observers cannot post into the backing live data.
     */
    val recordDataAlias: LiveData<LoadStatus<MorningReadRecord>?> = recordData

    /**
     * Starts loading the record.
     */
    init {
        // The load is launched from this init block, which runs before the properties declared
        // below it are initialized, so the coroutine must not rely on them being set yet.
        BaseUtils.launchInViewModelScope(this, LoadRecordCoroutine(true, this))
    }

    /**
     * Record play state.
     */
    internal val playerState = PlayingItem(-3, PlaybackState.IDLE)

    /**
     * Download file use case.
     */
    internal val downloadUseCase = FileDownloader()

    /**
     * Dialog config data.
     */
    val dialogConfigData = MutableLiveData<ReadingDetailMarker?>()
    val dialogConfig: LiveData<ReadingDetailMarker?> = dialogConfigData

    /**
     * Dialog config use case.
     */
    internal val dialogConfigUseCase = SystemConfigRepository()

    /**
     * Message data.
     */
    val messageData = MutableLiveData<BottomDialogConfig?>()

    /**
     * Error data.
     */
    val errorData = MutableLiveData<Any?>()

    /**
     * Chat manager.
     */
    val chatManager = VoiceRecorder.getInstance()

    /**
     * Header information.
     */
    val titleData = MutableLiveData<Any?>()
    val contentData = MutableLiveData<Any?>()

    /**
     * Progress result data.
     */
    val progressData = MutableLiveData<LoadStatus<*>?>()
    val progress: LiveData<LoadStatus<*>?> = progressData

    /**
     * Data for record status.
     */
    val statusData = MutableLiveData<LoadStatus<*>?>()
    /**
     * Page data.
     */
    val pageData = MutableLiveData<BottomDialogConfig?>()

    /**
     * List data.
     */
    val listData = MutableLiveData<Boolean?>()

    /**
     * Set to true once prepareRecord has fetched the record.
     */
    val readyData = MutableLiveData<Boolean?>()

    /**
     * Set to true once prepareDetail has fetched the record.
     */
    val finishedData = MutableLiveData<Boolean?>()

    /**
     * Page result data.
     */
    private val resultData = MutableLiveData<Any?>()
    val result: LiveData<Any?> = resultData

    /**
     * Toast message event.
     */
    internal val toastEvent = LiveEvent<Any?>()
    /**
     * LiveEvent backs this so each toast is meant to be delivered as a one-off event rather than a
     * retained state.
     */
    val toast: LiveData<Any?> = toastEvent

    /**
     * Navigation event.
     */
    val navigateEvent = LiveEvent<Any?>()
    val navigate: LiveData<Any?> = navigateEvent

    /**
     * Job reference.
     */
    var loadJob: Job? = null

    /**
     * Job reference.
     */
    internal var updateJob: Job? = null

    /**
     * Inner file path.
     */
    internal var filePath: String? = null

    /**
     * In progress flag.
     */
    var inProgress: Boolean = false

    /**
     * Last sync time.
     */
    var lastSyncTime: Long = 0


    /**
     * Posts a record update event.
     */
    internal fun postUpdateEvent(id: String, updateType: MessageType.UpdateRecord.UpdateType) {
        // Receivers read the record id and update type back by these exact key strings, so they
        // must match on both sides.
        val event = MessageEvent(MessageType.UpdateRecord).apply {
            put("KEY_RECORD_ID", id)
            put("KEY_UPDATE_TYPE", updateType)
        }
        postEvent(event)
    }

    /**
     * Fetches the record, then marks the view as ready.
     */
    internal suspend fun prepareRecord() {
        // readyData is only set after fetchRecord returns; since fetch failures are swallowed,
        // true means the attempt ended, not that a record arrived.
        fetchRecord()
        // Assigning value requires the main thread, so this must be called from a main-dispatcher
        // coroutine.
        readyData.value = true
    }

    /**
     * Fetches the record, then marks the detail as finished.
     */
    internal suspend fun prepareDetail() {
        // Same ordering as prepareRecord, but signals through finishedData so the two callers can
        // be observed separately.
        fetchRecord()
        finishedData.value = true
    }

    /**
     * Whether the file path is set and passes the file check.
     */
    internal fun hasFilePath(): Boolean {
        // The path counts only when non-null and the file exists; a null path never
        // reaches the check and yields false.
        val fileResult = if(filePath?.let { FileUtils.isFileExists(it) } == true) {
            filePath
        } else {
            null
        }
        return fileResult != null
    }

    /**
     * Fetch correction record; failures are ignored.
     */
    internal suspend fun fetchRecord() {
        // runCatching swallows any exception from the fetch, so on failure resultData keeps its
        // previous value and no error reaches errorData or toast.
        resultData.runCatching {
            this.value = repository.fetchCorrection(recordId)
        }
    }

    /** Recording progress of the question sheet, in percent of the 60 s limit. */
    val recordProgress = MutableLiveData<Int>()

    private var recordStartTime: Long = 0

    override fun onStart() {
        recordStartTime = System.currentTimeMillis()
        lastSyncTime = 0
    }

    override fun onAudio(data: ByteArray?) {
        lastSyncTime = System.currentTimeMillis() - recordStartTime
        recordProgress.postValue((lastSyncTime * 100 / 60_000L).toInt())
    }

    /** The kept take's WAV path, posted when the recorder hands it over. */
    val fileData = MutableLiveData<String?>()

    /** The recorder hands over the finished WAV file's path. */
    override fun onText(text: String?) {
        filePath = text
        fileData.postValue(text)
    }

    override fun onError(error: Throwable?) {
        filePath = null
    }

    fun stopRecording() {
        chatManager.stopRecording()
    }

    /** Drops the current take and its file. */
    fun reset() {
        chatManager.listener = null
        chatManager.stopRecording()
        // The read loop ends before the listener returns, so the dropped take is not handed over.
        runCatching { chatManager.recordTask?.get() }
        chatManager.listener = this
        filePath?.let { File(it).delete() }
        filePath = null
        lastSyncTime = 0
    }

    /** Sends the question: text and, when kept, the recording with its duration. */
    fun submit(comment: String) {
        statusData.value = LoadStatus.Loading
        val file = if (hasFilePath()) filePath?.let { File(it) } else null
        val duration = if (file != null) lastSyncTime / 1000 else null
        launchInViewModelScope {
            runCatching {
                repository.sendLeaveMessage(recordId, comment, file, duration)
            }.onSuccess {
                // The detail is reloaded so the new message shows.
                prepareDetail()
                statusData.value = LoadStatus.Success(it)
            }.onFailure {
                b_2.k(it, statusData)
            }
        }
    }

    /** Sends a correction (text and/or recording) for the record. */
    fun submitCorrection(recordId: String, sentenceId: String, content: String?, file: File?, duration: Long?) {
        launchInViewModelScope {
            SubmitCorrectionCoroutine(recordId, sentenceId, content, file, duration)
        }
    }
}
