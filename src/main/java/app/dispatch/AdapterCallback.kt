/*
 * Routes recorder, paging, calendar, dialog and preference events to one screen or view model,
 * chosen by kind and held in target. Each interface method switches on kind, casts target to the
 * type that kind expects, and forwards the event. The speech events run in order: onStart sets up
 * per-recording state, onAudio streams chunks, and onText or onError ends the recording. target
 * must be set, by the second constructor or the field, before any callback fires, and its type
 * must match kind, or the cast throws ClassCastException.
 */
package app.dispatch

import android.content.Intent
import android.content.SharedPreferences
import android.util.Log
import android.view.View
import androidx.core.view.isVisible
import app.aicall.ConnectionTask
import app.media.AudioPlayerManager
import com.aliyun.auikits.aicall.AUIAICallInCallActivity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThrowableUtils
import com.chad.library.adapter.base.loadState.trailing.TrailingLoadStateAdapter
import com.dorrinia.tantalk.core.base.DismissListener
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.core.widget.calendarview.CalendarDate
import com.dorrinia.tantalk.core.widget.calendarview.CalendarView
import com.dorrinia.tantalk.feature.module.main.basics.readalong.ReadAlongActivity
import com.dorrinia.tantalk.feature.module.main.basics.readalong.recording.handleRecordingError
import com.dorrinia.tantalk.feature.module.main.basics.readalong.recording.RecordingViewModel
import com.dorrinia.tantalk.feature.module.main.basics.readalong.recording.restartRecording
import com.dorrinia.tantalk.feature.module.main.basics.readalong.recording.updateWavPath
import com.dorrinia.tantalk.feature.module.main.basics.spoken.SpokenFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.FreeTrainFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ChatViewModel
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.SendWavCoroutine
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.SpeechCallback
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.VolumeMonitor
import com.dorrinia.tantalk.feature.module.main.freetrain.chatscenes.ChatScenesActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.edit.EditPracticeFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.notification.NotificationActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.notification.loadNotificationsPage
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.AmReadingDetailViewModel
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.remediation.RemediationViewModel
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.AmReadingActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.AmReadingViewModel
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.pollAmplitude
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.loadReadingByDate
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.RecordFilterDefaults
import com.dorrinia.tantalk.feature.module.main.freetrain.readingreviewlist.ReadingReviewListActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.readscenes.ReadScenesActivity
import com.dorrinia.tantalk.model.SectionType
import com.tencent.bugly.crashreport.CrashReport
import org.json.JSONObject
import socket.MessageType2

