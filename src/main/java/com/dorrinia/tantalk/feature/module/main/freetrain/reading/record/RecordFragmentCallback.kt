/*
 * Applies values handed to a thumbs-up record fragment: caseId 0 patches one row of its list with
 * an updated MorningReadRecord, and any other caseId drives the record list from a LoadStatus.
 * Both paths read and change state held by the fragment: its adapter, helper, loadMoreAdapter,
 * placeholder and thumbsUpViewModel. The load path builds the load-more adapter before the helper
 * that wraps it.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.record

import com.chad.library.adapter.base.loadState.LoadState
import com.chad.library.adapter.base.QuickAdapterHelper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ConcatAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.AmReadingActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.talkreviewlist.CustomLoadMoreAdapter
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.MorningReadRecord

class RecordFragmentCallback(
    private val fragment: ThumbsUpRecordFragment,
    private val caseId: Int,
) : (Any?) -> Unit {
    /**
     * Example: a callback built with caseId 0 runs invoke2, while one built with 1, 5 or -1 runs
     * invoke1.
     */
    override fun invoke(p1: Any?) = when (caseId) {
        0 -> invoke2(p1)
        else -> invoke1(p1)
    }
    private fun invoke2(p1: Any?) {
        val updated = p1 as MorningReadRecord?

        if (updated != null) {
            val adapter = fragment.adapter
            // Rows are matched on recordId against the update's record id, and if none matches the
            // list stays as it is. For example, with rows whose recordIds are 7 and 9, an update
            // for id 9 replaces position 1.
            val item = adapter.items.find { it.recordId == updated.record.id }
            if (item != null) {
                val position = adapter.items.indexOf(item)
                val newItem = item.copy(
                    isThumbsUp = updated.isThumbsUp,
                    thumbsUpNames = updated.thumbsUpNames.toMutableList(),
                    thumbsUpNum = updated.thumbsUpNum,
                    myCorrectionLength = updated.myCorrectionLength,
                    correctionNames = updated.correctionUsersName
                )
                adapter[position] = newItem
            }
            // The shared state is reset to null once the update is handled, and a null value
            // passed in later is skipped by the check above.
            fragment.thumbsUpViewModel.thumbsUpState.value = null
        }
    }
    private fun invoke1(p1: Any?) {
        val status = p1 as LoadStatus<*>?
        val data = fragment.thumbsUpViewModel.pageLoader
        when (status) {
            LoadStatus.Loading -> {
                fragment.binding.recordList.visibility = View.INVISIBLE
                fragment.recordPlaceHolder.setLoading(fragment.requireContext())
            }

            is LoadStatus.Failure -> {
                // Only a failure on the first page swaps the list for the failure placeholder,
                // whose retry reloads the records. A failure on a later page goes to the trailing
                // load-more row, which needs helper to have been built by an earlier Success.
                if (data.isFirstPage) {
                    fragment.binding.recordList.visibility = View.INVISIBLE
                    fragment.recordPlaceHolder.setLoadFailed(fragment.requireContext()) {
                        fragment.thumbsUpViewModel.loadRecords(fragment.readingViewModel.pagerState.value?.data, false)
                    }
                } else {
                    fragment.helper!!.trailingLoadState = LoadState.Error(status.error)
                }
            }

            is LoadStatus.Success<*> -> {
                // This flag is read on every Success but only used when the load-more adapter is
                // first created.
                val isEmpty = data.isEmpty()
                if (fragment.loadMoreAdapter == null)
                    fragment.loadMoreAdapter = CustomLoadMoreAdapter(
                        fragment.getString(R.string.label_loading),
                        fragment.getString(R.string.label_fail_to_load_please_try_again),
                        fragment.getString(R.string.label_load_record_finished_tips),
                        !isEmpty
                    ).apply { setOnLoadMoreListener(fragment.listener) }

                if (fragment.helper == null) {
                    fragment.helper =
                        QuickAdapterHelper.Builder(fragment.adapter)
                            .setTrailingLoadStateAdapter(fragment.loadMoreAdapter!!)
                            .setConfig(ConcatAdapter.Config.DEFAULT).build()
                    fragment.binding.recordList.adapter = fragment.helper!!.adapter
                }

                fragment.helper!!.trailingLoadState = LoadState.NotLoading(data.isLastPage)

                // A first page, or a list that is still empty, replaces every row with a copy of
                // the loaded data. Otherwise only the newly fetched page is appended.
                if (data.isFirstPage || fragment.adapter.items.isEmpty()) {
                    fragment.binding.recordList.visibility = View.VISIBLE
                    fragment.recordPlaceHolder.hide()
                    fragment.adapter.submitList(data.data.toMutableList())
                } else
                    fragment.adapter.addAll(data.pagingData)
            }

            else -> throw NoWhenBranchMatchedException()
        }

        // The page height is refit only while the fragment's view is resumed, and the cast expects
        // the host activity to be an AmReadingActivity.
        if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
            val activity = fragment.activity as AmReadingActivity
            activity.fitPageHeight(1)
        }
    }
}
