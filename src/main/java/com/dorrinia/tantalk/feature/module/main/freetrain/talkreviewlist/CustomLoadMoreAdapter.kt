/*
 * Renders the footer row under a paged list, showing a loading, failure or end-of-list row for the
 * LoadState that the base adapter passes to each bind. The three texts come from the constructor
 * and are written into every bound holder, while visibility is chosen per state.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.talkreviewlist

import com.chad.library.adapter.base.loadState.LoadState
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.aicall.ClickDispatcher
import com.chad.library.adapter.base.loadState.trailing.TrailingLoadStateAdapter
import com.dorrinia.tantalk.databinding.ViewLoadMoreBinding

class CustomLoadMoreAdapter(
    val loadingText: String,
    val failedText: String,
    val endText: String? = null,
    alwaysShow: Boolean = true
) : TrailingLoadStateAdapter<CustomLoadMoreAdapter.CustomVH>(alwaysShow) {

    /**
     * The private constructor means the only way to build a holder is to inflate it from a parent;
     * inflating with attachToRoot false lets RecyclerView attach the row itself.
     */
    class CustomVH private constructor(val binding: ViewLoadMoreBinding) : RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            ViewLoadMoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(
        holder: CustomVH,
        loadState: LoadState
    ) {
        holder.binding.tvLoading.setText(loadingText)
        holder.binding.tvFail.setText(failedText)
        // A null endText leaves the end-of-list row blank, because TextView shows null text as
        // empty.
        holder.binding.tvComplete.setText(endText)
        holder.binding.apply {
            // At most one row is visible per state; NotLoading with more pages left and the last
            // branch hide all three, so the footer takes no visible space.
            when (loadState) {
                is LoadState.NotLoading -> {
                    // For NotLoading with endOfPaginationReached true, only the end row shows,
                    // with endText, once the last page has loaded.
                    flComplete.visibility = if (loadState.endOfPaginationReached) View.VISIBLE else View.GONE
                    flLoading.visibility = View.GONE
                    flFail.visibility = View.GONE
                }

                is LoadState.Loading -> {
                    flComplete.visibility = View.GONE
                    flLoading.visibility = View.VISIBLE
                    flFail.visibility = View.GONE
                }

                is LoadState.Error -> {
                    flComplete.visibility = View.GONE
                    flLoading.visibility = View.GONE
                    flFail.visibility = View.VISIBLE
                }

                is LoadState.None -> {
                    flComplete.visibility = View.GONE
                    flLoading.visibility = View.GONE
                    flFail.visibility = View.GONE
                }
            }
        }
    }

    /** [onRetry] runs on a failed page's retry, [onLoadMore] when the list's end is reached. */
    fun setOnRetryListener(onRetry: () -> Unit, onLoadMore: () -> Unit) {
        setOnLoadMoreListener(app.customread.AdapterCallbackHandler(onLoadMore, onRetry, 7))
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        loadState: LoadState
    ): CustomVH {
        return CustomVH(viewGroup).apply {
            // The listener is attached once per holder here, not in onBindViewHolder, so rebinding
            // on each state change does not replace it.
            binding.flFail.setOnClickListener(ClickDispatcher(this@CustomLoadMoreAdapter, 20))
        }
    }
}
