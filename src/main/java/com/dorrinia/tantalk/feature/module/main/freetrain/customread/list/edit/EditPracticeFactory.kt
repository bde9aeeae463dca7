/*
 * Zero-argument factory for the edit-practice fragment, where the index given at construction
 * picks what invoke builds or does. It can build the view binding, the sentence adapter with its
 * item callback, or the add-row adapter wired to EditPracticeListener. It can also wrap the
 * sentence adapter in a ConcatLoadMoreHelper or read the practice id from the arguments. Any other
 * index starts loading the practice detail. invoke returns Any, so each caller must cast to the
 * type its index yields.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.edit

import androidx.recyclerview.widget.ConcatAdapter
import app.dispatch.AdapterCallback
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.databinding.FragmentEditPracticeBinding
import app.ui.adapter.ConcatLoadMoreHelper

class EditPracticeFactory(private val fragment: EditPracticeFragment, private val index: Int) : Function0<Any> {

    override fun invoke(): Any {
        when (index) {
            0 -> return FragmentEditPracticeBinding.inflate(fragment.layoutInflater)
            1 -> {
                return PracticeSentenceAdapter(fragment.viewModel).also {
                    it.itemCallback = AdapterCallback(fragment, 19)
                }
            }

            2 -> {
                return AddPracticeAdapter().also {
                    it.b = EditPracticeListener(fragment)
                }
            }

            3 -> {
                // Reads fragment.sentenceAdapter, so that adapter must be available before this
                // index runs.
                return fragment.sentenceAdapter.run {
                    ConcatLoadMoreHelper(
                        this,
                        null,
                        ConcatAdapter.Config.DEFAULT
                    )
                }
            }

            4 -> {
                // A missing argument bundle or key gives an empty string rather than null.
                return fragment.arguments?.getString("KEY_PRACTICE_ID") ?: ""
            }

            else -> {
                // Any other index starts the detail load in the view model's scope for
                // fragment.practiceId. It returns Unit because only the side effect matters.
                fragment.viewModel.run {
                    BaseUtils.launchInViewModelScope(
                        this,
                        LoadPracticeDetailCoroutine(
                            this,
                            fragment.practiceId,
                            null
                        )
                    )
                }
                return Unit
            }
        }
    }
}
