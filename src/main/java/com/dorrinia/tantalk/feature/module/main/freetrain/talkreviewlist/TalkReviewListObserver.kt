/*
 * Applies observed values to the review list screen, and kind decides what the data is. Kind 0
 * treats it as a Report and replaces the adapter item that has the same id. Any other kind treats
 * it as a LoadStatus and updates the RecyclerView, the placeholder and the load-more footer from
 * the ViewModel's pageLoader. On the first page, or when the adapter is empty, a success rebuilds
 * the concat adapter with a new load-more adapter and submits the data. Later pages are appended.
 * A failure shows either a placeholder error or a footer error.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.talkreviewlist

import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import app.paging.LoadCompleteState
import app.paging.LoadStateError
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.Report
import app.ui.adapter.ConcatLoadMoreHelper

class TalkReviewListObserver(
    private val kind: Int,
    private val activity: TalkReviewListActivity
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if kind 0 is paired with a value that is not
                // a Report.
                val r = data as Report
                val i = activity.adapter.items.indexOfFirst {
                    it.id == r.id
                }.takeIf {
                    it != -1
                }
                i?.let {
                    activity.adapter.set(it, r)
                }
            }
            else -> {
                val loadState = data as LoadStatus<*>
                val dataLoader = activity.viewModel.pageLoader
                when (loadState) {
                    is LoadStatus.Loading -> {
                        activity.binding.rvTalkReport.visibility = View.GONE
                        activity.placeHolder?.setLoading(activity)
                    }
                    is LoadStatus.Success<*> -> {
                        // The empty-adapter check sends a success that arrives with no items on
                        // screen through the full setup, even when the loader is past its first
                        // page.
                        if (dataLoader.isFirstPage || activity.adapter.items.isEmpty()) {
                            // 第一页，通过adapter的submitList进行第一页数据初始化，同时开启上拉加载更多
                            activity.helper = ConcatLoadMoreHelper(
                                activity.adapter,
                                CustomLoadMoreAdapter(
                                    loadingText = activity.getString(R.string.label_loading),
                                    failedText = activity.getString(R.string.label_fail_to_load_please_try_again),
                                    endText = activity.getString(R.string.label_it_is_the_end),
                                    alwaysShow = !dataLoader.isEmpty()
                                ).apply {
                                    // Pulling up to load more goes to a ReviewListRefreshListener
                                    // bound to this activity.
                                    setOnLoadMoreListener(ReviewListRefreshListener(activity))
                                }.also { n ->
                                    activity.loadMoreAdapter=n
                                },
                                ConcatAdapter.Config.DEFAULT
                            )
                            // The RecyclerView gets the helper's combined adapter instead of
                            // activity.adapter, so the load-more adapter becomes part of the list.
                            activity.binding.rvTalkReport.adapter = activity.helper.adapter
                            activity.binding.rvTalkReport.visibility = View.VISIBLE
                            activity.placeHolder?.hide()

                            // submitList replaces the current items with pagingData, while the
                            // else branch appends it with addAll.
                            activity.adapter.submitList(dataLoader.pagingData)
                        } else {
                            // 非第一页，直接添加到adapter变成列表的新增内容
                            activity.adapter.addAll(dataLoader.pagingData)
                        }

                        // This runs after both branches, so the footer always gets a completion
                        // state that carries the loader's isLastPage.
                        activity.helper.loadStateAdapter?.loadState =
                            LoadCompleteState(
                                isLastPage = dataLoader.isLastPage
                            )
                    }
                    is LoadStatus.Failure -> {
                        /**
                         * 首页失败时展示placeHolder的error视图
                         * 若是上拉加载失败，通过loadStateAdapter显示状态
                         **/
                        if (dataLoader.isFirstPage) {
                            activity.binding.rvTalkReport.visibility = View.GONE
                            // The retry action creates a ReviewListInitializer with this activity
                            // and 3 and invokes it at once.
                            activity.placeHolder?.setFailure(activity) { ReviewListInitializer(activity, 3)() }
                        } else {
                            // A failure on a later page keeps the existing items visible and shows
                            // the error in the footer.
                            activity.helper.loadStateAdapter?.loadState =
                                LoadStateError(
                                    error = loadState.error
                                )
                        }
                    }
                }
            }
        }
    }


}
