/*
 * Bundles the activity's deferred actions and lazy initializers into one function object whose int
 * code picks the branch. Codes 0 to 3 do work and return Unit: 0 launches the editor with the view
 * model's list rule, and 1 to 3 call loadPractices with no argument. Code 4 builds the screen
 * binding, 5 the practice list adapter with its empty view and click routing, 6 the load-more
 * footer, and any other code the QuickAdapterHelper that joins them. That last branch reads
 * listAdapter and loadMoreAdapter, and code 5 reads activity.binding, so those must be available
 * first.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.list

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.QuickAdapterHelper
import com.chad.library.adapter.base.loadState.trailing.TrailingLoadStateAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.databinding.ActivityCustomReadListBinding
import com.dorrinia.tantalk.databinding.PlaceHolderBinding
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.editor.CustomReadEditorActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear.CustomReadHearActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.talkreviewlist.CustomLoadMoreAdapter
import com.dorrinia.tantalk.model.PlaceHolder

/**
 * Deferred actions and lazy initializers of [CustomReadListActivity], selected by [action].
 */
class ScrollAnimationAction(
    private val activity: CustomReadListActivity,
    private val action: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (action) {
            0 -> {
                val intent = Intent(activity, CustomReadEditorActivity::class.java)
                intent.putExtra("practiceCustomListRule", activity.viewModel.customListRule)
                // The result returns through whatever callback editorLauncher was registered with.
                activity.editorLauncher.launch(intent)
                Unit
            }
            1 -> {
                activity.viewModel.loadPractices()
                Unit
            }
            2 -> {
                activity.viewModel.loadPractices()
                Unit
            }
            3 -> {
                activity.viewModel.loadPractices()
                Unit
            }
            4 -> ActivityCustomReadListBinding.inflate(activity.layoutInflater)
            5 -> {
                val adapter = CustomReadListAdapter()
                // The view is inflated against the list root for its layout params but not
                // attached, because the adapter places it as its empty view.
                val binding = PlaceHolderBinding.inflate(activity.layoutInflater, activity.binding.root, false)
                adapter.emptyView = binding.root
                // The activity keeps this wrapper so it can reach the same view the adapter shows
                // when the list is empty.
                activity.placeHolder = PlaceHolder(binding)
                adapter.isEmptyViewEnable = true
                adapter.itemClickListener = object : CustomReadListAdapter.OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        val practice = adapter.items[position]
                        val intent = CustomReadHearActivity.newIntent(activity, practice.title, practice.id)
                        // Row taps go through hearLauncher, so the hear screen's result reaches
                        // that launcher's registered callback.
                        activity.hearLauncher.launch(intent)
                    }

                    override fun onMoreClick(anchor: View, position: Int) {
                        showPracticeActionMenu(activity, anchor, position)
                    }
                }
                adapter
            }
            6 -> {
                val loadingText = activity.getString(R.string.label_loading)
                val failText = activity.getString(R.string.label_fail_to_load_please_try_again)
                val adapter: TrailingLoadStateAdapter<*> = CustomLoadMoreAdapter(loadingText, failText)
                // Load-more and retry both come down to a plain loadPractices() call, through
                // codes 1 and 2.
                val loadMoreAction = ScrollAnimationAction(activity, 1)
                val retryAction = ScrollAnimationAction(activity, 2)
                adapter.setOnLoadMoreListener(object : TrailingLoadStateAdapter.OnTrailingListener {
                    override fun onLoad() {
                        loadMoreAction.invoke()
                    }

                    override fun onFailRetry() {
                        retryAction.invoke()
                    }
                })
                adapter
            }
            else -> {
                val adapter = activity.listAdapter
                // The !! throws a NullPointerException while the helper is built if
                // loadMoreAdapter has no loadStateAdapter yet.
                QuickAdapterHelper.Builder(adapter)
                    .setTrailingLoadStateAdapter(activity.loadMoreAdapter.loadStateAdapter!!)
                    .build()
            }
        }
    }
}
