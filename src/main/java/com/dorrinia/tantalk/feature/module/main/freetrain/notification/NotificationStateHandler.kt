/*
 * Serves as the single callback class for the notification screen, with the kind number fixed at
 * construction deciding how a delivered value is handled. Kinds 0 and 2 apply one-shot results
 * from the view model to the adapter and then reset that LiveData to null. Kind 1 starts the
 * mark-all-read action. Any other kind turns a paging LoadStatus into placeholder, list and
 * load-more footer states. It reads the activity's lazy fields, so a first call may create the
 * binding, placeholder or adapter helper.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.notification

import android.view.View
import com.chad.library.adapter.base.QuickAdapterHelper
import com.chad.library.adapter.base.loadState.LoadState
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import intents.IntentFactory
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.PlaceHolder
import com.dorrinia.tantalk.model.ReadNotificationResult
import com.dorrinia.tantalk.model.ReadingNotificationStatus

internal class NotificationStateHandler(private val activity: NotificationActivity, private val kind: Int) : (Any?) -> Unit {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(value: Any?) {
    when (kind) {
        0 -> {
            // Any non-null value, true or false, marks every unread row as read in place; null is
            // the reset value and is ignored.
            val bValue = value as Boolean?
            if (bValue != null) {
                activity.adapter.items.forEachIndexed { index, notification ->
                    if (notification.status == ReadingNotificationStatus.UNREAD) {
                        // Replacing the row with a copy keeps all its other fields and changes
                        // only the status.
                        activity.adapter.set(index, notification.copy(status = ReadingNotificationStatus.READ))
                    }
                }
                // Clearing the value stops the LiveData from replaying the same result to a new
                // observer, for example after a configuration change.
                activity.viewModel.markAllReadResult.value = null
            }
        }
        1 -> {
            val viewModel = activity.viewModel
            // The delivered value is ignored; only the action is launched in the view model's
            // scope.
            viewModel.launchInViewModelScope(MarkAllReadAction(viewModel, null))
        }
        2 -> {
            val result = value as ReadNotificationResult?
            if (result != null) {
                // indexOfFirst gives -1 when the notification is no longer in the loaded list;
                // then no row changes and only the detail screen opens.
                val changeIndex = activity.adapter.items.indexOfFirst {
                    it.id == result.notification.id
                }
                if (changeIndex >= 0) {
                    activity.adapter.set(changeIndex,
                        activity.adapter.items[changeIndex].copy(status = ReadingNotificationStatus.READ))
                }
                // Opens the detail screen for the record and correction.
                activity.startActivityLauncher.launch(
                    IntentFactory.newReadingDetailIntent(activity,
                        result.notification.recordId, readCorrectionId = result.notification.correctionId)
                )
                // Reset after launching, so a replayed value does not open the detail screen
                // twice.
                activity.viewModel.listStateSelectedReset()
            }
        }
        else -> {
            val status = value as LoadStatus<*>
            val pageLoader = activity.viewModel.pageLoader
            val placeHolderLazy = activity.placeHolderLazy
            when (status) {
                // Loading hides the list behind the placeholder's loading state.
                LoadStatus.Loading -> {
                    (placeHolderLazy.value as PlaceHolder).setLoading(activity)
                    activity.binding.rvNotice.visibility = View.GONE
                }
                is LoadStatus.Failure -> {
                    // A failed first page has no rows to keep, so the placeholder shows the error
                    // with a retry that reloads through factory kind 1. A failed later page keeps
                    // its rows and shows the error in the load-more footer.
                    if (pageLoader.isFirstPage) {
                        (placeHolderLazy.value as PlaceHolder).setFailure(activity,
                            NotificationViewFactory(activity, 1) as () -> Unit)
                    } else {
                        val helper = activity.concatAdapterLazy.value as QuickAdapterHelper
                        helper.trailingLoadState = LoadState.Error(status.error)
                    }
                }
                is LoadStatus.Success<*> -> {
                    // On the first page, an empty result shows the no-notifications tip instead of
                    // the list. Otherwise the list is shown, the concatenated adapter is attached
                    // and submitList replaces all rows.
                    if (pageLoader.isFirstPage) {
                        if (pageLoader.isEmpty()) {
                            val placeHolder = placeHolderLazy.value as PlaceHolder
                            val tips = activity.getString(R.string.label_no_notifications_tips)
                            placeHolder.setLoadEmpty(activity, tips)
                            activity.binding.rvNotice.visibility = View.GONE
                        } else {
                            (placeHolderLazy.value as PlaceHolder).hide()
                            val recyclerView = activity.binding.rvNotice
                            recyclerView.visibility = View.VISIBLE
                            recyclerView.adapter = (activity.concatAdapterLazy.value as QuickAdapterHelper).adapter
                            activity.adapter.submitList(pageLoader.pagingData)
                            val helper = activity.concatAdapterLazy.value as QuickAdapterHelper
                            // NotLoading with isLastPage true makes the footer show its end state
                            // instead of asking for more.
                            helper.trailingLoadState = LoadState.NotLoading(pageLoader.isLastPage)
                        }
                    } else {
                        // Later pages are appended to the rows already shown.
                        activity.adapter.addAll(pageLoader.pagingData)
                        val helper = activity.concatAdapterLazy.value as QuickAdapterHelper
                        helper.trailingLoadState = LoadState.NotLoading(pageLoader.isLastPage)
                    }
                }
            }
        }
    }
  }

  private fun NotificationViewModel.listStateSelectedReset() {
      // Null marks the selection as consumed.
      selectedNotification.value = null
  }
}
