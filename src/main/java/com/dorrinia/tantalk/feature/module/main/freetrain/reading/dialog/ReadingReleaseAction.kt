/*
 * Packs several actions for ReadingReleaseFragment into one no-argument function object, and the
 * constructor's type code picks which one invoke runs. Code 0 plays sentence audio, code 1 plays
 * the saved recording, and any code above 3 plays sentence speech; each hands a
 * ReadingReleaseActions built with another code as its callback. Code 2 returns a new view binding
 * and code 3 returns the host activity. The playback branches return Unit, so a caller only gets a
 * useful result from codes 2 and 3.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.dialog

import androidx.appcompat.app.AppCompatActivity
import com.dorrinia.tantalk.core.base.BaseMarker
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.databinding.FragmentReadingReleaseBinding
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.playSentenceAudio
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.playSentenceSpeech
import app.media.AudioPlayerManager

class ReadingReleaseAction(
    private val frg: ReadingReleaseFragment, private val type: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                frg.viewModel.let {
                    // requireActivity and the hard cast throw if the fragment is detached or its
                    // host is not an AppCompatActivity; the other playback branches skip quietly
                    // in that case.
                    val activity = frg.requireActivity() as AppCompatActivity
                    BaseUtils.launchInViewModelScope(it) {
                        it.playSentenceAudio(ReadingReleaseActions(frg, 1), activity)
                    }
                }
                Unit
            }

            1 -> {
                // Nothing plays if there is no current detail or it has no recording; the
                // recording string is passed both as the file and as the fourth argument.
                frg.viewModel.currentDetail()?.dailySentenceDetail?.recording?.also { recording ->
                    frg.activity.let { if (it is AppCompatActivity) it else null }
                        ?.let {
                            AudioPlayerManager.playFile(
                                it,
                                recording,
                                1.0,
                                recording,
                                ReadingReleaseActions(frg, 2)
                            )
                        }
                }
                Unit
            }

            2 -> {
                FragmentReadingReleaseBinding.inflate(frg.layoutInflater)
            }

            3 -> {
                frg.activity as? BaseMarker
            }

            else -> {
                frg.viewModel.let { model ->
                    frg.activity.let { if (it is AppCompatActivity) it else null }
                        ?.let { activity ->
                            BaseUtils.launchInViewModelScope(model) {
                                model.playSentenceSpeech(ReadingReleaseActions(frg, 0), activity)
                            }
                        }
                }
                Unit
            }
        }
    }
}
