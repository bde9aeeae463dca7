/*
 * Routes LiveData updates from the all-records screen into its list, choosing by kind: kind 0
 * takes a refreshed MorningReadRecord and rewrites the matching list item's thumbs-up and
 * correction fields, while every other kind takes a paging LoadStatus. For a LoadStatus, it moves
 * the fragment between a full-screen placeholder, the visible list and the load-more footer.
 * Load-more pages rely on the helper and footer that a first-page success built. After every
 * status, the host activity is asked to refit the page height, but only while the fragment's view
 * is resumed.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.record

import com.chad.library.adapter.base.QuickAdapterHelper
import com.chad.library.adapter.base.loadState.LoadState
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.ConcatAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.AmReadingActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.talkreviewlist.CustomLoadMoreAdapter
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.MorningReadRecord

class RecordStatusObserver(private val fragment: AllRecordFragment, val kind: Int) :
    (Any?) -> Unit {
    /**
     * The cast depends on kind matching the LiveData being observed; a value of another type
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {

            0 -> {
                (p1 as MorningReadRecord?)?.let {
                    val adapter = fragment.adapter
                    // Items are matched by recordId against the nested record's id, and only the
                    // first match is used. If no item matches, the list is left unchanged but the
                    // state is still cleared.
                    val record = adapter.items.find { record -> record.recordId == it.record.id }
                    if (record != null) {
                        val index = adapter.items.indexOf(record)
                        val usersName = it.thumbsUpNames
                        val num = it.thumbsUpNum
                        // Assigning by index replaces one item and keeps all other fields of the
                        // old record through copy. toMutableList gives the item its own list
                        // rather than sharing the source list.
                        adapter[index] = record.copy(
                            isThumbsUp = it.isThumbsUp,
                            thumbsUpNames = usersName.toMutableList(),
                            thumbsUpNum = num,
                            myCorrectionLength = it.myCorrectionLength,
                            correctionNames = it.correctionUsersName
                        )
                    }

                    //清空数据
                    fragment.allRecordViewModel.thumbsUpState.value = null
                }
            }
            else -> {
                // A null value here fails the cast, because LoadStatus<*> is not nullable.
                val recordPageLoadStatus = p1 as LoadStatus<*>
                with(fragment) {
                    val pageLoader = allRecordViewModel.pageLoader
                    when (recordPageLoadStatus) {
                        LoadStatus.Loading,
                        -> {
                            // INVISIBLE keeps the list's layout space while the placeholder shows
                            // progress.
                            binding.recordList.visibility = View.INVISIBLE
                            placeHolder.setLoading(requireContext())
                        }
                        is LoadStatus.Failure,
                        -> {
                            // Only a first-page failure replaces the list with a retry
                            // placeholder. Later pages show the error in the footer, and the items
                            // already loaded stay visible.
                            if (pageLoader.isFirstPage) {
                                binding.recordList.visibility = View.INVISIBLE
                                placeHolder.setLoadFailed(requireContext()) { allRecordViewModel.reload(readingViewModel.pagerState.value?.data, false) }
                            } else {
                                helper.trailingLoadState = LoadState.Error(recordPageLoadStatus.error)
                            }

                        }
                        is LoadStatus.Success<*>,
                        -> {
                            //首次加载
                            if (pageLoader.isFirstPage || adapter.items.isEmpty()) {


                                // A first page, or an empty adapter, rebuilds the footer and the
                                // helper. This means a reload that starts over gets a fresh footer
                                // built from the current emptiness.
                                val isEmpty = pageLoader.isEmpty()
                                val loadingText = getString(R.string.label_loading)
                                val failedText =
                                    getString(R.string.label_fail_to_load_please_try_again)
                                val finishText = getString(R.string.label_load_record_finished_tips)
                                loadMoreAdapter = CustomLoadMoreAdapter(
                                    loadingText,
                                    failedText,
                                    finishText,
                                    !isEmpty
                                )
                                loadMoreAdapter.setOnLoadMoreListener(adapterListener)
                                // The helper joins the record adapter and the footer in a
                                // ConcatAdapter. The RecyclerView must get helper.adapter, not the
                                // bare adapter, or the footer is never shown.
                                helper = QuickAdapterHelper.Builder(adapter).setTrailingLoadStateAdapter(loadMoreAdapter).setConfig(ConcatAdapter.Config.DEFAULT).build()
                                binding.recordList.adapter = helper.adapter
                                binding.recordList.visibility = View.VISIBLE
                                placeHolder.hide()
                                // The first page submits a copy of all loaded data. Later pages
                                // only append pagingData, so with 20 items shown and 10 new ones,
                                // the list grows to 30.
                                adapter.submitList(pageLoader.data.toMutableList())

                            } else {
                                adapter.addAll(pageLoader.pagingData)
                            }
                            // isLastPage tells the footer whether more pages can be requested.
                            helper.trailingLoadState = LoadState.NotLoading(pageLoader.isLastPage)
                        }
                    }
                }
                with(fragment) {
                    // This refit runs after every status, but only while the view is resumed, so
                    // it is skipped while the fragment is off screen.
                    if (viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                        (activity as AmReadingActivity).fitPageHeight(0)
                    }
                }
            }
        }
    }
}
