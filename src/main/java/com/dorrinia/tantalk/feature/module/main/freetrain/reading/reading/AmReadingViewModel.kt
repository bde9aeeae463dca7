package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.core.base.LiveEvent
import com.dorrinia.tantalk.feature.module.main.basics.readalong.recording.ReadAlongCountdownTimer
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.VoiceRecorder
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.SpeechCallback
import com.dorrinia.tantalk.feature.usecase.appsetting.AppSettingUseCase
import com.dorrinia.tantalk.feature.usecase.dialogconfig.SystemConfigRepository
import com.dorrinia.tantalk.model.BottomDialogConfig
import com.dorrinia.tantalk.model.DailySentence
import com.dorrinia.tantalk.model.LoadStatus
import app.media.GsonHolder
import app.media.AudioPlayer
import app.media.AudioPlayerManager
import kotlinx.coroutines.Job
import app.settings.AppSettings
import app.settings.DailySentenceListTypeToken
import dates.DateUtils
import java.util.ArrayList
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.LinkedHashMap
import java.util.TimeZone

class AmReadingViewModel(application: Application) : BaseAndroidViewModel(application) {
    internal val sentenceRepository = ReadingRepository()
    /**
     * Maps year, then month (zero-based Calendar.MONTH), to that month's sentences. Insertion
     * order fixes the order of the flattened list.
     */
    private val sentencesByMonth = LinkedHashMap<Int, LinkedHashMap<Int, List<DailySentence>>>()

    private val _sentenceList = MutableLiveData<List<DailySentence>>()
    val sentenceList: MutableLiveData<List<DailySentence>> = _sentenceList

    private val _detailStatus = MutableLiveData<LoadStatus<ReadingState>>()
    val detailStatus: MutableLiveData<LoadStatus<ReadingState>> = _detailStatus

    private val _pagerState = MutableLiveData<DataEvent>(RecordFilterDefaults)
    val pagerState: MutableLiveData<DataEvent> = _pagerState

    /**
     * Fixed zone used for date reasoning, independent of the device zone.
     */
    val timeZone = TimeZone.getTimeZone("Asia/Shanghai")

    internal val scope = AudioPlayer(viewModelScope)

    private val _detail = MutableLiveData<ReadingData>()
    val detail: MutableLiveData<ReadingData> = _detail

    private val _audio = MutableLiveData<String>()
    val audio: MutableLiveData<String> = _audio

    private val _recording: MutableLiveData<Boolean> = MutableLiveData()
    val recording: MutableLiveData<Boolean> = _recording
    private val recorder = ReadAlongCountdownTimer(this, 5)

    val chatSession = VoiceRecorder.instance

    /** Amplitude of the running recording, polled by pollAmplitude. */
    val playingAmplitude = MutableLiveData<Double>()

    private val _chat: MutableLiveData<String> = MutableLiveData()
    val chat: MutableLiveData<String> = MutableLiveData()

    private val _chatState: MutableLiveData<String> = MutableLiveData()
    val chatState: MutableLiveData<String> = _chatState

    private var detailJob: Job? = null
    var loadJob: Job? = null
    var previousMonthsLoaded = 0

    private val _stopped = MutableLiveData<Boolean>()
    val stoppedLive: MutableLiveData<Boolean> = _stopped

    private val _dialog = MutableLiveData<LoadStatus<*>?>()
    val dialog: MutableLiveData<LoadStatus<*>?> = _dialog

    private val _error = MutableLiveData<Boolean?>()
    val errorLive: MutableLiveData<Boolean?> = _error

    private val _progress = MutableLiveData<LoadStatus<*>?>()
    val progress: MutableLiveData<LoadStatus<*>?> = _progress

    val dialogConfigUseCase = SystemConfigRepository()
    val _config = MutableLiveData<String>()

    private val _configState = MutableLiveData<BottomDialogConfig?>()
    val configState: MutableLiveData<BottomDialogConfig?> = _configState

