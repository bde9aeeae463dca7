package com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.edit

import android.view.View
import android.widget.TextView
import androidx.room.i_2
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.model.TextColor
import ui.dialog.AlertDialogBuilder
import media.EnglishPattern
import org.slf4j.helpers.f_2
import settings.AppSettings
import app.util.MiscUtils

class EditPracticeClickListener(private val fragment: EditPracticeFragment, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                MiscUtils.clearFocusRecursive(fragment.binding.root)
                fragment.confirmExit()
            }

            // Saving is refused while sorting or deleting is in progress; the user must return to
            // content mode first.
            1 -> {
                MiscUtils.clearFocusRecursive(fragment.binding.root)
                when (fragment.viewModel.mode) {
                    EditMode.Order -> {
                        fragment.context?.let { ctx ->
                            f_2.p(ctx, R.string.label_please_complete_the_sorting_operation_of_reading_list_first)
                        }
                    }

                    EditMode.Delete -> {
                        fragment.context?.let { ctx ->
                            f_2.p(ctx, R.string.label_please_complete_the_deleting_operation_of_reading_list_first)
                        }
                    }

                    EditMode.Content -> {
                        // Checks run in order and stop at the first failure: blank title, then any
                        // blank sentence, then any sentence failing the English pattern, so only
                        // one message shows.
                        if (fragment.binding.etTitle.text.toString().isBlank()) {
                            fragment.context?.let { ctx -> f_2.p(ctx, R.string.label_the_title_cannot_be_empty) }
                            return
                        }
                        val list = fragment.sentenceAdapter.items
                        list.find { it.sentence.isBlank() }?.let {
                            fragment.context?.let { ctx -> f_2.p(ctx, R.string.label_the_sentence_cannot_be_empty) }
                            return
                        }
                        list.find { EnglishPattern.pattern.matches(it.sentence).not() }?.let {
                            fragment.context?.let { ctx -> f_2.p(ctx, R.string.label_please_delete_the_none_english_character) }
                            return
                        }
                        // When the warning is enabled, submission waits for the dialog's confirm
                        // button and this click returns without saving.
                        if (AppSettings.instance.showEditPracticeWillClearDataDialog) {
                            fragment.context?.let { ctx ->
                                AlertDialogBuilder(ctx).run {
                                    setTitle(R.string.label_edit_the_reading_collection)
                                    setMessage(fragment.getString(R.string.label_clear_score_tips))
                                    val noPromptText = fragment.getString(R.string.label_no_more_prompts)
                                    contentView.findViewById<View>(R.id.cl_check).setVisibility(View.VISIBLE)
                                    contentView.findViewById<TextView>(R.id.tv_check).setText(noPromptText)
                                    // The buttons hand the no-more-prompts box's state to their
                                    // callbacks.
                                    showCheckBox = true
                                    setNegativeButton(R.string.label_cancel, TextColor.Resource(R.color.on_surface_variant), i_2(9))
                                    setPositiveButton(
                                        R.string.label_sure,
                                        TextColor.Resource(R.color.primary),
                                        EditPracticeResultHandler(fragment, 2)
                                    )
                                    create().show()
                                }
                            }
                            return
                        }
                        fragment.submitEdit()
                    }
                }
            }

            2 -> {
                // Clears the title in place instead of replacing the text.
                fragment.binding.etTitle.text.clear()
            }

            // Indexes 3, 4 and any other switch the mode to order, delete or content and redraw
            // the list for that mode.
            3 -> {
                fragment.viewModel.mode = EditMode.Order
                fragment.refreshList()
            }

            4 -> {
                fragment.viewModel.mode = EditMode.Delete
                fragment.refreshList()
            }

            else -> {
                fragment.viewModel.mode = EditMode.Content
                fragment.refreshList()
            }
        }
    }
}
