/*
 * Click handler for one correction row. The action code fixed at construction picks what a tap
 * does: toggle the user's present, open a withdraw or report dialog, start audio playback, or
 * confirm the correction as best. Each branch runs only while the adapter's loadJob is non-null.
 * It reads the row's adapter position at click time and returns early if that item isn't a
 * Correction. Results go back through the activity or its view model rather than being kept here.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import android.view.View
import androidx.core.content.ContextCompat
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.core.extension.Decorate
import com.dorrinia.tantalk.model.Correction
import com.dorrinia.tantalk.model.TextColor
import ui.dialog.AlertDialogBuilder
import textspan.decodeLinkSpanData

class CorrectionActionListener(
    val adapter: AmReadingCorrectionsAdapter,
    val holder: AmReadingCorrectionsAdapter.VH,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val viewHolder = holder
        val correctionsAdapter = adapter
        // 0: withdraw or report, 1: play audio, 2: toggle present, else: grant best
        when (action) {
            2 -> {
                correctionsAdapter.loadJob?.apply {
                    val position = viewHolder.absoluteAdapterPosition
                    val currentAdapter = adapter
                    val correction = currentAdapter.getItem(position) as? Correction ?: return
                    if (correction.isMyPresent) {
                        // The row is replaced with an updated copy before the event is sent, so
                        // the count changes right away; e.g. presentNum 3 with isMyPresent true
                        // becomes 2 and false.
                        currentAdapter[position] = correction.copy(
                            isMyPresent = false,
                            presentNum = correction.presentNum - 1
                        )
                        val viewModel = activity.viewModel
                        val sentenceId = activity.recordResult.record.sentenceId
                        val recordId = activity.recordResult.record.id
                        val correctionId = correction.id
                        viewModel.launchInViewModelScope {
                            viewModel.sendPresentEvent(sentenceId, recordId, correctionId)
                        }
                    } else {
                        // This is the opposite case: presentNum goes up by one, e.g. 3 becomes 4,
                        // and isMyPresent becomes true.
                        currentAdapter[position] = correction.copy(
                            isMyPresent = true,
                            presentNum = correction.presentNum + 1
                        )
                        val viewModel = activity.viewModel
                        val sentenceId = activity.recordResult.record.sentenceId
                        val recordId = activity.recordResult.record.id
                        val correctionId = correction.id
                        viewModel.launchInViewModelScope {
                            sendCorrectionPresentEvent(sentenceId, recordId, correctionId)
                        }
                    }
                }
            }

            0 -> {
                correctionsAdapter.loadJob?.apply {
                    val position = viewHolder.absoluteAdapterPosition
                    val itemAdapter = adapter
                    val correction = itemAdapter.getItem(position) as? Correction ?: return
                    // Own corrections get the withdraw dialog and others get the report dialog.
                    // The withdraw or report call runs only from the dialog's callback, using the
                    // position and correction captured at this click.
                    if (correction.isMyCorrection) {
                        val customFragment = WithDrawCorrectionFragment()
                        customFragment.analyticsListener = {
                            activity.withdrawCorrection(position, correction, itemAdapter)
                        }
                        customFragment.show(activity.supportFragmentManager, null)
                    } else {
                        val customFragment = ReportCorrectionFragment()
                        customFragment.customReadList = {
                            activity.reportCorrection(correction)
                        }
                        customFragment.show(activity.supportFragmentManager, null)
                    }
                }
            }

            1 -> {
                correctionsAdapter.loadJob?.apply {
                    val position = viewHolder.absoluteAdapterPosition
                    val playIcon = viewHolder.binding.ivPlay
                    val correction = adapter.getItem(position) as? Correction ?: return
                    // Rows without an audio URL do nothing on tap.
                    val audio = correction.audio ?: return
                    activity.onPlayClick(position, audio)
                }
            }

            else -> {
                correctionsAdapter.loadJob?.apply {
                    val position = viewHolder.absoluteAdapterPosition
                    val dialogAdapter = adapter
                    val correction = dialogAdapter.getItem(position) as? Correction ?: return
                    // The user name is put into the message and then styled inside it with font_15
                    // size and the primary color by decodeLinkSpanData.
                    val message = activity.getString(
                        R.string.format_set_best_dialog_message,
                        correction.userName
                    )
                    val title = message.decodeLinkSpanData(
                        listOf(
                            Decorate(correction.userName, true, false, textSize = activity.resources.getDimension(R.dimen.font_15), textColor = TextColor.Resource(R.color.primary))
                        )
                    )
                    val builder = AlertDialogBuilder(activity)
                    builder.setTitle(R.string.label_set_best_dialog_title)
                    builder.setMessage(title)
                    // The cancel button gets a color but no handler.
                    builder.setNegativeButton(
                        R.string.label_cancel,
                        TextColor.IntColor(ContextCompat.getColor(activity, R.color.on_surface_variant))
                    )
                    // setBestCorrection runs only when the user confirms, with the adapter and
                    // position read at click time.
                    builder.setPositiveButton(R.string.label_grant, TextColor.Resource(R.color.primary)) { _ ->
                        activity.setBestCorrection(correction, dialogAdapter, position)
                    }
                    builder.create().show()
                }
            }
        }
    }

}
