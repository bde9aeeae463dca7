/*
 * Counts down one recording window and pushes the remaining time to the screen that owns it, then
 * ends that screen's recording when time runs out. The owner is stored untyped in counterObj, and
 * counterType selects both the cast and the action in onTick and onFinish, so the two must agree
 * or the cast throws ClassCastException. View-model owners get a 60200 ms window ticking each
 * second and receive whole seconds. Fragment owners get 61000 ms ticking every 50 ms and receive
 * formatted text plus a progress bar. Callers must call start(), and cancel() to stop early.
 */
package com.dorrinia.tantalk.feature.module.main.basics.readalong.recording

import android.os.CountDownTimer
import com.dorrinia.tantalk.core.base.BaseAndroidViewModel
import com.dorrinia.tantalk.core.base.BaseBottomDialogFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ChatViewModel
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail.CustomReadDetailViewModel
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.AskQuestionsFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.remediation.RemediationFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.AmReadingViewModel
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class ReadAlongCountdownTimer : CountDownTimer {

    // 计时器类型：0 RecordingViewModel，1 ChatViewModel，2 CustomReadDetailViewModel，
    // 3 AskQuestionsFragment，4 RemediationFragment，其他 AmReadingViewModel
    val counterType: Int

    val counterObj: Any

    constructor(viewModel: BaseAndroidViewModel, counterType: Int) : super(60200, 1000){
        this.counterType = counterType
        counterObj = viewModel
    }

    /**
     * Ticks of 50 ms move the progress bar in steps of about 50/61000 of its range.
     */
    constructor(fragment: BaseBottomDialogFragment, counterType: Int) : super(61000, 50){
        this.counterType = counterType
        counterObj = fragment
    }

    /**
     * Integer division truncates the remaining time, so 60200 ms left shows 60 and 59999 ms shows
     * 59.
     */
    override fun onTick(millisUntilFinished: Long) {
        when(counterType) {
            0 -> {
                (counterObj as RecordingViewModel).recordingEvent.value = (millisUntilFinished/ 1000).toInt()
            }
            1 -> {
                (counterObj as ChatViewModel).mutableScoreResult.value = (millisUntilFinished/ 1000).toInt()
            }
            2 -> {
                (counterObj as CustomReadDetailViewModel).countdownSeconds.value = (millisUntilFinished/ 1000).toInt()
            }
            3 -> {
                with(counterObj as AskQuestionsFragment) {
                    binding.tvRecordGuidance.text =
                        RemediationFragment.formatRemaining(millisUntilFinished.toDuration(DurationUnit.MILLISECONDS))
                    // Elapsed time is kept on the fragment's view model before progress is
                    // computed: 30500 ms left gives 30500 elapsed and progress 0.5, so the bar is
                    // set to half its max without animation.
                    viewModel.lastSyncTime = 61000L - millisUntilFinished
                    val progress = viewModel.lastSyncTime.toFloat() / 61000L
                    binding.recordingProgressIndicator.setProgressCompat(
                        (progress * binding.recordingProgressIndicator.max).toInt(),
                        false
                    )
                }

            }
            4 -> {
                with(counterObj as RemediationFragment) {
                    binding.tvRecordGuidance.text =
                        RemediationFragment.formatRemaining(millisUntilFinished.toDuration(DurationUnit.MILLISECONDS))
                    // Same arithmetic as type 3, with the elapsed time kept in vm.elapsedMillis.
                    vm.elapsedMillis = 61000L - millisUntilFinished
                    val progress = vm.elapsedMillis.toFloat() / 61000L
                    binding.recordingProgressIndicator.setProgressCompat(
                        (progress * binding.recordingProgressIndicator.max).toInt(),
                        false
                    )
                }

            }
            else -> {
                with(counterObj as AmReadingViewModel) {
                    // The counter is incremented once per tick, before the whole seconds left are
                    // posted.
                    previousMonthsLoaded++
                    recordingLive.value = (millisUntilFinished/ 1000).toInt()
                }
            }
        }
    }

    /**
     * CountDownTimer calls this only when the window runs out, not after cancel(); each branch
     * ends the recording or resets the state on its owner.
     */
    override fun onFinish() {
        when(counterType) {
            0 -> {
                (counterObj as RecordingViewModel).recorder.stopRecording()
            }
            1->{
                (counterObj as ChatViewModel).recognizer.stopRecording()
            }
            2 -> {
                (counterObj as CustomReadDetailViewModel).chatManager.stopRecording()
            }
            3->{
                (counterObj as AskQuestionsFragment).resetState()
            }
            4->{
                // Type 4 stops through the stopRecording function called on the
                // RemediationFragment class, with the fragment passed in.
                RemediationFragment.stopRecording(counterObj as RemediationFragment)
            }
            else->{
                (counterObj as AmReadingViewModel).chatSession.stopRecording()
            }
        }

    }
}
