package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading

import android.app.Activity
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.core.data.repository.mmkv.AppSettingsStore
import app.media.AudioPlayer as PlaybackController
import app.media.fromJson
import com.dorrinia.tantalk.feature.module.main.basics.exercises.ExerciseTimer
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ChatSession
import com.dorrinia.tantalk.feature.usecase.playaudio.AudioPlayer
import com.dorrinia.tantalk.model.DailySentence
import dates.DateUtils
import com.dorrinia.tantalk.ServiceLocator
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone
import kotlinx.coroutines.Job


class ReadingViewModel(application: Application) : BaseAndroidViewModel(application) {

  private val repository = SentenceRepository()

  /**
   * Keyed by year, then by Calendar.MONTH, which is zero-based (January is 0).
   */
  private val monthCache = mutableMapOf<Int, MutableMap<Int, List<DailySentence>>>()

  private val _sentences = MutableLiveData<List<DailySentence>>()
  val sentences: LiveData<List<DailySentence>> = _sentences

  private val _pendingUpdate = MutableLiveData<Any?>()
  val pendingUpdate: LiveData<Any?> = _pendingUpdate
  private val _filter = MutableLiveData<Any>(AllFilter)
  val filter: LiveData<Any> = _filter

  val timeZone: TimeZone = TimeZone.getTimeZone("Asia/Shanghai")

  private var pendingLoads = 0

  private var loadJob: Job? = null

  private var preloadJob: Job? = null

  /**
   * Restores the two persisted months: the saved time marks the current month, and the previous
   * month sits one month earlier. A saved time of zero means nothing was stored.
   */
  init {
    val cacheTime = AppSettingsStore.instance.currentMonthTimeMillis
    if (cacheTime != 0L) {
      val calendar = GregorianCalendar()
      calendar.timeInMillis = cacheTime

      val currentMonth = AppSettingsStore.instance.currentMonthJson.fromJson<List<DailySentence>>()
      val lastMonth = AppSettingsStore.instance.previousMonthJson.fromJson<List<DailySentence>>()

      cacheMonth(calendar, currentMonth)
      calendar.add(Calendar.MONTH, -1)
      cacheMonth(calendar, lastMonth)

      publishSentences()
    }
  }

  /**
   * Walks back over the given month and the two before it, loading only months not yet cached. The
   * calendar is shared and mutated: after three steps back it is moved forward two, so it ends one
   * month before where it started, e.g. May goes to April.
   */
  private suspend fun preloadMonths(calendar: GregorianCalendar) {
    repeat(3) {
      if (!isMonthCached(calendar)) {
        loadMonth(calendar)
      }
      calendar.add(Calendar.MONTH, -1)
    }
    calendar.add(Calendar.MONTH, 2)
  }

  /**
   * Returns null when the date's month is not cached or holds no sentence for that day; the detail
   * request is made only after a match.
   */
  private suspend fun fetchSentenceForDate(calendar: GregorianCalendar): SentenceState? {
    val sentence = monthCache[calendar.get(Calendar.YEAR)]
      ?.get(calendar.get(Calendar.MONTH))
      ?.firstOrNull { DateUtils.isSameDay(it.date, calendar.time) }
      ?: return null

    val detail = ServiceLocator.tantalkApi().getDailySentenceDetail(sentence.sentenceId).data
    return SentenceState(sentence, detail)
  }

  val audioPlayer = AudioPlayer()

  // current sentence 和 detail
  var currentSentence: SentenceState? = null
  private val _sentenceState = MutableLiveData<SentenceState>()
  val sentenceState: LiveData<SentenceState> = _sentenceState
  // 刷新当前句子的最新数据
  private suspend fun refreshDetail() {
    val cur = currentSentence ?: return
    val detail = ServiceLocator.tantalkApi().getDailySentenceDetail(cur.sentence.sentenceId).data
    currentSentence = SentenceState(cur.sentence, detail)
    _sentenceState.value = currentSentence
  }

  private val _pending = MutableLiveData<Any?>()
  val pending: LiveData<Any?> = _pending
  private val _progress = MutableLiveData<Any?>()
  val progress: LiveData<Any?> = _progress

  private val exerciseTimer = ExerciseTimer(this, 3)

  val chatSession = ChatSession()

  val chatReady = MutableLiveData<Any?>()
  val chatError = MutableLiveData<Any?>()
  private val _chatDone = MutableLiveData<Any?>()
  val chatDone: LiveData<Any?> = _chatDone

  val stopped = MutableLiveData<Boolean>()

  /**
   * Overwrites any list already cached for the same month.
   */
  private suspend fun loadMonth(calendar: GregorianCalendar) {
    val monthSentences = repository.fetchSentences(calendar.time)
    monthCache.getOrPut(calendar.get(Calendar.YEAR)) {
      mutableMapOf()
    }[calendar.get(Calendar.MONTH)] = monthSentences
  }

  private fun isMonthCached(calendar: GregorianCalendar): Boolean {
    return monthCache[calendar.get(Calendar.YEAR)]?.get(calendar.get(Calendar.MONTH)) != null
  }

  /**
   * A null list, such as a failed JSON parse, leaves the cache untouched.
   */
  private fun cacheMonth(calendar: GregorianCalendar, sentences: List<DailySentence>?) {
    if (sentences == null)
      return

    monthCache.getOrPut(calendar.get(Calendar.YEAR)) {
      mutableMapOf()
    }[calendar.get(Calendar.MONTH)] = sentences
  }

  /**
   * The listener is cleared before the session is closed, so callbacks during close are not
   * delivered.
   */
  fun stopReading() {
    chatSession.listener = null
    exerciseTimer.cancel()
    chatSession.close()
    stopped.value = true
  }

  private val _playing = MutableLiveData<Boolean>()
  val playing: LiveData<Boolean> = _playing
  val playError = MutableLiveData<Any?>()
  private val _audioUrl = MutableLiveData<Any?>()
  val audioUrl: LiveData<Any?> = _audioUrl
  var audioJob: Job? = null

  fun playAudio(activity: Activity, playback: PlaybackController?, audioUrl: String) {
    audioJob = launchInViewModelScope {
      activity.playAudioInternal(
        audioUrl,
        playback = playback
      )
    }
  }

  /**
   * Flattens every cached month into one list, ordered by map insertion order rather than by date.
   */
  private fun publishSentences() {
    _sentences.value = buildList {
      monthCache.forEach { (_, monthMap) ->
        monthMap.forEach { (_, list) ->
          addAll(list)
        }
      }
    }
  }
}
