/*
 * Acts as a function object whose result depends on kind. Kind 0 inflates the export fragment's
 * view binding. Kind 1 asks the user to confirm exporting the original pronunciation. Any other
 * kind asks the user to confirm exporting the reading work. Callers must cast the Any? result,
 * which is a binding for kind 0 and Unit otherwise.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail

import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.FragmentExportCustomReadBinding
import com.dorrinia.tantalk.model.TextColor
import ui.dialog.AlertDialogBuilder

/**
 * Only 0 and 1 have branches of their own, so every other value, negative ones included, opens the
 * reading-work dialog.
 */
class ExportDialogAction(
    val fragment: ExportCustomReadFragment,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 ->
                FragmentExportCustomReadBinding.inflate(
                    fragment.layoutInflater,
                )

            1 -> {
                // When scoreEnabled is true the audio wording is used, and when it is false the
                // video wording is used.
                val message =
                    if (fragment.scoreEnabled) {
                        fragment.getString(R.string.label_export_practice_original_pronunciation_audio_tips)
                    } else {
                        fragment.getString(R.string.label_export_practice_original_pronunciation_video_tips)
                    }
                // A fragment with no context shows no dialog, but this branch still returns Unit.
                fragment.context?.let { ctx ->
                    AlertDialogBuilder(ctx).apply {
                        setTitle(R.string.label_export_the_original_pronunciation)
                        setMessage(message)
                        setNegativeButton(R.string.label_cancel)
                        // The confirm callback gets code 2 here and code 0 in the reading-work
                        // branch; those codes are the only difference between the two callbacks.
                        setPositiveButton(
                            R.string.label_export,
                            TextColor.Resource(R.color.primary),
                            ExportCustomReadConfirmCallback(
                                fragment,
                                2,
                            ),
                        )
                    }.create()
                        .show()
                }
                // This explicit Unit is the branch's value, so the result does not depend on
                // whether the let block ran.
                Unit
            }

            else -> {
                val message =
                    if (fragment.scoreEnabled) {
                        fragment.getString(R.string.label_export_practice_reading_work_audio_tips)
                    } else {
                        fragment.getString(R.string.label_export_practice_reading_work_video_tips)
                    }
                fragment.context?.let { ctx ->
                    AlertDialogBuilder(ctx).apply {
                        setTitle(R.string.label_export_the_reading_work)
                        setMessage(message)
                        setNegativeButton(R.string.label_cancel)
                        setPositiveButton(
                            R.string.label_export,
                            TextColor.Resource(R.color.primary),
                            ExportCustomReadConfirmCallback(
                                fragment,
                                0,
                            ),
                        )
                    }.create()
                        .show()
                }
                Unit
            }
        }
}
