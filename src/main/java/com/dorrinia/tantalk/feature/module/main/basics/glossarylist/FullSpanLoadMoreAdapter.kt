/*
 * Provides the footer row shown after the glossary items to reflect the paging state.
 * onCreateViewHolder inflates the same ViewLoadMoreBinding layout for every state.
 * onBindViewHolder fills its three text views from the constructor strings, then shows at most one
 * of the complete, loading and failure frames for the LoadState it is given.
 */
package com.dorrinia.tantalk.feature.module.main.basics.glossarylist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadState.LoadState
import com.chad.library.adapter.base.loadState.trailing.TrailingLoadStateAdapter
import com.dorrinia.tantalk.databinding.ViewLoadMoreBinding

class FullSpanLoadMoreAdapter(
    private val loadingText: String,
    private val errorText: String,
    private val endText: String
) : TrailingLoadStateAdapter<FullSpanLoadMoreAdapter.FullSpanVH>(true) {

    /**
     * Wraps the inflated footer layout; the public constructor inflates it with attachToRoot
     * false, so RecyclerView attaches the view itself.
     */
    class FullSpanVH private constructor(
        val binding: ViewLoadMoreBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        constructor(
            parent: ViewGroup,
        ) : this(
            ViewLoadMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: FullSpanVH, loadState: LoadState) {
        val vh = holder
        with(vh.binding) {
            // The texts are set again on every bind, so the constructor strings always replace
            // whatever text the layout declares.
            tvLoading.text = this@FullSpanLoadMoreAdapter.loadingText
            tvFail.text = this@FullSpanLoadMoreAdapter.errorText
            tvComplete.text = this@FullSpanLoadMoreAdapter.endText

            // NotLoading shows the "no more data" row only once its end-of-pagination flag is set.
            val isComplete = loadState is LoadState.NotLoading && loadState.endOfPaginationReached
            val completeView = flComplete
            val loadingView = flLoading
            val failView = flFail
            // The isComplete branch must come before the None/NotLoading branch; otherwise
            // NotLoading(true) would fall into that branch and hide the end row. For example,
            // NotLoading(true) shows flComplete, while NotLoading(false) shows nothing.
            when {
                isComplete -> {
                    completeView.visibility = View.VISIBLE
                    loadingView.visibility = View.GONE
                    failView.visibility = View.GONE
                }

                loadState is LoadState.Loading -> {
                    completeView.visibility = View.GONE
                    loadingView.visibility = View.VISIBLE
                    failView.visibility = View.GONE
                }

                loadState is LoadState.Error -> {
                    completeView.visibility = View.GONE
                    loadingView.visibility = View.GONE
                    failView.visibility = View.VISIBLE
                }

                // None, and NotLoading with more pages left, hide every row, leaving an empty footer.
                loadState is LoadState.None || loadState is LoadState.NotLoading -> {
                    completeView.visibility = View.GONE
                    loadingView.visibility = View.GONE
                    failView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The loadState is ignored here because a single layout serves every state; only
     * onBindViewHolder tells the states apart by toggling visibility.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): FullSpanVH {
        return FullSpanVH(
            parent
        )
    }

}
