/*
 * Builds the values SpokenFragment creates lazily, and kind picks which one. Kind 0 binds the
 * layout, 1 starts a page load and returns Unit, 2 wraps the placeholder, 3 and 4 build the
 * sentence adapter and the load-more footer, and 5 joins them. Any other kind returns the
 * "spokenTag" argument, or an empty string when it is absent. Kind 1 also serves as the retry
 * action in SpokenFragmentCallback.
 */
package com.dorrinia.tantalk.feature.module.main.basics.spoken

import app.ui.adapter.ConcatLoadMoreHelper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.databinding.FragmentSpokenBinding
import com.dorrinia.tantalk.databinding.PlaceHolderBinding
import com.dorrinia.tantalk.feature.module.main.freetrain.talkreviewlist.CustomLoadMoreAdapter
import com.dorrinia.tantalk.model.PlaceHolder
import app.dispatch.AdapterCallback

/** Produces the lazily created values of [SpokenFragment]; [kind] selects which one. */
class SpokenLazyInitializer(val fragment: SpokenFragment, val kind: Int) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            // The layout is inflated without a parent. id always holds the last ID looked up, so
            // the exception below names the view that was missing.
            0 -> fragment.layoutInflater.inflate(R.layout.fragment_spoken, null, false).let { view ->
                var id = R.id.place_holder
                val placeHolderView = ViewBindings.findChildViewById<View>(view, id)
                if (placeHolderView != null) {
                    val placeHolderBinding = PlaceHolderBinding.bind(placeHolderView)
                    id = R.id.rv_scene
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id)
                    if (recyclerView != null) {
                        return FragmentSpokenBinding(view as android.widget.LinearLayout, placeHolderBinding, recyclerView)
                    }
                }
                // Reached when either the placeholder or the recycler view is absent from the
                // inflated layout.
                throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                )
            }
            1 -> {
                val viewModel = fragment.viewModel
                val tag = fragment.spokenTag
                // The view model and tag are read before launching. The false argument differs
                // from deleteSpokenData, which passes true for the same action.
                BaseUtils.launchInViewModelScope(viewModel) { LoadSpokenPagesAction(viewModel, tag, false).run() }
                Unit
            }
            2 -> fragment.binding.placeHolder.let { placeHolderBinding ->
                PlaceHolder(placeHolderBinding)
            }
            // The adapter's listener is given both the fragment and the adapter itself.
            3 -> SpokenAdapter().also { adapter ->
                adapter.listener = SpokenFragmentAdapterPair(fragment, adapter)
            }
            // The three strings are the footer's loading, failure and end-of-list texts, in that
            // order.
            4 -> CustomLoadMoreAdapter(
                fragment.getString(R.string.label_loading),
                fragment.getString(R.string.label_fail_to_load_please_try_again),
                fragment.getString(R.string.label_it_is_the_end)
            ).also { adapter ->
                adapter.setOnLoadMoreListener(AdapterCallback(fragment, 13))
            }
            // The load-more footer comes from kind 4.
            5 -> ConcatLoadMoreHelper(
                fragment.spokenAdapter,
                SpokenLazyInitializer(fragment, 4)() as CustomLoadMoreAdapter,
                ConcatAdapter.Config.DEFAULT
            )
            else -> fragment.arguments?.getString("spokenTag") ?: ""
        }
    }
}
