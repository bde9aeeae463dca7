/*
 * Slider touch listener for one correction row's audio. On drag start it tells the activity a seek
 * began and, if the clip is already cached, shows a track popup. On drag end it clears the popup
 * and passes the slider to the activity's onSeekStop. Both callbacks act only while the adapter's
 * loadJob is non-null. They use the row's adapter position at touch time.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import com.google.android.material.slider.Slider
import com.dorrinia.tantalk.model.Correction
import app.media.AudioCache

class AudioSeekListener(
    val adapter: AmReadingCorrectionsAdapter,
    val holder: AmReadingCorrectionsAdapter.VH
) : Slider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: Slider) {
        adapter.loadJob?.apply {
            val position = holder.absoluteAdapterPosition
            val playIcon = holder.binding.ivPlay
            // onSeekStart runs before the Correction and audio checks, so it fires even for rows
            // without audio.
            activity.onSeekStart(position)
            val correction = adapter.getItem(position) as? Correction
                ?: return@apply
            val audioUrl = correction.audio
                ?: return@apply
            val duration = correction.duration
            // only show the seek preview once the audio is cached locally
            if (AudioCache.getRecordFile(audioUrl).exists())
                with(activity) { slider.showTrackPopup(duration, audioUrl) }
        }

    }

    override fun onStopTrackingTouch(slider: Slider) {
        adapter.loadJob?.apply {
            val position = holder.absoluteAdapterPosition
            val playIcon = holder.binding.ivPlay
            // Popup state is cleared before the item checks, so the popup is dismissed even when
            // the row has no audio.
            activity.popupWindow?.dismiss()
            activity.popupWindow = null
            activity.popupAnchor = null
            val correction = adapter.getItem(position) as? Correction
                ?: return@apply
            val audioUrl = correction.audio
                ?: return@apply
            activity.onSeekStop(position, slider, audioUrl)
        }

    }
}
