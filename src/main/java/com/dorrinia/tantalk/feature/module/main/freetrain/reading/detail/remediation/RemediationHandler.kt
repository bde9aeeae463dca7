/*
 * Handler with two roles chosen by extra. With extra 0, each message updates the playback fraction
 * and the controls, then queues the next tick. With any other extra, msg.what selects between
 * starting a recording (0) and stopping it (1).
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.remediation

import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.os.Message
import app.dispatch.AdapterCallback
import com.blankj.utilcode.util.ColorUtils
import com.dorrinia.tantalk.R
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class RemediationHandler(private val fragment: RemediationFragment, looper: Looper, private val extra: Int) : Handler(looper) {

    override fun handleMessage(msg: Message) {
        when (extra) {
            0 -> {
                super.handleMessage(msg)
                // Float division. Position 30,000 of 60,000 ms gives 0.5. A duration of 0 yields
                // NaN or infinity instead of throwing.
                fragment.vm.playbackProgress.playingProgress =
                    fragment.player.currentPosition.toFloat() / fragment.player.duration
                fragment.updatePlayControls()
                // Each tick queues the next one a second later on progressHandler, so the loop
                // repeats while those messages stay queued.
                fragment.progressHandler.sendEmptyMessageDelayed(0, 1000L)
            }
            else ->
                fragment.run {
                    super.handleMessage(msg)
                    when (msg.what) {
                        0 -> {
                            // The flag, highlighted card stroke, indicator and countdown are set
                            // up before the recorder starts.
                            recordingActive = true
                            binding.apply {
                                cardRecord.strokeWidth = resources.getDimensionPixelSize(R.dimen.spacing_05)
                                cardRecord.setStrokeColor(ColorStateList.valueOf(ColorUtils.getColor(R.color.primary)))
                                recordingIndicator.show()
                            }
                            countdown.start()
                            // Recording is limited to 61 seconds
                            binding.tvRecordHint.text = RemediationFragment.formatRemaining(61000L.toDuration(DurationUnit.MILLISECONDS))
                            // The listener is attached before startRecording so callbacks from the
                            // start reach the view model.
                            vm.chatManager.listener = AdapterCallback(vm, 22)
                            vm.chatManager.startRecording()
                            return@run
                        }

                        // Any what other than 0 or 1 is ignored.
                        1 -> RemediationFragment.stopRecording(this)
                    }
                }
        }
    }
}