    val appSettingUseCase = AppSettingUseCase()
    private val _navigation = LiveEvent<String>()
    val navigation: LiveEvent<String> = _navigation

    /**
     * Restores the saved current and previous month from settings only when a calendar time was
     * saved. A missing or malformed JSON entry leaves that month uncached.
     */
    init {
        val settings = AppSettings.getInstance()
        val calendarTime = settings.getCalendarTimeMills
        if (calendarTime != 0L) {
            val calendar = GregorianCalendar()
            calendar.timeInMillis = calendarTime

            val currentMonthData = settings.currentMonthSentences
            var currentList: List<DailySentence>? = null
            if (currentMonthData.isNotEmpty()) {
                currentList = runCatching {
                    GsonHolder.gson.fromJson<List<DailySentence>>(
                        currentMonthData,
                        DailySentenceListTypeToken().type
                    )
                }.getOrNull()
            }

            val lastMonthData = AppSettings.getInstance().lastMonthSentences
            var lastList: List<DailySentence>? = null
            if (lastMonthData.isNotEmpty()) {
                lastList = runCatching {
                    GsonHolder.gson.fromJson<List<DailySentence>>(
                        lastMonthData,
                        DailySentenceListTypeToken().type
                    )
                }.getOrNull()
            }
            // The current month is stored before the previous one, so it comes first in the
            // flattened list.
            storeMonth(calendar, currentList)
            // Steps the same calendar back one month, which also rolls January back into December
            // of the prior year.
            calendar.add(GregorianCalendar.MONTH, -1)
            storeMonth(calendar, lastList)
            flattenSentences()
        }
    }


    fun cancelScope() {
        scope.stop()
    }

    fun stopChat() {
        chatSession.listener = null
        recorder.cancel()
        chatSession.stopRecording()
        _stopped.value = true
    }

    internal suspend fun cacheMonthSentences(calendar: GregorianCalendar) {
        val calTime = calendar.time
        val sentenceList = sentenceRepository.fetchDailySentenceList(calTime)
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        // Replaces any list already held for that month.
        sentencesByMonth.getOrPut(year) { LinkedHashMap() }[month] = sentenceList
    }

    internal fun isMonthCached(calendar: GregorianCalendar): Boolean {
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        // A month is cached only when a list is stored for it, and an empty list still counts as
        // cached.
        return sentencesByMonth[year]?.get(month) != null
    }

    private fun storeMonth(calendar: GregorianCalendar, list: List<DailySentence>?) {
        // A null list, meaning nothing was restored, leaves the map unchanged.
        if (list == null) return
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        sentencesByMonth.getOrPut(year) { LinkedHashMap() }[month] = list
    }


    /**
     * Null unless the detail status is a Success whose data is a ReadingStateHolder.
     */
    fun currentDetail(): ReadingData? =
        ((detailStatus.value as? LoadStatus.Success<*>)?.data as? ReadingStateHolder)?.getState()

    fun playAudio(activity: AppCompatActivity, player: AudioPlayer?, audioUrl: String) {
        BaseUtils.launchInViewModelScope(this) {
            // The url doubles as the audio id, so a second tap on the same audio toggles it.
            AudioPlayerManager.playFile(activity, audioUrl, 1.0, audioUrl, player)
        }
    }

    /**
     * Concatenates months in map order, by year and then by month within each year, and publishes
     * the result as the sentence list.
     */
    fun flattenSentences() {
        val flat = ArrayList<DailySentence>()
        for ((_, monthMap) in sentencesByMonth) {
            val monthList = ArrayList<DailySentence>()
            for ((_, list) in monthMap) monthList.addAll(list)
            flat.addAll(monthList)
        }
        _sentenceList.value = flat
    }

    /**
     * Does nothing when no detail is loaded. Otherwise it fetches fresh detail for the same
     * sentence, writes it back into the holder and republishes it.
     */
    suspend fun refreshCurrentDetail() {
        val data = currentDetail() ?: return
        val sentenceId = data.dailySentence.sentenceId
        val updatedDetail = sentenceRepository.fetchDailySentenceDetail(sentenceId)
        val updatedData = ReadingData(data.dailySentence, updatedDetail)

        ((_detailStatus.value as? LoadStatus.Success<*>)?.data as? ReadingStateHolder)?.setState(updatedData)
        currentDetail()?.let { _detail.value = it }
    }

