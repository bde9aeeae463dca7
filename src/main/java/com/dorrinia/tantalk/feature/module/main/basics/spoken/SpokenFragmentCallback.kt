package com.dorrinia.tantalk.feature.module.main.basics.spoken

import app.ui.adapter.ConcatLoadMoreHelper
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.NumberPageLoader
import com.dorrinia.tantalk.model.PlaceHolder
import com.dorrinia.tantalk.model.UploadRecordingResult
import app.paging.LoadCompleteState
import app.paging.LoadStateError

/** Observer callbacks of [SpokenFragment]; [kind] selects which one. */
class SpokenFragmentCallback(val fragment: SpokenFragment, val kind: Int) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val status: LoadStatus = p1 as LoadStatus
                // Statuses that arrive before a loader exists for this tag are ignored.
                val loader = fragment.viewModel.pageLoaderByTag[fragment.spokenTag] as NumberPageLoader<*>?
                if (loader != null) {
                    if (status == LoadStatus.Loading) {
                        val context: Context? = fragment.context
                        if (context != null) {
                            val placeHolder = fragment.loadingIndicatorLazy.value as PlaceHolder
                            placeHolder.setLoading(context)
                        }
                        // 8 is View.GONE; the list stays hidden while the placeholder shows
                        // loading.
                        fragment.binding.rvSpoken.visibility = 8
                    } else {
                        if (status is LoadStatus.Failure) {
                            // A failure on the first page replaces the whole list with a retryable
                            // placeholder; later pages report the error in the load-more footer
                            // instead.
                            if (loader.isFirstPage) {
                                val context: Context? = fragment.context
                                if (context != null) {
                                    val placeHolder = fragment.loadingIndicatorLazy.value as PlaceHolder
                                    placeHolder.setFailure(context, SpokenLazyInitializer(fragment, 1) as () -> Unit)
                                }
                                fragment.binding.rvSpoken.visibility = 8
                            } else {
                                val helper = fragment.recyclerHolder.value as ConcatLoadMoreHelper
                                helper.loadStateAdapter?.e(LoadStateError(status.error))
                            }
                        } else {
                            if (status !is LoadStatus.Success) {
                                // LoadStatus is treated as exactly Loading, Failure or Success;
                                // any other status is an error.
                                throw NoWhenBranchMatchedException()
                            }
                            // When later pages arrive and items are already shown, the flattened
                            // data goes through c instead of a fresh submitList; an empty adapter
                            // always takes the full reset path.
                            if (!loader.isFirstPage && fragment.adapter.a.isNotEmpty()) {
                                fragment.adapter.c(SpokenFragment.flattenScenes(ArrayList(loader.pagingData as Collection<SpokenScenario>)))
                            } else {
                                val placeHolder = fragment.loadingIndicatorLazy.value as PlaceHolder
                                placeHolder.hide()
                                // 0 is View.VISIBLE.
                                fragment.binding.rvSpoken.visibility = 0
                                fragment.adapter.submitList(SpokenFragment.flattenScenes(ArrayList(loader.pagingData as Collection<SpokenScenario>)))
                            }
                            val helper = fragment.recyclerHolder.value as ConcatLoadMoreHelper
                            // Tells the footer whether more pages can be requested.
                            helper.loadStateAdapter?.e(LoadCompleteState(loader.isLastPage))
                        }
                    }
                }
            }
            1 -> {
                // A null id is ignored.
                val sentenceId = p1 as String?
                if (sentenceId != null) {
                    fragment.adapter.findSentenceById(sentenceId)?.let {
                        val index = fragment.adapter.a.indexOf(it)
                        // Marks the sentence as loading at its current adapter position, then
                        // clears sceneLiveData so the same value is not handled again.
                        fragment.adapter.q(index, SentenceItem.create(it.spokenSentence.copy(isLoading = true)))
                        fragment.viewModel.sceneLiveData.setValue(null)
                    }
                }
            }
            2 -> {
                // Unlike kind 1, a null id here fails the cast.
                val sentenceId = p1 as String
                val item = fragment.adapter.findSentenceById(sentenceId)
                if (item != null) {
                    val index = fragment.adapter.a.indexOf(item)
                    fragment.adapter.q(index, SentenceItem.create(item.spokenSentence.copy(isLoading = false)))
                    val activity: FragmentActivity? = fragment.activity
                    if (activity != null) {
                        // The failure message is shown only while the fragment is attached to an
                        // activity.
                        org.slf4j.helpers.f_2.q(activity, fragment.getString(R.string.label_rating_generation_failed_please_re_record))
                    }
                }
            }
            else -> {
                val result = p1 as UploadRecordingResult
                fragment.updateSentenceScore(result, true)
            }
        }
    }
}
