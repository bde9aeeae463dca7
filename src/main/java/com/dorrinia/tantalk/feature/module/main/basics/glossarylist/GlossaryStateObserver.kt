/*
 * Reacts to values observed on the glossary screen and picks its handling by kind, always
 * returning Unit. Kind 0 takes a Boolean, clears the list adapter when it holds items and resets
 * the view model's reloadSignal. Kind 1 marks the concat adapter's trailing load state complete.
 * Any other kind renders a LoadStatus into the list and placeholder.
 */
package com.dorrinia.tantalk.feature.module.main.basics.glossarylist

import android.view.View
import com.dorrinia.tantalk.model.FetchGlossaryResult
import com.dorrinia.tantalk.model.LoadStatus
import app.paging.LoadCompleteState

class GlossaryStateObserver(
    private val activity: GlossaryListActivity,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        val unit = Unit
        when (kind) {
            // A null Boolean skips the whole block, including the reset of reloadSignal.
            0 -> (p0 as Boolean?)?.apply {
                if (activity.contentAdapter.value.items.isNotEmpty()) {
                    activity.contentAdapter.value.items = ArrayList<FetchGlossaryResult.Glossary>()
                }

                activity.viewModel.reloadSignal.value = null
            }
            1 -> activity.concatAdapter.trailingLoadState = LoadCompleteState(true)
            else -> (p0 as LoadStatus<*>).apply {
                when (this) {
                    is LoadStatus.Success<*> -> {
                        if(activity.binding.rvGlossary.visibility == View.INVISIBLE) {
                            activity.binding.rvGlossary.visibility = View.VISIBLE
                        }
                        activity.placeHolder.hide()
                        val existingItems = activity.contentAdapter.value.items
                        val glossaryList = (data as FetchGlossaryResult).glossaryList

                        // The delivered glossaryList is treated as cumulative, so only the tail
                        // beyond the current item count is appended: with 20 items shown and 40
                        // delivered, items 20 to 39 are added.
                        if(existingItems.isEmpty()) {
                            activity.contentAdapter.value.submitList(glossaryList)
                        } else {
                            activity.contentAdapter.value.addAll(glossaryList.subList(existingItems.size, glossaryList.size))
                        }
                    }
                    is LoadStatus.Loading -> activity.placeHolder.setLoading(activity)
                    is LoadStatus.Failure -> activity.placeHolder.setFailure(activity) { GlossaryListProvider(activity, 4)() }
                }
            }
        }
        return unit
    }
}
