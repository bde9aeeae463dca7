/*
 * Holds the state of one custom reading practice, identified by practiceId, and the coroutine
 * tasks that fill it. On creation it loads the reading settings and then the detail. The screen
 * sends requests through thin methods: settings changes, audio playback, recording upload, export
 * and login. Each of these starts a task object in the view model scope. Results come back through
 * LiveData fields, and customReadDetailUiModel and customReadSettings are only usable once the
 * init tasks have assigned them. The companion holds the shared helpers for uploading recordings
 * and writing files into the cache.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail

import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.model.CustomReadSettingsOptions
import android.app.Application
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.media.AudioPlayer as AudioPlayListener
import app.media.PlayParams
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ActivityUtils
import com.dorrinia.tantalk.feature.module.login.LoginActivity
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.core.base.LiveEvent
import com.dorrinia.tantalk.feature.module.main.basics.readalong.recording.ReadAlongCountdownTimer
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.VoiceRecorder
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.AudioPlayer
import com.dorrinia.tantalk.feature.usecase.appsetting.AppSettingUseCase
import com.dorrinia.tantalk.feature.usecase.dialogconfig.SystemConfigRepository
import com.dorrinia.tantalk.feature.usecase.playaudio.PlayAudioUseCase
import com.dorrinia.tantalk.model.CustomReadDetailUiModel
import com.dorrinia.tantalk.model.CustomReadSettings
import com.dorrinia.tantalk.model.ReadSentenceUiModel
import com.dorrinia.tantalk.model.UploadRecordingResult
import kotlinx.coroutines.Job
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File
import java.io.FileOutputStream

/**
 * Created through an explicit constructor that takes the practice id, so it needs a factory that
 * can supply that argument.
 */