// kind selects which wrapped target and behaviour this shared callback uses
class AdapterCallback(val kind: Int) : DismissListener, SpeechCallback,
    TrailingLoadStateAdapter.OnTrailingListener, CalendarView.OnCalendarSelectListener, () -> Unit {
    /**
     * Runs the primary constructor first, then stores the object the callbacks will cast and
     * drive.
     */
    constructor(target: Any?, kind: Int) : this(kind) { this.target = target }

    private fun discardFrame(bytes: ByteArray) {}
    private fun discardChunk(bytes: ByteArray) {}
    private fun discardPayload(bytes: ByteArray) {}
    private fun discardBuffer(bytes: ByteArray) {}
    private fun releaseState() {}
    private fun resetState() {}

    @JvmField
    var target: Any? = null

    /** Kind 10 holds the WelcomeActivity; the agreement dialog reads it here. */
    val activity: Any?
        get() = target

    /** Kind 11: the finish-exercises button closes the read-along screen. */
    fun handle(view: View) {
        (target as ReadAlongActivity).finish()
    }

    /** Kind 19: a sentence edit refreshes the editor's finish button. */
    override fun invoke() {
        (target as EditPracticeFragment).updateFinishButton()
    }

    /**
     * Gets the finished recording's result string. Kind 12, 15, 21 and 22 each handle it their own
     * way. Any other kind treats target as an AmReadingViewModel and posts the string to its chat
     * LiveData.
     */
    override fun onText(result: String) {
        when (kind) {
            // The path update runs as a coroutine in the view model's scope, so this callback
            // returns without waiting for it.
            12 -> {
                val viewModel = (target as RecordingViewModel)
                launchInViewModelScope(viewModel) { updateWavPath(viewModel, result) }
            }

            // SendWavCoroutine is passed as the coroutine body; it receives the view model and the
            // result to send.
            15 -> {
                val viewModel = (target as ChatViewModel)
                launchInViewModelScope(viewModel, SendWavCoroutine(viewModel, result))
            }

            21 -> {
                val viewModel = (target as AmReadingDetailViewModel)
                // The view model is the recorder's listener itself: its onText keeps the path.
                viewModel.filePath = result
                viewModel.onText(result)
            }

            // The path is stored before progressLiveData gets true, so observers reacting to that
            // signal can already read audioPath. postValue is safe from a background thread.
            22 -> {
                val viewModel = (target as RemediationViewModel)
                viewModel.audioPath = result
                viewModel.progressLiveData.postValue(true)
            }

            else -> {
                (target as AmReadingViewModel).chat.postValue(result)
            }
        }
    }

    /**
     * Called when the list reaches its end and needs the next page. Kind 13 reloads spoken pages
     * for the fragment's tag, kind 20 loads notifications, and any other kind reloads reviews.
     * Passing false to the loaders appears to mean "not a refresh".
     */
    override fun onLoad() {
        when (kind) {
            13 -> {
                (target as SpokenFragment).let { spokenFragment ->
                    spokenFragment.viewModel.loadSpokenPages(
                        spokenFragment.spokenTag, false
                    )
                }
            }

            20 -> {
                val viewModel = (target as NotificationActivity).viewModel
                viewModel.launchInViewModelScope { viewModel.loadNotificationsPage(false) }
            }

            else -> {
                val defaultValue = ReadingReviewListActivity.defaultValue
                (target as ReadingReviewListActivity).viewModel.loadReviews()
            }
        }
    }

    /**
     * Only kind 15 handles streamed audio; every other kind drops the chunk.
     */
    override fun onAudio(bytes: ByteArray?) {
        when (kind) {
            15 -> {
                val viewModel = (target as ChatViewModel)
                val manager = viewModel.socketManager
                val type = MessageType2.AUDIO_STREAM.value
                // If no audio id is set yet, the chunk is sent with an empty uuid.
                val audioUuid = viewModel.currentAudioId ?: ""
                // The postfix increment reads the counter first, then advances it. After onStart
                // resets speakCount to 0, the first chunk gets index 0, the second gets 1, and so
                // on.
                val sequence = viewModel.speakCount++
                val payload = JSONObject()
                payload.put("uuid", audioUuid)
                payload.put("stream", bytes)
                payload.put("index", sequence)
                // The payload goes out as an AUDIO_STREAM message with fields uuid, stream and
                // index. No acknowledgement callback is passed.
                manager.emit(type, payload, null)
            }

            else -> {}
        }
    }

    /**
     * target must be a SharedPreferences here. A key that was never saved reads as false.
     */
    fun readFlag(key: String): Boolean {
        return (target as SharedPreferences).getBoolean(key, false)
    }

    /**
     * Out-of-range calendar picks are ignored.
     */
    override fun onCalendarOutOfRange(date: CalendarDate?) {}

    /**
     * A null date does nothing. Otherwise it stops any playback, resets the reading screen's UI to
     * match the picked date, and starts loading that date's reading.
     */
    override fun onCalendarSelect(date: CalendarDate?, isClick: Boolean) {
        if (date == null) return
        // Each shared player field is cleared after it is stopped, so the next playback starts
        // from a clean state. The listener gets onStop before the player is released.
        AudioPlayerManager.audioId = null
        AudioPlayerManager.timer?.cancel()
        AudioPlayerManager.timer = null
        AudioPlayerManager.listener?.onStop()
        AudioPlayerManager.listener = null
        AudioPlayerManager.player?.release()
        AudioPlayerManager.player = null

        (target as AmReadingActivity).let { activity ->
            if (isClick) activity.binding.scrollView.post { activity.binding.scrollView.scrollTo(0, 0) }
            // The back button appears only when the picked day is not today. A user click also
            // scrolls to the top, posted so it runs after the current layout pass.
            activity.binding.buttonBack.isVisible = !date.isCurrentDay
            activity.updateMonthTitle(date.year, date.month)
            activity.updateCalendarArrows(date.year, date.month)
            // Jumps to the first page without animation, and only when the pager is not already on
            // it.
            if (activity.binding.viewPager2Reading.currentItem != 0) {
                activity.binding.viewPager2Reading.setCurrentItem(0, false)
            }
            // The record filter returns to its defaults, so a new date never keeps the previous
            // date's filter.
            activity.readingViewModel.pagerState.setValue(RecordFilterDefaults)
            val model = activity.readingViewModel
            // As in loadSentence: the load in flight is cancelled, so the last pick wins.
            model.loadJob?.cancel()
            model.loadJob = launchInViewModelScope(model) { model.loadReadingByDate(date.year, date.month, date.day, true) }
        }
    }

    /**
     * A chat section opens the chat scenes screen; any other section type opens the read scenes
     * screen.
     */
    fun onSectionClick(type: SectionType) {
        (target as FreeTrainFragment).let { fagment ->
            if (type is SectionType.ChatSectionType) {
                // If the fragment has no activity, the safe call skips the launch.
                fagment.activity?.startActivity(Intent(fagment.activity,ChatScenesActivity::class.java))
            } else {
                fagment.activity?.startActivity(Intent(fagment.activity,ReadScenesActivity::class.java))
            }
        }
    }

    /**
     * target is a ConnectionTask whose own target is the in-call activity. Dismissing closes that
     * call screen.
     */
    override fun onDismiss() {
        ((target as ConnectionTask).target as AUIAICallInCallActivity).finish()
    }

    /**
     * A failed page load is retried with the same request onLoad would send for each kind.
     */
    override fun onFailRetry() {
        when (kind) {
            13 -> {
                (target as SpokenFragment).let { spokenFragment ->
                    spokenFragment.viewModel.loadSpokenPages(
                        spokenFragment.spokenTag, false
                    )
                }
            }

            20 -> {
                val viewModel = (target as NotificationActivity).viewModel
                viewModel.launchInViewModelScope { viewModel.loadNotificationsPage(false) }
            }

            else -> {
                val defaultValue = ReadingReviewListActivity.defaultValue
                (target as ReadingReviewListActivity).viewModel.loadReviews()
            }
        }
    }

    /**
     * Writes one boolean under key for readFlag to read back later.
     */
    fun saveFlag(key: String, isVis: Boolean) {
        val editor = (target as SharedPreferences).edit()
        editor.putBoolean(key, isVis)
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a readFlag right after sees the new value.
        editor.apply()
    }

    /**
     * Every branch dereferences t with !!, so a null throwable throws NullPointerException.
     */
    override fun onError(t: Throwable?) {
        when (kind) {
            12 -> {
                val viewModel = (target as RecordingViewModel)
                // Captures the throwable before launching, so the coroutine handles this exact
                // error.
                val error = t!!
                launchInViewModelScope(viewModel) { handleRecordingError(error, viewModel) }
            }

            15 -> {
                // Release builds report the exception to Bugly; debug builds print the stack
                // trace. Kinds 15, 21, 22 and the default kind all repeat this report-then-log
                // step before passing the error on.
                if (!AppUtils.isAppDebug()) {
                    CrashReport.postCatchedException(t)
                } else {
                    t?.printStackTrace()
                }
                // The full stack trace is also logged at ERROR level under the tag "Exception",
                // whatever the build type.
                LogUtils.log(Log.ERROR, "Exception", ThrowableUtils.getFullStackTrace(t!!))

                (target as ChatViewModel).dismissEvent.postValue(t)
            }

            21 -> {
                if (!AppUtils.isAppDebug()) {
                    CrashReport.postCatchedException(t)
                } else {
                    t?.printStackTrace()
                }
                LogUtils.log(Log.ERROR, "Exception", ThrowableUtils.getFullStackTrace(t!!))

                (target as AmReadingDetailViewModel).onError(t)
            }

            22 -> {
                if (!AppUtils.isAppDebug()) {
                    CrashReport.postCatchedException(t)
                } else {
                    t?.printStackTrace()
                }
                LogUtils.log(Log.ERROR, "Exception", ThrowableUtils.getFullStackTrace(t!!))

                (target as RemediationViewModel).statusLiveData.postValue(t)
            }

            else -> {
                if (!AppUtils.isAppDebug()) {
                    CrashReport.postCatchedException(t)
                } else {
                    t?.printStackTrace()
                }
                LogUtils.log(Log.ERROR, "Exception", ThrowableUtils.getFullStackTrace(t!!))

                (target as AmReadingViewModel).chatState.postValue(t.message)
            }
        }
    }

    /**
     * Called when recording begins. Kinds 21 and 22 need no setup.
     */
    override fun onStart() {
        when (kind) {
            12 -> {
                val viewModel = (target as RecordingViewModel)
                launchInViewModelScope(viewModel) { restartRecording(viewModel) }
            }

            15 -> {
                // Kind 15 records the start time and resets the chunk counter, so onAudio numbers
                // this recording's chunks from 0.
                val startTime = System.currentTimeMillis()
                val viewModel = (target as ChatViewModel).apply {
                    this.startTime = startTime
                    speakCount = 0
                }
                // Cancels any volume monitor still running before a new one starts, so only one
                // VolumeMonitor watches a recording.
                if (viewModel.job?.isActive == true) viewModel.job?.cancel()
                viewModel.job = launchInViewModelScope(viewModel, VolumeMonitor(viewModel))
            }

            21, 22 -> {}

            else -> {
                val viewModel = (target as AmReadingViewModel)
                // For the default kind, any running job in loadJob is cancelled and replaced by
                // amplitude polling. The polling receives its own coroutine scope.
                if (viewModel.loadJob?.isActive == true) viewModel.loadJob?.cancel()
                viewModel.loadJob = launchInViewModelScope(viewModel) { viewModel.pollAmplitude(this) }
            }
        }
    }

}
