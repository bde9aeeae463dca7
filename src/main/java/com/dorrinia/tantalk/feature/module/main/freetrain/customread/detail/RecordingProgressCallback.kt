/*
 * Takes untyped progress values from recording and writes them into the expanded sentence row.
 * Updates are applied only while the model still reports isRecording, so values that arrive after
 * recording ends are dropped.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail

import com.dorrinia.tantalk.databinding.ItemCustomReadExpandedBinding
import com.dorrinia.tantalk.model.ReadSentenceUiModel
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * type 0: updates the elapsed recording time, other types: updates the voice button level.
 */
class RecordingProgressCallback(
    val model: ReadSentenceUiModel,
    val binding: ItemCustomReadExpandedBinding,
    val type: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val seconds = value as Int?
                if (model.isRecording) {
                    // Seconds are split into minutes and remainder: 125 gives min 2 and sec 5,
                    // shown as 02:05. The !! throws if a null value arrives while recording.
                    val min = TimeUnit.SECONDS.toMinutes(seconds!!.toLong())
                    val sec = TimeUnit.SECONDS.toSeconds(seconds.toLong()) -
                        TimeUnit.MINUTES.toSeconds(min)
                    binding.tvRecordTime.text = String.format(Locale.getDefault(), "%02d:%02d", min, sec)
                }
            }
            else -> {
                val level = value as Double?
                if (model.isRecording) {
                    binding.btnVoice.updateVolume(level!!)
                }
            }
        }
    }
}