class CustomReadDetailViewModel @Keep constructor(
    application: Application,
    val practiceId: String,
) : BaseAndroidViewModel(application) {
    val chatManager = VoiceRecorder.getInstance()
    /**
     * Replaced on every playback request; the scoring fragment cancels whatever job it holds when
     * it pauses.
     */
    var audioJob: Job? = null
    private var scoreJob: Job? = null
    /**
     * Read before the detail load assigns it, this throws UninitializedPropertyAccessException,
     * and so does every member that reads it.
     */
    lateinit var customReadDetailUiModel: CustomReadDetailUiModel
    internal lateinit var customReadSettings: CustomReadSettings
    val recordingUploader = CustomReadDetailRepository()
    val appSettingUseCase = AppSettingUseCase()

    val uiState: LiveData<Any> get() = _uiState
    private val _uiState = MutableLiveData<Any>()

    val loadingState: MutableLiveData<Any> get() = _loadingState
    private val _loadingState = MutableLiveData<Any>()

    val sentenceState: MutableLiveData<Any> get() = _sentenceState
    private val _sentenceState = MutableLiveData<Any>()

    val messageEvents: LiveEvent<Any> get() = _messageEvents
    private val _messageEvents = LiveEvent<Any>()

    val pageLive = MutableLiveData<Any>()

    val errorSentenceId = MutableLiveData<String>()

    val uploadResult = MutableLiveData<UploadRecordingResult>()
    /** Seconds left of the recording, posted by the countdown timer. */
    val countdownSeconds = MutableLiveData<Int>()
    val sceneLive = MutableLiveData<Any>()
    /** The audio of the expanded row that starts or ends sounding. */
    val start = MutableLiveData<PronounceMode?>()
    val end = MutableLiveData<PronounceMode?>()

    fun getSettings(): CustomReadSettings = customReadSettings

    /** Saves the chosen dictionary dialect. */
    fun saveDictDialect(dialect: CustomReadSettingsOptions.DictDialect) {
        // The save runs as a task object invoked inside the view model scope, so it is cancelled
        // together with the view model.
        launchInViewModelScope { SaveDictDialectLambda(this@CustomReadDetailViewModel, dialect.id)() }
    }

    /** Saves the chosen playback speed. */
    fun saveSpeedPercent(speed: CustomReadSettingsOptions.Speed) {
        launchInViewModelScope { SaveSpeedIdLambda(this@CustomReadDetailViewModel, speed.id)() }
    }

    fun setHideEnglish(hide: Boolean) {
        launchInViewModelScope { appSettingUseCase.updateHideEnglish(hide) }
    }

    fun setHideEnglishReading(hide: Boolean) {
        launchInViewModelScope { appSettingUseCase.updateHideEnglishReading(hide) }
    }

    /**
     * True only when at least one sentence is scored and one or none is still unscored; for
     * example, with three sentences and two scored it is true, with none scored it is false, and
     * an empty list gives false.
     */
    val hasAtMostOneUnscored: Boolean
        get() {
            val list = customReadDetailUiModel.sentenceList
            val unscoredCount = list.count { it.scoreInfo == null }
            return list.any { it.scoreInfo != null } && unscoredCount <= 1
        }

    val sceneState: LiveData<Any> get() = sceneLive

    /** The last exported file with its content type. */
    val exportedFile = MutableLiveData<Pair<File, String>>()

    /**
     * These three delegate to the companion helpers of the same names, passing this view model.
     */
    fun prepareCacheFile(fileName: String): File = prepareCacheFile(this, fileName)

    fun buildFileName(prefix: String, contentType: String): String = buildFileName(this, prefix, contentType)

    fun saveResponseToFile(file: File, response: Response<ResponseBody>) = saveResponseToFile(this, file, response)

    /** Exports the original pronunciation as audio. */
    fun shareAudio() {
        launchInViewModelScope { ExportOriginalPronunciationCoroutine(this@CustomReadDetailViewModel, true).exportOriginalPronunciation() }
    }

    /** Exports the reading work as audio. */
    fun exportScore() {
        launchInViewModelScope { ExportReadingWorkCoroutine(this@CustomReadDetailViewModel, true).exportReadingWork() }
    }

    /** Sends a signed-out user to the login screen. */
    fun requestLogin() {
        ActivityUtils.startActivity(LoginActivity::class.java)
    }
    //  发送音频数据
    fun submitRecording(
        listId: String, sentenceId: String, recordingPermissionHandler: AppCompatActivity?, listener: AudioPlayListener?
    ) {
        // Bundles the ids, the optional activity used for the recording permission and the
        // listener into one task, which the scope then runs.
        val task = RecordRepository(
            mViewModel  = this,
            sentenceId = sentenceId,
            recordingManager = listener,
            sceneId     = listId,
            recordingPermissionHandler     = recordingPermissionHandler,
        )
        BaseUtils.launchInViewModelScope(this, task)
    }

    private val recordingController = ReadAlongCountdownTimer(this, 2)


    val actionEvents: LiveEvent<Any> get() = _actionEvents
    private val _actionEvents = LiveEvent<Any>()

    //  播放器
    val audioPlayer = PlayAudioUseCase()
    val readingController = AudioPlayer(viewModelScope)

    // 播放音频
    fun playSentenceAudio(activity: AppCompatActivity, listener: AudioPlayListener?, audioUrl: String) {
        // If listener is null, the block returns before building the task, so audioJob holds a job
        // that plays nothing.
        audioJob = BaseUtils.launchInViewModelScope(this) {
            PlayAudioTask(
                model = this@CustomReadDetailViewModel,
                activity = activity,
                audioUrl = audioUrl,
                onPlayListener = listener ?: return@launchInViewModelScope,
            )()
        }
    }

    /** Plays a sentence's speech (POST /practice_custom_list/speech, cached per voice). */
    fun playStandardAudio(listId: String, sentenceId: String, activity: AppCompatActivity, params: PlayParams) {
        // Overwrites audioJob the same way, so only the latest playback can be cancelled through
        // it.
        audioJob = launchInViewModelScope { PracticeAudioTask(this@CustomReadDetailViewModel, sentenceId, params, listId, activity)() }
    }

    val limitState: LiveData<Any> get() = _limitState
    private val _limitState = MutableLiveData<Any>()
    private val dialogConfig = SystemConfigRepository()

    val extraState: LiveData<Any> get() = _extraState
    private val _extraState = MutableLiveData<Any>()
    private val _extraLive = MutableLiveData<Any>()

    companion object {
        // Must finish before the detail load; the init block runs both in one coroutine, one after
        // the other, to keep that order.
        suspend fun loadSettings(model: CustomReadDetailViewModel) {
            // A failed fetch goes to the caller, so the detail is not loaded without settings.
            model.customReadSettings = model.appSettingUseCase.getCustomReadSettings()
        }

        suspend fun uploadRecording(
            model: CustomReadDetailViewModel,
            sentence: ReadSentenceUiModel, filePath: String
        ) {
            // Catches any failure of the upload so that the sentence can be marked before the
            // error is passed on.
            val uploadTaskWin = runCatching {
                // 送评分
                model.recordingUploader.uploadRecording(sentence.listId, sentence.sentenceId, filePath)
            }

            if (uploadTaskWin.isSuccess) {
                val result = uploadTaskWin.getOrThrow()
                model.customReadDetailUiModel.isExistScores = true
                // Setting value rather than posting requires this to run on the main thread.
                model.uploadResult.value = result
            } else {
                // On failure the sentence id is published for the screen before the same exception
                // is rethrown to the caller.
                val error = uploadTaskWin.exceptionOrNull()!!
                model.errorSentenceId.value = sentence.sentenceId
                throw error
            }
        }

        fun saveResponseToFile(modelVar: CustomReadDetailViewModel, target: File, response: Response<ResponseBody>) {
            // With a null body, the target file is still opened and truncated, so it ends up
            // empty.
            response.body()?.byteStream().use { input ->
                FileOutputStream(target).use { output ->
                    input?.copyTo(output)
                }
            }
        }

        fun prepareCacheFile(modelVar: CustomReadDetailViewModel, fileName: String): File {
            // Files go into a practice folder under the app cache directory, which is created if
            // it is missing.
            val audioDir = File(BaseUtils.getApplicationInstance().cacheDir.absolutePath + File.separator + "practice")
            FileUtils.createOrExistsDir(audioDir)
            return audioDir.resolve(fileName).apply {
                // A file left by an earlier export with the same name is deleted, so the caller
                // writes into a fresh file; the returned file itself is not created here.
                if (exists()) delete()
            }
        }

        fun buildFileName(modelVar: CustomReadDetailViewModel, accountId: String, fileType: String): String {
            return buildString {
                append(accountId)
                // Maps a content type to an extension; for example, "abc" with "image/jpeg" gives
                // "abc.jpg", and an unlisted type such as "audio/wav" gives just "abc".
                val ext = when (fileType) {
                    "audio/mp3" -> "mp3"
                    "text/plain" -> "txt"
                    "application/pdf" -> "pdf"
                    "image/png" -> "png"
                    "image/jpeg" -> "jpg"
                    "video/mp4" -> "mp4"
                    else -> ""
                }
                if (ext.isNotBlank()) {
                    append(".")
                    append(ext)
                }
            }
        }
    }

    private val extraLive = MutableLiveData<Any>()

    /**
     * Both tasks are started on creation, in the view model scope, one after the other.
     */
    init {
        // The settings load first: the detail hides sentences by them when it arrives.
        BaseUtils.launchInViewModelScope(this) {
            // Property initializers and init blocks run in declaration order, so placing this
            // block last ensures every field above exists before these tasks touch it.
            DetailInitTask(this@CustomReadDetailViewModel)()
            LoadDetailCoroutine(this@CustomReadDetailViewModel).loadDetail()
        }
    }
}
