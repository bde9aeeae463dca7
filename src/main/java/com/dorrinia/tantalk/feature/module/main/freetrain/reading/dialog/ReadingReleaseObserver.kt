/*
 * Sends observed values into ReadingReleaseFragment's UI, with one handler for each type code. A
 * config value opens a bottom dialog, an error signal sets the view model's error flag, upload
 * progress turns the release controls on or off, and a successful upload result fills the score
 * views and the decorated sentence. Each handler casts the untyped value to the type its code
 * expects, so pairing a code with the wrong source throws ClassCastException. The handlers read
 * and write the fragment's binding and view model directly.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.dialog

import android.os.Bundle
import android.view.View
import androidx.room.support.ScoringClickHandler
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.extension.Decorate
import com.dorrinia.tantalk.core.extension.Underline
import com.dorrinia.tantalk.core.webview.WebViewCallTask
import com.dorrinia.tantalk.core.widget.dialog.ConfigBottomDialogFragment
import com.dorrinia.tantalk.feature.module.main.basics.readalong.ScoreAdapter
import com.dorrinia.tantalk.feature.module.main.basics.readalong.ScoreBarAdapter
import com.dorrinia.tantalk.model.BottomDialogConfig
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.TextColor
import com.dorrinia.tantalk.model.UploadReadingRecordingResult
import textspan.decodeLinkSpanData
import dates.DateUtils
import java.util.Date

class ReadingReleaseObserver(
    private val frg: ReadingReleaseFragment, private val type: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                (value as BottomDialogConfig?)?.also { config ->
                    ConfigBottomDialogFragment()
                        .apply {
                            arguments = Bundle().also {
                                it.putBoolean(
                                    "KEY_IS_SKIP_ENABLE", true
                                )
                            }
                            configDialogFragmentFactory = WebViewCallTask(config, this, 7)
                        }.show(frg.childFragmentManager, null)
                    // Setting the source to null after showing the dialog means a later redelivery
                    // arrives as null, which the ?.also skips, so each config opens the dialog
                    // only once.
                    frg.viewModel.configState.value = null
                }
            }

            1 -> {
                (value as Boolean?).also {
                    // The incoming value is not read: every call sets errorLive to true, even when
                    // the value is null or false.
                    frg.viewModel.errorLive.value = true
                }
            }

            2 -> {
                (value as LoadStatus<*>?)?.also {
                    when (it) {
                        is LoadStatus.Loading -> {
                            // While releasing, both visibility options and re-read are disabled
                            // and dimmed to 0.4 alpha, and the releasing card takes the release
                            // button's place. Failure below undoes each of these, and Success
                            // leaves them as they are.
                            frg.binding.rbPrivate.isEnabled = false
                            frg.binding.rbPublic.isEnabled = false
                            frg.binding.tvReRead.isEnabled = false
                            frg.binding.radioGroup.alpha = 0.4f
                            frg.binding.tvReRead.alpha = 0.4f
                            frg.binding.btReleaseAndPunchIn.visibility = View.GONE
                            frg.binding.cvReleasing.visibility = View.VISIBLE
                        }

                        is LoadStatus.Success<*> -> {
                        }

                        is LoadStatus.Failure -> {
                            frg.binding.rbPrivate.isEnabled = true
                            frg.binding.rbPublic.isEnabled = true
                            frg.binding.tvReRead.isEnabled = true
                            frg.binding.radioGroup.alpha = 1f
                            frg.binding.tvReRead.alpha = 1f
                            frg.binding.btReleaseAndPunchIn.visibility = View.VISIBLE
                            frg.binding.cvReleasing.visibility = View.GONE
                        }
                    }
                }
            }

            else -> {
                (value as LoadStatus<*>?).also {
                    if (it is LoadStatus.Success<*>) {
                        // The data must be an UploadReadingRecordingResult; anything else throws
                        // here.
                        val info = (it.data as UploadReadingRecordingResult).scoreInfo
                        frg.binding.tvScore.text = frg.decimalFormat.format(info.score)
                        frg.binding.rvScore.adapter = ScoreAdapter(info.scoreData)
                        frg.binding.rvScoreBar.adapter = ScoreBarAdapter(info.scoreBarData)
                        // Only words with a non-null colorInt get a Decorate entry, which uses
                        // that color for both the text and an underline of spacing_2 thickness. A
                        // click on one of these words goes to ScoringClickHandler with the score
                        // info and that word's detail.
                        frg.binding.tvSentence.text = info.wordText.decodeLinkSpanData(
                            info.wordDetailList.mapNotNull { detail ->
                                detail.colorInt?.let { color2 ->
                                    Decorate(detail.vocabulary, false, false, underline = Underline(
                                            color2,
                                            frg.resources.getDimension(R.dimen.spacing_2)
                                        ), textColor = TextColor.IntColor(color2), clickListener = { action -> ScoringClickHandler(info, 12, detail, frg).invoke(action) })
                                }
                            }
                        )

                        // If there is no current detail or isPunchIn is null, the handler returns
                        // here and the button label stays as it was.
                        val isPunchIn = frg.viewModel.currentDetail()?.dailySentence?.isPunchIn
                            ?: return
                        val date = frg.viewModel.currentDetail()?.dailySentence?.date
                        if (date != null) {
                            // Example: a sentence dated today that is not yet punched in shows the
                            // release-and-punch-in label, while one dated yesterday, or already
                            // punched in, shows the plain release label. A null date leaves the
                            // label unchanged.
                            frg.binding.btReleaseAndPunchIn.text = frg.getString(
                                if (DateUtils.isSameDay(date, Date()) && !isPunchIn)
                                    R.string.label_release_and_punch_in
                                else
                                    R.string.label_release
                            )
                        }
                    }
                }
            }
        }
    }
}
