/*
 * Loads one custom reading practice by id and turns its sentences into playable Media3 items with
 * a shared timeline. load() fetches the practice and posts the sentences and their AI audio URLs.
 * While any sentence lacks a URL for the chosen voice, it polls the repository again, then runs
 * prepareAudioTimeline() once. That step checks every URL's download, builds MediaItems from the
 * download requests, takes per-sentence durations from the repository cache or measures them with
 * short-lived ExoPlayer instances, and lays out each sentence's AudioTimeLine. The
 * HearSentenceUiModel objects in _hearSentences are changed in place throughout, and getVoiceId()
 * reads _settings, which init fills asynchronously.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Handler
import android.os.HandlerThread
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.offline.Download
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.ActivityUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.LiveEvent
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.feature.usecase.appsetting.AppSettingUseCase
import com.dorrinia.tantalk.model.AudioTimeLine
import com.dorrinia.tantalk.model.CustomReadHearUiModel
import com.dorrinia.tantalk.model.CustomReadSettings
import com.dorrinia.tantalk.model.CustomReadTranslationSettings
import com.dorrinia.tantalk.model.HearSentenceUiModel
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.ScoreInfo
import com.dorrinia.tantalk.model.UpdateDiyPracticePinBody
import com.bumptech.glide.c_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream
import kotlin.coroutines.resume

/**
 * The constructor takes the practice id that every repository and pin request uses, and a
 * DownloadRegistry whose downloads map, keyed by Uri, supplies the requests that media items are
 * built from.
 */
