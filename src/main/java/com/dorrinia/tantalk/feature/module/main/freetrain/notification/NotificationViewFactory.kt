/*
 * Builds the activity's lazily created parts, one per kind number; each lazy calls it at most
 * once. Kind 1 is the exception: it is used as a retry callback that starts a fresh page load
 * every time it is invoked. Some kinds read other lazies. Kind 0 pulls in the content and
 * load-more adapters, and kind 2 pulls in the binding.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.notification

import androidx.lifecycle.ViewModelProvider
import com.chad.library.adapter.base.QuickAdapterHelper
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.databinding.ActivityNotificationBinding
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.AdapterItemClickListener
import com.dorrinia.tantalk.feature.module.main.freetrain.talkreviewlist.CustomLoadMoreAdapter
import com.dorrinia.tantalk.model.PlaceHolder
import app.dispatch.AdapterCallback

internal class NotificationViewFactory(private val activity: NotificationActivity, private val kind: Int) : () -> Any {
  override fun invoke(): Any {
    return when (kind) {
        0 -> {
            val contentAdapter = activity.adapter
            val loadMoreAdapter = activity.loadMoreAdapterLazy.value as CustomLoadMoreAdapter
            // Chains the content adapter with the load-more adapter as a trailing footer; this
            // helper's adapter is the one the RecyclerView receives.
            QuickAdapterHelper.Builder(contentAdapter)
                .setTrailingLoadStateAdapter(loadMoreAdapter)
                .build()
        }
        1 -> {
            val viewModel = activity.viewModel
            viewModel.launchInViewModelScope(LoadNotificationsPageAction(false, viewModel, null))
        }
        2 -> {
            PlaceHolder(activity.binding.placeHolder)
        }
        3 -> {
            ActivityNotificationBinding.inflate(activity.layoutInflater)
        }
        4 -> {
            // Returns the shared factory for this application, which viewModels uses to create the
            // view model.
            ViewModelProvider.AndroidViewModelFactory.getInstance(activity.application)
        }
        5 -> {
            val adapter = NotificationAdapter()
            adapter.setOnItemClickListener(AdapterItemClickListener(activity, adapter, 2))
            adapter
        }
        else -> {
            // Passes the loading, load-failure and end-of-list labels to the footer adapter.
            CustomLoadMoreAdapter(activity.getString(R.string.label_loading),
                activity.getString(R.string.label_fail_to_load_please_try_again),
                activity.getString(R.string.label_it_is_the_end))
                .apply { setOnLoadMoreListener(AdapterCallback(activity, 20)) }
        }
    }
  }
}
