/*
 * Links the playback slider to the player. Grabbing the slider stops progress polling and pauses.
 * Releasing it maps the slider value to a sentence and an offset, seeks there, resumes and
 * restarts polling.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear

import com.google.android.material.slider.Slider

class CustomReadHearSliderListener(
    private val activity: CustomReadHearActivity
) : Slider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: Slider) {
        // 用户开始拖动时暂停播放
        activity.isProgressRunning = false
        activity.pausePlayback()
    }

    override fun onStopTrackingTouch(slider: Slider) {
        val sliderValue = slider.value
        // Picks the first sentence ending at or after the value. For example, a value of 2500 with
        // sentences spanning 0–2000 and 2000–4000 gives index 1, offset 500. A value past every
        // end falls back to (0, 0).
        val (index, offset) = activity.viewModel.sentenceList()
            .withIndex()
            .firstNotNullOfOrNull { (i, item) ->
                if (sliderValue <= item.timeLine.endMs) i to (sliderValue - item.timeLine.startMs) else null
            } ?: (0 to 0f)

        activity.mediaController?.seekTo(index, offset.toLong())
        if (activity.mediaController?.isPlaying == false) activity.mediaController?.play()

        // 恢复轮询时钟
        activity.isProgressRunning = true
        with(activity.handler) {
            // Removing before posting keeps a single polling loop running.
            removeCallbacks(activity.progressRunnable)
            post(activity.progressRunnable)
        }
    }
}
