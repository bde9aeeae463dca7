/*
 * Pushes two kinds of observed values into the record list. Kind 0 takes a single
 * MorningReadRecord and patches the matching list row. Any other kind takes a LoadStatus from the
 * paged load and drives the list visibility, the placeholder and the trailing load-more footer.
 * Success builds the footer adapter and QuickAdapterHelper lazily, and only once. Failure on a
 * later page then relies on that helper being present.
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

class RecordFragmentObserver(val fragment: MyRecordFragment, val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // A null value does nothing here, and loadingState is also left as it is.
        if (kind == 0) {
            value ?: return
            value as MorningReadRecord
            // Only the first row whose recordId equals value.record.id is replaced. If no row
            // matches, the list is unchanged, but loadingState is still cleared below.
            fragment.adapter.items.firstOrNull { it.recordId == value.record.id }?.also {
                val index = fragment.adapter.items.indexOf(it)
                fragment.adapter.set(index, it.copy(
                        isThumbsUp = value.isThumbsUp,
                        thumbsUpNames = value.thumbsUpNames.toMutableList(),
                        thumbsUpNum = value.thumbsUpNum,
                        myCorrectionLength = value.myCorrectionLength,
                        correctionNames = value.correctionUsersName,
                        isPrivate = value.record.isPrivate
                    )
                )
            }
            // Clearing loadingState after the patch means this value is not handled again.
            fragment.myRecordViewModel.loadingState.value = null
        } else {

            val status = value as LoadStatus<*>
            val pageLoader = fragment.myRecordViewModel.pageLoader
            when (status) {
                LoadStatus.Loading -> {
                    fragment.binding.recordList.visibility = View.INVISIBLE
                    fragment.recordPlaceHolder.setLoading(fragment.requireContext())
                }
                is LoadStatus.Failure -> {
                    // On the first page nothing is shown yet, so the whole list is swapped for a
                    // retry placeholder. On later pages the loaded rows stay, and only the footer
                    // shows the error.
                    if (pageLoader.isFirstPage) {
                        fragment.binding.recordList.visibility = View.INVISIBLE
                        fragment.recordPlaceHolder.setLoadFailed(fragment.requireContext(), {
                            fragment.myRecordViewModel.reload(fragment.readingViewModel.pagerState.value?.data, false)
                        })
                    } else {
                        fragment.helper!!.trailingLoadState = LoadState.Error(status.error)
                    }
                }
                is LoadStatus.Success<*> -> {
                    val empty: Boolean = pageLoader.isEmpty()
                    // The empty flag only shapes the footer when it is first created. Later
                    // Success values never rebuild it.
                    if (fragment.loadMoreAdapter == null) {
                        fragment.loadMoreAdapter = CustomLoadMoreAdapter(
                            fragment.getString(R.string.label_loading),
                            fragment.getString(R.string.label_fail_to_load_please_try_again),
                            fragment.getString(R.string.label_load_record_finished_tips), empty.not()
                        ).apply {
                            setOnLoadMoreListener(fragment.adapterListener)
                        }
                    }

                    // The list is attached to the helper's concatenated adapter only once, so the
                    // footer follows the records.
                    if (fragment.helper == null) {
                        fragment.helper =
                            QuickAdapterHelper.Builder(fragment.adapter).setTrailingLoadStateAdapter(fragment.loadMoreAdapter!!).setConfig(ConcatAdapter.Config.DEFAULT).build()
                        fragment.binding.recordList.adapter = fragment.helper!!.adapter
                    }

                    // The footer goes back to not-loading, and isLastPage tells it whether to
                    // offer another load or show the finished tips.
                    fragment.helper!!.trailingLoadState = LoadState.NotLoading(pageLoader.isLastPage)

                    // A first page, or an empty adapter, replaces all rows with the full loaded
                    // data. For example, page 3 arriving into an empty adapter still submits every
                    // loaded row.
                    if (pageLoader.isFirstPage || fragment.adapter.items.isEmpty()) {
                        fragment.binding.recordList.visibility = View.VISIBLE
                        fragment.recordPlaceHolder.hide()
                        fragment.adapter.submitList(pageLoader.data.toMutableList())
                    } else {
                        // Later pages append only pagingData, which holds the newly loaded slice.
                        fragment.adapter.addAll(pageLoader.pagingData)
                    }
                }
            }
            // Height is refitted after every status, but only while the view is resumed. This
            // avoids touching the activity layout while the view is off screen.
            if (fragment.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                (fragment.activity as AmReadingActivity).fitPageHeight(pos = 1)
            }
        }
    }
}