    companion object {
        internal suspend fun loadPreviousMonths(
            vm: AmReadingViewModel,
            calendar: GregorianCalendar
        ) {
            // Visits the given month and the two before it, fetching only those not yet cached.
            repeat(3) {
                if (!vm.isMonthCached(calendar)) {
                    vm.cacheMonthSentences(calendar)
                }
                calendar.add(GregorianCalendar.MONTH, -1)
            }
            // Three steps back and then two forward leave the caller's calendar one month earlier
            // than it started.
            calendar.add(GregorianCalendar.MONTH, 2)
        }

        internal suspend fun loadSentenceForDate(
            vm: AmReadingViewModel,
            calendar: GregorianCalendar
        ): ReadingData? {
            val year = calendar.get(GregorianCalendar.YEAR)
            val month = calendar.get(GregorianCalendar.MONTH)
            // Returns null when the month is not cached or has no sentence dated on that day.
            val sentences = vm.sentencesByMonth[year]?.get(month) ?: return null
            val sentence = sentences.firstOrNull { DateUtils.isSameDay(it.date, calendar.time) }
                ?: return null
            val sentenceId = sentence.sentenceId
            val detail = vm.sentenceRepository.fetchDailySentenceDetail(sentenceId)

            return ReadingData(sentence, detail)
        }

        internal fun compareDates(
            vm: AmReadingViewModel,
            current: GregorianCalendar,
            target: GregorianCalendar
        ): ReadingState {
            // Compares by year, then by day of year, so the same day gives the current state and
            // any later day gives the future state.
            return when {
                target.get(GregorianCalendar.YEAR) < current.get(GregorianCalendar.YEAR) ->
                    PastReadingState()

                target.get(GregorianCalendar.YEAR) <= current.get(GregorianCalendar.YEAR) &&
                        target.get(GregorianCalendar.DAY_OF_YEAR) < current.get(GregorianCalendar.DAY_OF_YEAR) ->
                    PastReadingState()

                target.get(GregorianCalendar.YEAR) <= current.get(GregorianCalendar.YEAR) &&
                        target.get(GregorianCalendar.DAY_OF_YEAR) <= current.get(GregorianCalendar.DAY_OF_YEAR) ->
                    CurrentReadingState()

                else -> FutureReadingState
            }
        }
    }

    /** Whether the sentence audio is playing. */
    val playing = MutableLiveData<Boolean>()

    /** Path of the last finished take. */
    val chatLive: MutableLiveData<String> = _chat

    /**
     * Starts a take of the current sentence, or ends the running one. The finished file is kept on
     * the detail and uploaded for scoring; the result arrives in [dialog].
     */
    fun startRecord() {
        if (chatSession.isRecording) {
            recorder.cancel()
            chatSession.stopRecording()
            return
        }
        chatSession.listener = object : SpeechCallback {
            override fun onStart() {}

            override fun onAudio(data: ByteArray?) {}

            override fun onText(text: String?) {
                recorder.cancel()
                _recording.postValue(false)
                if (text == null) return
                _chat.postValue(text)
                BaseUtils.launchInViewModelScope(this@AmReadingViewModel) {
                    currentDetail()?.dailySentenceDetail?.recording = text
                    UploadReadingRecording(this@AmReadingViewModel, text)()
                }
            }

            override fun onError(error: Throwable?) {
                recorder.cancel()
                _recording.postValue(false)
                _chatState.postValue(error?.message.orEmpty())
            }
        }
        chatSession.startRecording()
        if (chatSession.isRecording) {
            _recording.value = true
            recorder.start()
            BaseUtils.launchInViewModelScope(this) { pollAmplitude(this) }
        }
    }
}
