/*
 * Receives results for the edit-practice screen, where the index given at construction sets how
 * the untyped value is cast and handled. The cases are the update response, the practice load
 * status, and the clear-data dialog's confirm with its checkbox state; any other index just
 * finishes editing. The load branch fills the list and title from viewModel.editingPractice, so
 * that field must be set before Success arrives.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.edit

import android.view.View
import com.dorrinia.tantalk.model.EditPracticeUiModel
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.UpdateDiyPracticeBodyResult
import app.settings.AppSettings

class EditPracticeResultHandler(private val fragment: EditPracticeFragment, private val index: Int) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                // A null result leaves the screen open; only a non-null update body finishes
                // editing.
                val st = value as UpdateDiyPracticeBodyResult?
                if (st != null) {
                    fragment.finishEditing()
                }
            }

            1 -> {
                // The cast throws if a value of any other type arrives on this index.
                value as LoadStatus<*>
                when (value) {
                    is LoadStatus.Loading -> {
                        fragment.context?.let { ctx -> fragment.placeHolder.setLoading(ctx) }
                    }

                    is LoadStatus.Failure -> {
                        // Retry reloads the practice with the id from the arguments, or an empty
                        // id if it is missing.
                        fragment.context?.let { ctx -> fragment.placeHolder?.setFailure(ctx) { fragment.viewModel.loadPractice(fragment.arguments?.getString("KEY_PRACTICE_ID").orEmpty()) } }
                    }

                    is LoadStatus.Success<*> -> {
                        fragment.placeHolder.hide()
                        fragment.binding.rvSentences.setVisibility(View.VISIBLE)
                        // If editingPractice is null, the placeholder is already hidden and the
                        // list shown, but no sentences or title are filled in.
                        val practice = fragment.viewModel.editingPractice ?: return
                        fragment.sentenceAdapter.run {
                            // The adapter gets copies made with copy(), so in-list edits do not
                            // change the entries in practice.sentences.
                            val list = practice.sentences.map { it.copy() }.toMutableList()
                            submitList(list)
                        }
                        fragment.binding.etTitle.setText(practice.title)
                        fragment.updateOptionsVisibility()
                        fragment.updateAddAdapter()
                    }
                }
            }

            2 -> {
                // The value is the no-more-prompts checkbox state. Only true turns the warning
                // off, and submitEdit runs either way.
                val st = value as Boolean?
                if (st == true) {
                    AppSettings.instance.showEditPracticeWillClearDataDialog = false
                }
                fragment.submitEdit()
            }

            else -> {
                val st = value as Boolean?
                fragment.finishEditing()
            }
        }
    }
}
