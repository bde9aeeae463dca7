/*
 * Supplies actions and UI objects for CustomConversationListActivity, with each type returning a
 * different thing. Types 0 to 4 perform an action and return Unit: closing the screen, reloading
 * the conversation list, or refreshing the settings. Type 5 builds the list adapter, type 6 the
 * load-more adapter, type 7 the concat helper, and any other type the view binding. Type 1 is the
 * retry used for the placeholder in ActivityCallback, and types 2 and 4 are wired into the
 * load-more listener.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.list

import androidx.recyclerview.widget.ConcatAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.databinding.ActivityCustomConversationListBinding
import com.dorrinia.tantalk.databinding.PlaceHolderBinding
import com.dorrinia.tantalk.feature.module.main.freetrain.talkreviewlist.CustomLoadMoreAdapter
import com.dorrinia.tantalk.model.PlaceHolder
import app.customread.AdapterCallbackHandler
import app.ui.adapter.ConcatLoadMoreHelper

class ActivityProvider(val activity: CustomConversationListActivity, @JvmField val type: Int) :
    () -> Any? {
    override fun invoke(): Any? =
        when (type) {
            0 -> activity.run {
                hideKeyboard()
                // The keyboard is hidden before finish so it does not stay open over the previous
                // screen.
                finish()
            }

            1 -> {
                activity.getViewModel().run {
                    loadConversationList(false)
                }
                Unit
            }

            2 -> {
                activity.getViewModel().run {
                    loadConversationList(false)
                }
                Unit
            }

            3 -> {
                activity.getViewModel().run {
                    launchInViewModelScope {
                        // refreshSettingList suspends, so it runs in the view model scope; it
                        // fetches settings only when none are cached and then publishes copies of
                        // them.
                        refreshSettingList()
                    }
                }
                Unit
            }

            4 -> {
                activity.getViewModel().run {
                    loadConversationList(false)
                }
                Unit
            }

            5 -> CustomConversationListAdapter().apply {
                // The placeholder is inflated against the root without being attached, and its
                // view is handed to the adapter as its empty view.
                val placeHolderBinding = PlaceHolderBinding.inflate(activity.layoutInflater, activity.binding.root, false)
                emptyView = placeHolderBinding.root
                // The placeholder is stored on the activity so that ActivityCallback type 4 can
                // later switch it between loading, failure and empty.
                activity.placeHolder = PlaceHolder(placeHolderBinding)
                isEmptyViewEnable = true
                // ConversationItemClickHandler does nothing while clickListener is null, so item
                // clicks start working only once this is set.
                clickListener = ListActivityHolder(activity)
            }

            6 -> {
                CustomLoadMoreAdapter(
                    activity.getString(R.string.label_loading),
                    activity.getString(R.string.label_fail_to_load_please_try_again),
                    activity.getString(R.string.label_it_is_the_end),
                    false
                ).apply {
                    // Both actions passed to the listener call loadConversationList(false).
                    setOnLoadMoreListener(AdapterCallbackHandler(ActivityProvider(activity, 2), ActivityProvider(activity, 4), 7))
                }
            }

            // The two adapters are joined in order, with emptyView.value first and
            // loadingView.value after it.
            7 -> ConcatLoadMoreHelper(
                activity.emptyView.value, activity.loadingView.value, ConcatAdapter.Config.DEFAULT
            )

            else -> ActivityCustomConversationListBinding.inflate(activity.layoutInflater)
        }
}
