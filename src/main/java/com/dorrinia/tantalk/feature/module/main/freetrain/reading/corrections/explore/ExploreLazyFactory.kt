/*
 * Builds on demand each piece the explore reading screen needs, chosen by type: its view binding,
 * page-loading actions, a handler, a placeholder wrapper, the list adapter, a trailing load-more
 * adapter, and the helper that joins the last two. Type 7 creates factories of types 1 and 2 as
 * its load and retry callbacks. The final branch reads fragment.adapter and
 * fragment.trailingLoadAdapter, so both must be obtainable when it runs.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.explore

import com.chad.library.adapter.base.QuickAdapterHelper
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.customread.AdapterCallbackHandler
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.databinding.FragmentExploreAmReadingBinding
import com.dorrinia.tantalk.databinding.PlaceHolderBinding
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.LoadIdPagesJob
import com.dorrinia.tantalk.feature.module.main.freetrain.talkreviewlist.CustomLoadMoreAdapter
import com.dorrinia.tantalk.model.PlaceHolder
import app.aicall.TaggedHandler

/**
 * Produces the lazily created values and callbacks of [ExploreAmReadingFragment].
 *
 * @param fragment The [ExploreAmReadingFragment] instance to access fragment members.
 * @param type An integer selecting which value or action to produce.
 */
class ExploreLazyFactory(
    private val fragment: ExploreAmReadingFragment,
    private val type: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (type) {
            // Inflates the fragment's view binding
            0 -> {
                // The layout is inflated with no parent and is not attached, so the returned root
                // has no container yet.
                val rootView: View = fragment.layoutInflater.inflate(R.layout.fragment_explore_am_reading, null, false)
                val placeHolder: View? = ViewBindings.findChildViewById(rootView, R.id.place_holder)
                // Each required child is checked in turn. The first one missing throws a
                // NullPointerException naming its resource id, so a layout without place_holder or
                // rv_explore_mrrs fails here rather than later.
                if (placeHolder != null) {
                    val placeHolderBinding = PlaceHolderBinding.bind(placeHolder)
                    val rvExploreMrrs: View? = ViewBindings.findChildViewById(rootView, R.id.rv_explore_mrrs)
                    if (rvExploreMrrs != null) {
                        return FragmentExploreAmReadingBinding(
                            rootView as ConstraintLayout,
                            placeHolderBinding,
                            rvExploreMrrs as RecyclerView
                        )
                    }
                    throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.rv_explore_mrrs)))
                }
                throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.place_holder)))
            }

            // Types 1, 2 and 3 are identical: each launches a LoadIdPagesJob for the current view
            // model with false and null arguments and returns Unit.
            1 -> {
                val vm = fragment.viewModel
                BaseUtils.launchInViewModelScope(vm, LoadIdPagesJob(false, vm, null))
                Unit
            }

            2 -> {
                val vm = fragment.viewModel
                BaseUtils.launchInViewModelScope(vm, LoadIdPagesJob(false, vm, null))
                Unit
            }

            3 -> {
                val vm = fragment.viewModel
                BaseUtils.launchInViewModelScope(vm, LoadIdPagesJob(false, vm, null))
                Unit
            }

            4 -> TaggedHandler(fragment, Looper.getMainLooper(), 3)

            5 -> PlaceHolder(fragment.binding.placeHolder)

            6 -> {
                val adapterTyped = ExploreAmReadingAdapter()
                // The adapter gets the view model's exploreState as its playingItem, the same
                // state the play functions update before calling notifyItemChanged.
                adapterTyped.playingItem = fragment.viewModel.exploreState
                adapterTyped.itemClickListener = AudioItemClickListener(adapterTyped, fragment)
                adapterTyped.callbackHandler = AdapterCallbackHandler(fragment, adapterTyped, 5)
                adapterTyped
            }

            // Trailing "load more" adapter
            7 -> {
                val loadingText = fragment.getString(R.string.label_loading)
                val failText = fragment.getString(R.string.label_fail_to_load_please_try_again)
                val endText = fragment.getString(R.string.label_load_corrections_end_tips)

                // The three strings are the footer's loading, failure and end-of-list texts, read
                // from resources each time this branch runs.
                val trailingAdapter = CustomLoadMoreAdapter(loadingText, failText, endText, true)

                // Type 1 and type 2 factories serve as the load-more and retry actions; since both
                // launch the same job, loading more and retrying behave alike.
                val loadMore = ExploreLazyFactory(fragment, 1)
                val retry = ExploreLazyFactory(fragment, 2)

                trailingAdapter.e = AdapterCallbackHandler(loadMore, retry, 7)
                trailingAdapter
            }

            else -> {
                // Wraps fragment.adapter and fragment.trailingLoadAdapter in one
                // QuickAdapterHelper backed by a ConcatAdapter with the default config, so the
                // load-state footer follows the last item.
                QuickAdapterHelper.Builder(fragment.adapter).setTrailingLoadStateAdapter(fragment.trailingLoadAdapter).setConfig(ConcatAdapter.Config.DEFAULT).build()
            }
        }
    }
}
