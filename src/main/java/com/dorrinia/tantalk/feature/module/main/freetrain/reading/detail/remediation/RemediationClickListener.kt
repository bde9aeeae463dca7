/*
 * Routes clicks in the remediation dialog by extra. The cases are: 0 closes the dialog, 1 replays
 * the local recording, 2 discards it and returns to record mode, and 3 submits the correction. The
 * last two cases toggle playback of the recording (4) or of the leave message (any other value).
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.remediation

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.blankj.utilcode.util.FileUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.HideLinearLayoutRunnable
import java.io.File
import app.media.AudioPlayerManager
import validation.isValidText

/**
 * One instance per button; extra picks the action and is fixed at construction.
 */
class RemediationClickListener(private val fragment: RemediationFragment, private val extra: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when {
            0 == extra -> {
                // Any recorded file is deleted before the dialog closes.
                fragment.vm.audioPath?.let { FileUtils.delete(it) }
                fragment.dismiss()
            }

            // Plays the recording with a RemediationPlaybackListener of kind 1, which swaps the
            // ivPlay icon. Nothing happens if the host is not an AppCompatActivity, no path is
            // set, or the file is missing.
            1 == extra -> {
                val model = fragment.vm
                (fragment.activity as? AppCompatActivity)?.let { activity ->
                    val listener = RemediationPlaybackListener(fragment, 1)
                    model.audioPath?.let { path ->
                        val file = File(path)
                        if (file.exists()) {
                            AudioPlayerManager.playFile(activity, file.absolutePath, 1.0, file.absolutePath, listener)
                        }
                    }
                }
            }

            2 == extra -> {
                // Playback stops first so the file is not in use when it is deleted below.
                AudioPlayerManager.stop()
                fragment.binding.apply {
                    tvRecordHint.text = fragment.getString(R.string.label_record_guidance)
                    // Slide the record controls back in and the playback controls out
                    recordLayout.visibility = View.VISIBLE
                    recordLayout.alpha = 0f
                    // The record controls start one spacing_68 to the left, fully transparent, and
                    // slide to rest over 200 ms.
                    recordLayout.translationX = -recordLayout.context.resources.getDimension(R.dimen.spacing_68)
                    recordLayout.animate().alpha(1f).translationX(0f).setDuration(200L)
                        .setInterpolator(FastOutSlowInInterpolator()).start()
                    // The playback controls slide right by their own width while fading.
                    // HideLinearLayoutRunnable runs only once that animation ends.
                    playbackLayout.animate().withEndAction(HideLinearLayoutRunnable(playbackLayout, 1)).alpha(0f)
                        .translationX(playbackLayout.width.toFloat()).setDuration(200L)
                        .setInterpolator(FastOutSlowInInterpolator()).start()
                }
                // The recording is deleted after the views switch back, and the submit
                // button is then refreshed to match.
                fragment.vm.audioPath?.let { FileUtils.delete(it) }
                fragment.updateSubmitButton()
            }

            3 == extra -> {
                fragment.binding.run {
                    // If the text fails isValidText, nothing is submitted and the dialog stays
                    // open.
                    if (etComment.text.toString().isValidText()) {
                        // Without a positionHolder, the dialog still dismisses but nothing is
                        // submitted.
                        fragment.positionHolder?.let {
                            val recordId = fragment.recordId
                            val sentenceId = fragment.sentenceId
                            // A blank comment is sent as null rather than as an empty string.
                            val descriptionHtml = etComment.text.toString().takeIf { it.isNotBlank() }
                            val audioFile = if (fragment.vm.hasAudioFile()) fragment.vm.audioPath?.let(::File) else null
                            // Whole seconds by integer division: 4,999 ms gives 4. The file and
                            // the duration both depend on hasAudioFile, so either both are sent or
                            // both are null.
                            val durationSeconds = if (fragment.vm.hasAudioFile()) {
                                fragment.vm.elapsedMillis / 1000
                            } else null

                            // Position 0 and every other position pass identical arguments to
                            // submitCorrection.
                            when (it.position) {
                                0 -> {
                                    it.activity.viewModel.submitCorrection(
                                        recordId,
                                        sentenceId,
                                        descriptionHtml,
                                        audioFile,
                                        durationSeconds
                                    )
                                }

                                else -> {
                                    it.activity.viewModel.submitCorrection(
                                        recordId,
                                        sentenceId,
                                        descriptionHtml,
                                        audioFile,
                                        durationSeconds
                                    )
                                }
                            }
                        }
                        fragment.dismiss()
                    }
                }
            }

            4 == extra -> {
                // Channel 0 with the user's own recording.
                fragment.togglePlayback(0, fragment.audioPath);
            }

            else -> {
                // Channel 1. Returns without toggling when there is no leave message.
                fragment.togglePlayback(1, fragment.leaveMessage?.audio ?: return);
            }
        }
    }
}
