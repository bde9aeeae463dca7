/*
 * Holds the observer code for the activity's two LiveData observations, and type picks the role.
 * Type 0 shows a ConfigBottomDialogFragment for each non-null BottomDialogConfig and then clears
 * the LiveData. Any other type maps a LoadStatus onto the screen. Loading hides the list and shows
 * the loading placeholder. Success shows the list and submits its data. Failure hides the list and
 * shows a failure placeholder, whose retry reloads through provider kind 4.
 */
package com.dorrinia.tantalk.feature.module.main.basics.spokenlist

import android.os.Bundle
import android.view.View
import com.dorrinia.tantalk.core.webview.WebViewCallTask
import com.dorrinia.tantalk.core.widget.dialog.ConfigBottomDialogFragment
import com.dorrinia.tantalk.model.BottomDialogConfig
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.PlaceHolder
import com.dorrinia.tantalk.model.VocabularyType

class SpokenListCallback(
    private val activity: SpokenListActivity,
    private val type: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (type) {
            SpokenListActivity.DEFAULT_FLAG -> {
                val config = it as BottomDialogConfig?
                config ?: return
                ConfigBottomDialogFragment()
                    .apply {
                        arguments = Bundle().apply {
                            putBoolean("KEY_IS_SKIP_ENABLE", true)
                        }
                        configDialogFragmentFactory = WebViewCallTask(config, this, 7)
                        show(this@SpokenListCallback.activity.supportFragmentManager, null)
                    }
                // Resetting to null makes the null check above return on the next delivery, so
                // each config opens the dialog only once, even when the observer is delivered the
                // value again.
                activity.viewModel.dialogConfig.value = null
            }

            else -> {
                // A null status matches none of the branches below, so it reaches the else branch
                // and throws NoWhenBranchMatchedException.
                val status = it as LoadStatus<*>?
                val isPracticeLifeFree = status == LoadStatus.Loading
                val placeHolder = activity.placeHolderLazy
                if (isPracticeLifeFree) {
                    activity.binding.scrollViewSpokenList.visibility = View.GONE
                    (placeHolder.value as PlaceHolder).setLoading(activity)
                } else when (status) {
                    is LoadStatus.Success<*> -> {
                        activity.binding.scrollViewSpokenList.visibility = View.VISIBLE
                        (placeHolder.value as PlaceHolder).hide()
                        (activity.adapterLazy.value as SpokenListAdapter)
                            .submitList(status.data as List<VocabularyType>?)
                    }

                    is LoadStatus.Failure -> {
                        activity.binding.scrollViewSpokenList.visibility = View.GONE
                        (placeHolder.value as PlaceHolder).setFailure(activity) {
                            // Kind 4 calls loadPracticeTypes, which posts Loading again and runs
                            // the fetch again.
                            SpokenListProvider(activity, 4)()
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
