/*
 * Turns values observed by SpokenFragment into screen updates, and kind picks the handler. Kind 0
 * renders page-load status using the view model's page loader for the fragment's spokenTag. Kinds
 * 1 and 2 switch a sentence's score-loading flag on or off in spokenAdapter. Any other kind passes
 * an UploadRecordingResult to updateSentenceScore. Every handler works on shared fragment state:
 * the adapter, the placeholder, the recycler and its load-more footer.
 */
package com.dorrinia.tantalk.feature.module.main.basics.spoken

import app.ui.adapter.ConcatLoadMoreHelper
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.NumberPageLoader
import com.dorrinia.tantalk.model.PlaceHolder
import com.dorrinia.tantalk.model.SpokenScene
import com.dorrinia.tantalk.model.UploadRecordingResult
import app.paging.LoadCompleteState
import app.paging.LoadStateError

/** Observer callbacks of [SpokenFragment]; [kind] selects which one. */
class SpokenFragmentCallback(val fragment: SpokenFragment, val kind: Int) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val status: LoadStatus<*> = p1 as LoadStatus<*>
                // A status is ignored unless a page loader is registered for this fragment's tag.
                val loader = fragment.viewModel.pageLoaderByTag[fragment.spokenTag] as NumberPageLoader<*>?
                if (loader != null) {
                    // While loading, the placeholder shows its loading state and the list is
                    // hidden (8 is View.GONE, 0 is View.VISIBLE).
                    if (status == LoadStatus.Loading) {
                        val context: Context? = fragment.context
                        if (context != null) {
                            val placeHolder = fragment.loadingIndicatorLazy.value as PlaceHolder
                            placeHolder.setLoading(context)
                        }
                        fragment.binding.rvScene.visibility = 8
                    } else {
                        if (status is LoadStatus.Failure) {
                            // A failed first page replaces the list with a placeholder whose retry
                            // runs SpokenLazyInitializer kind 1, which launches the page load
                            // again. A failure on a later page only sets an error in the load-more
                            // footer, so items already shown stay visible.
                            if (loader.isFirstPage) {
                                val context: Context? = fragment.context
                                if (context != null) {
                                    val placeHolder = fragment.loadingIndicatorLazy.value as PlaceHolder
                                    placeHolder.setFailure(context, SpokenLazyInitializer(fragment, 1) as () -> Unit)
                                }
                                fragment.binding.rvScene.visibility = 8
                            } else {
                                val helper: ConcatLoadMoreHelper = fragment.recyclerHolder
                                helper.loadStateAdapter?.loadState = LoadStateError(status.error)
                            }
                        } else {
                            // Only Loading, Failure and Success are handled, and any other status
                            // throws.
                            if (status !is LoadStatus.Success<*>) {
                                throw NoWhenBranchMatchedException()
                            }
                            // Both branches submit the loader's whole accumulated data, flattened.
                            // The else branch also hides the placeholder and shows the list, so it
                            // runs for the first page or whenever the adapter is still empty.
                            if (!loader.isFirstPage && fragment.spokenAdapter.items.isNotEmpty()) {
                                fragment.spokenAdapter.submitList(SpokenFragment.flattenScenes(ArrayList(loader.data as Collection<SpokenScene>)))
                            } else {
                                val placeHolder = fragment.loadingIndicatorLazy.value as PlaceHolder
                                placeHolder.hide()
                                fragment.binding.rvScene.visibility = 0
                                fragment.spokenAdapter.submitList(SpokenFragment.flattenScenes(ArrayList(loader.data as Collection<SpokenScene>)))
                            }
                            val helper: ConcatLoadMoreHelper = fragment.recyclerHolder
                            // isLastPage tells the footer whether to show the end state or allow
                            // another load.
                            helper.loadStateAdapter?.loadState = LoadCompleteState(loader.isLastPage)
                        }
                    }
                }
            }
            1 -> {
                // Null is ignored, so clearing uploadingSentenceId below does not start another
                // pass.
                val sentenceId = p1 as String?
                if (sentenceId != null) {
                    fragment.spokenAdapter.findSentenceById(sentenceId)?.let {
                        val index = fragment.spokenAdapter.items.indexOf(it)
                        // Marks the sentence as loading at its current adapter position, then
                        // clears uploadingSentenceId so the same value is not handled again.
                        fragment.spokenAdapter.set(index, SentenceItem.create(it.spokenSentence.copy(isLoadingScore = true)))
                        fragment.viewModel.uploadingSentenceId.setValue(null)
                    }
                }
            }
            2 -> {
                // This cast requires a non-null id, and a null value would throw. A sentence id
                // that is not found is ignored.
                val sentenceId = p1 as String
                val item = fragment.spokenAdapter.findSentenceById(sentenceId)
                if (item != null) {
                    val index = fragment.spokenAdapter.items.indexOf(item)
                    fragment.spokenAdapter.set(index, SentenceItem.create(item.spokenSentence.copy(isLoadingScore = false)))
                    val activity: FragmentActivity? = fragment.activity
                    if (activity != null) {
                        // The re-record failure text is passed to f_2.q, but only while the
                        // fragment is attached to an activity.
                        org.slf4j.helpers.f_2.q(activity, fragment.getString(R.string.label_rating_generation_failed_please_re_record))
                    }
                }
            }
            else -> {
                // This branch handles kind 3 and every other unmatched kind.
                val result = p1 as UploadRecordingResult
                fragment.updateSentenceScore(result, true)
            }
        }
    }
}