@UnstableApi
class CustomReadHearViewModel @Keep constructor(
    application: Application,
    val practiceId: String,
    val downloadTracker: DownloadRegistry

) : BaseAndroidViewModel(application) {

    /**
     * load and both polling loops call requestData(practiceId) on it; prepareAudioTimeline also
     * reads cached sentence durations from it by practice and voice.
     */
    internal val repository = CustomReadHearRepository()
    val appSettingUseCase = AppSettingUseCase()

    var job: kotlinx.coroutines.Job? = null

    /**
     * Counts the 10-second retry rounds in load. It is never reset, so once it reaches 99, a later
     * load with missing audio fails straight away.
     */
    private var retryCount = 0

    /**
     * Set by load or updatePractice. buildMediaItems reads it, so prepareAudioTimeline throws
     * UninitializedPropertyAccessException if neither has run.
     */
    lateinit var customReadHearUiModel: CustomReadHearUiModel

    /**
     * Despite its name, this receives the total timeline length in ms returned by assignTimelines,
     * from both the cached and the measured path.
     */
    private val _sentenceIds = MutableLiveData<Long>()
    val sentenceIds: LiveData<Long> = _sentenceIds
    val messageEvent = LiveEvent<Any>()


    private val _completed = MutableLiveData<Unit>()
    val completed: LiveData<Unit> = _completed

    /**
     * Nulls are dropped, so when a sentence has no URL for the voice, the indices here no longer
     * match the sentence indices.
     */
    private val _audioUrls = MutableLiveData<List<String>>()
    val audioUrls: LiveData<List<String>> = _audioUrls

    /**
     * Read by getVoiceId and getPlaybackSpeed; before init's coroutine sets it, both see null and
     * fall back.
     */
    internal val _settings = MutableLiveData<CustomReadSettings>()
    /** Set when the speed list changes a setting. */
    internal val isSettingsChanged = MutableLiveData<Boolean>()
    val translationSettings = MutableLiveData<CustomReadTranslationSettings>()
    val settings: LiveData<CustomReadSettings> = _settings

    private val _durations = MutableLiveData<Map<String, Long>>()
    val durations: LiveData<Map<String, Long>> = _durations

    internal val _currentIndex = MutableLiveData<Int>()
    val currentIndex: LiveData<Int> = _currentIndex

    internal val _hearSentences = MutableLiveData<List<HearSentenceUiModel>>()
    val hearSentences: LiveData<List<HearSentenceUiModel>> = _hearSentences

    internal val _loadStatus = MutableLiveData<LoadStatus<Unit>>()
    val loadStatus: LiveData<LoadStatus<Unit>> = _loadStatus

    /**
     * Starts at 0, and getPlayingIndex also falls back to 0.
     */
    private val _playingIndex = MutableLiveData(0)
    val playingIndex: LiveData<Int> = _playingIndex

    private val _progress = MutableLiveData<Float>()
    val progress: LiveData<Float> = _progress

    /**
     * load runs prepareAudioTimeline only while this is not true, so a repeated load does not
     * rebuild the media items.
     */
    private val _audioReady = MutableLiveData<Boolean>()
    val audioReady: LiveData<Boolean> = _audioReady

    /** Whether the player repeats the current sentence (true) or the whole list (false). */
    val loopSingle = MutableLiveData(false)

    /** The practice title, posted on each load. */
    val titleEvent = MutableLiveData<String>()
    /** A phrase to translate, read once. */
    val translateEvent = MutableLiveData<Event<String>>()
    /**
     * Written with value, so setPanelState must be called on the main thread.
     */
    val panelState = MutableLiveData<PanelState>()
    /** A sentence score to hand on to the translation listener; nothing on this screen posts it yet. */
    val scoreState = MutableLiveData<ScoreInfo?>()

    /** The loaded practice, its pinned flag, times finished and whether scores exist; posted on each load. */
    val practice = MutableLiveData<CustomReadHearUiModel>()
    /**
     * bookmark, practiceFrequency and practiceRecord are posted from the freshly loaded model; the
     * update methods below change only the plain fields.
     */
    val bookmark = MutableLiveData<Boolean>()
    val practiceFrequency = MutableLiveData<Int>()
    val practiceRecord = MutableLiveData<Boolean>()

    /** A bookmarked practice is a pinned one. */
    var isBookmarked = false
    /** No reminder service exists: the flag on this view model is the whole state. */
    var isReminderSet = false
    /**
     * Plain copies kept beside the LiveData; updatePracticeFrequency and updatePracticeRecord
     * write them.
     */
    var finishedNum = 0
    var isExistScores = false

    /**
     * LiveData.value can only be set from the main thread.
     */
    fun setPanelState(state: PanelState) {
        panelState.value = state
    }

    /**
     * Replaces the model that buildMediaItems takes the title from, without touching the sentence
     * list.
     */
    fun updatePractice(model: CustomReadHearUiModel) {
        customReadHearUiModel = model
    }

    fun updateBookmark(pinned: Boolean) {
        isBookmarked = pinned
    }

    fun updatePracticeFrequency(count: Int) {
        finishedNum = count
    }

    fun updatePracticeRecord(exist: Boolean) {
        isExistScores = exist
    }

    /**
     * Sends pinDiyPractice with the flag true for this practice; neither isBookmarked nor bookmark
     * is changed here.
     */
    fun addBookmark() {
        launchInViewModelScope { c_2.s().pinDiyPractice(practiceId, UpdateDiyPracticePinBody(true)) }
    }

    /**
     * Same request with the flag false.
     */
    fun removeBookmark() {
        launchInViewModelScope { c_2.s().pinDiyPractice(practiceId, UpdateDiyPracticePinBody(false)) }
    }

    fun addReminder() {}

    fun removeReminder() {}

    /**
     * Loads both settings in the view-model scope. Until this finishes, getVoiceId and
     * getPlaybackSpeed have no settings to read.
     */
    init {
        launchInViewModelScope {
            _settings.value = appSettingUseCase.getCustomReadSettings()
            translationSettings.value = appSettingUseCase.getCustomReadTranslationSettings()
        }
    }

    /**
     * Raised with true by prepareAudioTimeline when any audio URL is missing or its download has
     * not completed; the load status is left at Loading in that case.
     */
    private val _downloadRequired = LiveEvent<Boolean>()
    val downloadRequired: LiveEvent<Boolean> = _downloadRequired

    private val _navigation = LiveEvent<Any>()
    val navigation: LiveEvent<Any> = _navigation

    /**
     * Fetches the practice, posts its data, then handles three cases in order. Missing audio
     * starts one 10-second wait followed by polling. A first successful pass prepares the
     * timeline. Blank translations start polling for them. For example, with three sentences and
     * one URL missing, status goes Loading, Success, then Loading again until
     * fetchPracticeWithRetry finds all three URLs.
     */
    fun load() {
        _loadStatus.value = LoadStatus.Loading
        launchInViewModelScope {
            try {
                // Any exception from here on is caught at the end of this block.
                val response = repository.requestData(practiceId)

                val customReadHearUiModel =
                    response.diyPracticeDetail.toCustomReadHearUiModel()
                // The qualified name is needed because the local val shadows the property.
                this@CustomReadHearViewModel.customReadHearUiModel = customReadHearUiModel
                _hearSentences.value = customReadHearUiModel.sentenceList
                _audioUrls.value = customReadHearUiModel.sentenceList.mapNotNull {
                    it.getAiAudioUrlByVoice(getVoiceId())
                }
                _loadStatus.value = LoadStatus.Success(Unit)
                titleEvent.value = customReadHearUiModel.title
                practice.value = customReadHearUiModel
                bookmark.value = customReadHearUiModel.isPinned
                practiceFrequency.value = customReadHearUiModel.finishedNum
                practiceRecord.value = customReadHearUiModel.isExistScores

                // Success has already been posted; status falls back to Loading while the audio is
                // still being generated.
                if (hasMissingAudio()) {
                    _loadStatus.value = LoadStatus.Loading
                    if (retryCount < 99) {
                        retryCount++
                        delay(10000)
                        // The callbacks cannot return from the outer launch, so this flag carries
                        // exhaustion back to it.
                        var exhausted = false
                        fetchPracticeWithRetry(
                            onSuccess = { latestUiModel ->
                                this@CustomReadHearViewModel.customReadHearUiModel = latestUiModel
                                updateSentenceList(latestUiModel.sentenceList)

                                _hearSentences.value = getHearSentences().mapIndexed { index, sentence ->
                                    val newSentence = latestUiModel.sentenceList.get(index)
                                    // Each existing sentence is updated by index from the fresh
                                    // list. If that list is shorter, get throws
                                    // IndexOutOfBoundsException, which the outer catch turns into
                                    // Failure.
                                    sentence.apply {
                                        translation = newSentence.translation
                                        aiAudioUrl = newSentence.aiAudioUrl
                                    }
                                }
                                _audioUrls.value = latestUiModel.sentenceList.mapNotNull {
                                    it.getAiAudioUrlByVoice(getVoiceId())
                                }
                            },
                            onExhausted = {
                                exhausted = true
                                _loadStatus.value = LoadStatus.Failure(Throwable(getApplication<Application>().getString(R.string.custom_train_generate_relisten_timeout)))
                                messageEvent.value = R.string.custom_train_generate_relisten_timeout
                                messageEvent.value = R.string.custom_train_generate_relisten_timeout_message
                            }
                        )
                        // After exhaustion, the failure and both messages are already posted, so
                        // timeline preparation is skipped.
                        if (exhausted) return@launchInViewModelScope
                    } else {
                        // The retry budget is used up: report the timeout right away and show both
                        // messages, as on exhaustion.
                        _loadStatus.value = LoadStatus.Failure(Throwable(getApplication<Application>().getString(R.string.custom_train_generate_relisten_timeout)))
                        messageEvent.value = R.string.custom_train_generate_relisten_timeout
                        messageEvent.value = R.string.custom_train_generate_relisten_timeout_message
                        return@launchInViewModelScope
                    }
                }

                // Reached with complete URLs, or after a successful poll.
                if(audioReady.value != true) {
                    prepareAudioTimeline()
                    _audioReady.value = true
                }

                // Audio may be ready before translations; this polls separately so playback
                // preparation does not wait on text.
                if (shouldSyncTranslation()) {
                    fetchUntilTranslated(
                        applier = { latestUiModel -> updateSentenceList(latestUiModel.sentenceList) },
                        timeoutHandler = { updateSentenceList(customReadHearUiModel.sentenceList) }
                    )
                }
            } catch (e: Exception) {
                // Posts Failure and rethrows, so the exception still reaches the scope's handler.
                _loadStatus.value = LoadStatus.Failure(e)
                throw e
            }

        }

    }

    /**
     * Before the first load, this is an empty list, so the count and checks below see no
     * sentences.
     */
    private fun getHearSentences(): List<HearSentenceUiModel> = _hearSentences.value.orEmpty()

    fun sentenceList(): List<HearSentenceUiModel> = getHearSentences()

    val sentenceCount: Int get() = getHearSentences().size

    /**
     * Requests the practice up to 99 times, one second apart, and succeeds on the first response
     * where every sentence has a URL for the current voice. A failed request is swallowed by
     * runCatching and still uses up one attempt. An empty sentence list passes, because all is
     * true on an empty list. If nothing passes, onExhausted runs after about 99 seconds plus
     * request time.
     */
    internal suspend fun fetchPracticeWithRetry(
        onSuccess: suspend (CustomReadHearUiModel) -> Unit,
        onExhausted: suspend () -> Unit
    ) {
        repeat(99) {
            val latestUiModel = runCatching {
                val res = repository.requestData(practiceId)
                res.diyPracticeDetail.toCustomReadHearUiModel()
            }.getOrNull()

            if (latestUiModel?.sentenceList?.all {
                    it.getAiAudioUrlByVoice(getVoiceId()) != null
                } == true) {
                onSuccess(latestUiModel)
                return
            }

            delay(1000)
        }

        onExhausted()
    }

    /**
     * Same polling as fetchPracticeWithRetry, but it succeeds once no sentence has a blank
     * translation; on exhaustion, timeoutHandler runs instead.
     */
    private suspend fun fetchUntilTranslated(
        applier: suspend (CustomReadHearUiModel) -> Unit,
        timeoutHandler: suspend () -> Unit
    ) {
        repeat(99) {
            val latestUiModel = runCatching {
                val res = repository.requestData(practiceId)
                res.diyPracticeDetail.toCustomReadHearUiModel()
            }.getOrNull()

            if (latestUiModel?.sentenceList?.all { !it.translation.isBlank() } == true) {
                applier(latestUiModel)
                return
            }

            delay(1000)
        }

        timeoutHandler()
    }

    /**
     * False on an empty list, so load then skips translation polling.
     */
    private fun shouldSyncTranslation(): Boolean =
        getHearSentences().any { it.translation.isBlank() }

    /**
     * Only translations are copied, matched by index; a sentence with no counterpart gets an empty
     * translation. Audio URLs are recomputed from the updated objects.
     */
    private fun updateSentenceList(sentences: List<HearSentenceUiModel>) {
        val hearSentences = getHearSentences().mapIndexed { index, sentence ->
            val uiModel = sentences.getOrNull(index)?.translation.orEmpty()
            sentence.apply {
                translation = uiModel
            }
        }

        _hearSentences.value = hearSentences
        _audioUrls.value = hearSentences.mapNotNull {
            it.getAiAudioUrlByVoice(getVoiceId())
        }
    }

    /**
     * Order matters. URLs and downloads are checked before any media item is built,
     * buildMediaItems must run before measureDurations, and timelines are assigned only after
     * durations are known. Either early return leaves status at Loading and asks the UI to
     * download.
     */
    internal suspend fun prepareAudioTimeline() {
        if (hasMissingAudio()) {
            _loadStatus.value = LoadStatus.Loading
            _downloadRequired.value = true
            return
        }

        // The download index is looked up by the URL string used as the download id; a null entry
        // or any state other than completed stops preparation.
        for (url in collectAudioUrls()) {
            val dl = DownloadHolder.downloadManager.downloadIndex.getDownload(url)
            
            if (dl == null || dl.state != Download.STATE_COMPLETED) {
                _loadStatus.value = LoadStatus.Loading
                _downloadRequired.value = true
                return
            }
        }

        buildMediaItems(customReadHearUiModel)

        val cachedSentences = repository.loadSentencesByVoice(practiceId, getVoiceId())
        if (cachedSentences.isNotEmpty()) {
            // associate keeps the last duration if two cached rows share a sentence id.
            val durationMap = cachedSentences.associate { it.sentenceId to it.durationMs }
            val timeline = assignTimelines(getHearSentences(), durationMap)
            _sentenceIds.value = timeline
            _completed.value = Unit
        } else {
            val voiceId = getVoiceId()
            val sentences = getHearSentences()
            // Measurement suspends per sentence; it runs under the IO dispatcher while the players
            // run on their own threads.
            val durationMap = withContext(Dispatchers.IO) {
                measureDurations(sentences)
            }
            val timeline = assignTimelines(sentences, durationMap)
            
            saveSentences(sentences, repository, practiceId, voiceId)
            
            _sentenceIds.value = timeline
            _completed.value = Unit
        }
    }

    /**
     * Reads the voice id from the current settings through a chain of nullable fields.
     */
    private fun getVoiceId() =  _settings.value?.setting?.voiceName?.id.orEmpty()

    /**
     * Converts the app logo once to PNG bytes shared as artwork by every item. It then builds a
     * MediaItem for each sentence whose download exists and has not failed, using the fields of
     * the download request.
     */
    private fun buildMediaItems(uiModel: CustomReadHearUiModel) {
        val totalSize = getHearSentences().size

        val context = Utils.getApp()
        val drawable = ContextCompat.getDrawable(context, R.drawable.logo)
        val bitmap = drawable?.let { d ->
            when {
                // An existing bitmap is reused without copying.
                d is BitmapDrawable && d.bitmap != null -> d.bitmap
                else -> {
                    val config =
                        if (d.opacity != -1) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565

                    val width = d.intrinsicWidth
                    val height = d.intrinsicHeight

                    // A drawable with no intrinsic size, reported as zero or less, is drawn onto a
                    // 1×1 bitmap.
                    val resultBitmap = if (width > 0 && height > 0) {
                        Bitmap.createBitmap(width, height, config)
                    } else {
                        Bitmap.createBitmap(1, 1, config)
                    }

                    val canvas = Canvas(resultBitmap)
                    d.setBounds(0, 0, canvas.width, canvas.height)
                    d.draw(canvas)
                    resultBitmap
                }
            }
        }

        val artworkData = bitmap?.let { bmp ->
            ByteArrayOutputStream().use { out ->
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out)
                out.toByteArray()
            }
        }
        // The artist text shows the position, for example "3/10" for the third of ten sentences.
        getHearSentences().forEachIndexed { index, sentence ->
            val artistText = "${index + 1}/$totalSize"
            // The URL for the current voice becomes a Uri key into the download map. A missing or
            // failed download leaves the sentence's existing mediaItem as it was.
            val downloadRequest = sentence.getAiAudioUrlByVoice(getVoiceId())?.toUri()
                ?.let {
                    downloadTracker.downloads[it]
                }
                ?.takeIf { it.state != Download.STATE_FAILED }
                ?.request
            downloadRequest?.let {

                // Building from the download request keeps its id, URI, custom cache key, MIME
                // type and stream keys, so the player resolves the same cached content.
                val mediaItem =
                    MediaItem.Builder().setMediaId(it.id).setUri(it.uri)
                        .setCustomCacheKey(it.customCacheKey).setMimeType(it.mimeType)
                        .setStreamKeys(it.streamKeys).setMediaMetadata(
                            MediaMetadata.Builder().setArtworkData(
                                artworkData!!, MediaMetadata.PICTURE_TYPE_FILE_ICON
                            )
                                .setTitle(uiModel.title).setArtist(artistText).build()
                        ).build()

                sentence.mediaItem = mediaItem
            }
        }
    }

    /**
     * Measures the sentences one at a time. Each gets a fresh ExoPlayer on its own HandlerThread,
     * which is prepared but not played. The coroutine resumes with the first real window duration
     * and then releases the player and thread. Errors, empty timelines and unknown durations all
     * give 0.
     */
    private suspend fun measureDurations(
        sentences: List<HearSentenceUiModel>
    ): Map<String, Long> {
        val result = mutableMapOf<String, Long>()
        
        for (sentence in sentences) {
            // The top activity is the context for every player built here.
            val activity: Activity = ActivityUtils.getTopActivity()
            // Depends on buildMediaItems having set an item for every sentence.
            val mediaItem = sentence.mediaItem!!
            val durationMs = suspendCancellableCoroutine<Long> { continuation ->
                val threadName = "ExoPlayerThread_${mediaItem.mediaId}_${System.nanoTime()}"
                
                // Each measurement has its own looper; the player is built on it, so all listener
                // callbacks arrive on this thread.
                val handlerThread = HandlerThread(threadName).apply { start() }
                val looper = handlerThread.looper
                val handler = Handler(looper)
                
                var player: ExoPlayer? = null
                
                val listener = object : Player.Listener {
                    // Guarded by the listener's monitor, which safeResume and the player-creation
                    // block both hold.
                    private var hasResumed = false
                    
                    // Runs its body once, whether called from a player callback or from
                    // cancellation on another thread. It resumes only an active continuation,
                    // treats null as 0, and then releases the player and stops the thread.
                    fun safeResume(value: Long? = null) {
                        synchronized(this) {
                            if (!hasResumed) {
                                hasResumed = true
                                // Resume coroutine first (this resumes the suspendCancellableCoroutine)
                                if (continuation.isActive) {
                                    continuation.resume(value ?: 0L)
                                }
                                // Then cleanup player and thread (only once)
                                player?.release()
                                handlerThread.quitSafely()
                            }
                        }
                    }
                    
                    // Both branches end in safeResume: an active continuation gets 0, and a
                    // cancelled one just gets cleanup.
                    override fun onPlayerError(error: PlaybackException) {
                        if (!hasResumed && continuation.isActive) {
                            safeResume(null)
                        } else if (!hasResumed && !continuation.isActive) {
                            // Continuation already cancelled, just cleanup
                            safeResume(null)
                        }
                    }
                    
                    // Called as the source resolves; the coroutine resumes only once a
                    // non-placeholder window appears.
                    override fun onTimelineChanged(timeline: androidx.media3.common.Timeline, reason: Int) {
                        if (!hasResumed && continuation.isActive) {
                            // Check if timeline is empty
                            if (timeline.isEmpty) {
                                safeResume(0L)
                                return
                            }
                            
                            val window = Timeline.Window()
                            // Only the first window counts. While it is still a placeholder,
                            // nothing happens and the next timeline change is awaited.
                            timeline.getWindow(timeline.getFirstWindowIndex(false), window)
                            // Placeholder windows are ignored
                            if (!window.isPlaceholder) {
                                // A duration ExoPlayer cannot determine, such as for a live
                                // stream, becomes 0.
                                if (window.durationMs != C.TIME_UNSET) {
                                    safeResume(window.durationMs)
                                } else {
                                    safeResume(0L)
                                }
                            }
                        } else if (!hasResumed && !continuation.isActive) {
                            // Continuation already cancelled, just cleanup
                            safeResume(null)
                        }
                    }
                }
                
                // Posted so the player is created on its own looper thread. Holding the listener
                // lock means cancellation cannot run safeResume in the middle of this block, and a
                // cancelled continuation skips creating the player.
                handler.post {
                    synchronized(listener) {
                        if (continuation.isActive) {
                            player = ExoPlayer.Builder(activity)
                                .setLooper(looper)
                                .build()
                                .apply {
                                    setMediaItem(mediaItem)
                                    addListener(listener)
                                    prepare()
                                }
                        }
                    }
                }
                
                // Cancellation releases the player and quits the thread through the same once-only
                // path.
                continuation.invokeOnCancellation {
                    listener.safeResume()
                }
            }
            
            // Keyed by sentence id, matching how assignTimelines and the cached path look
            // durations up.
            result[sentence.sentenceId] = durationMs
        }
        return result
    }
    
    /**
     * Falls back to normal speed, 1.0, when there are no settings or no selected speed.
     */
    fun getPlaybackSpeed(): Float {
        return _settings.value?.selectedNewSpeed?.speed?.toFloat() ?: 1.0f
    }
    
    val speed: Float get() = getPlaybackSpeed()

    fun getPlayingIndex(): Int = _playingIndex.value ?: 0
    
    /**
     * False for an empty list; true if even one sentence lacks a URL for the current voice.
     */
    internal fun hasMissingAudio(): Boolean =
        getHearSentences().any { it.getAiAudioUrlByVoice(getVoiceId()) == null }
    
    /**
     * Same filter as _audioUrls, but taken from the current sentence list.
     */
    internal fun collectAudioUrls(): List<String> =
        getHearSentences().mapNotNull { it.getAiAudioUrlByVoice(getVoiceId()) }

    companion object {
        // Lays the sentences end to end and returns the total duration in ms
        @JvmStatic
        fun assignTimelines(sentences: List<HearSentenceUiModel>, id2DurationMs: Map<String, Long>): Long {
            // Example: durations 1200 and 800, plus a third sentence with no entry, give [0,1200],
            // [1200,2000] and [2000,2000] with a length of 0, and 2000 is returned.
            var start = 0L
            for (sentence in sentences) {
                val duration = id2DurationMs[sentence.sentenceId] ?: 0L
                val end = start + duration
                sentence.timeLine = AudioTimeLine(start, end, duration)
                start = end
            }
            return start
        }
    }
}
