/*
 * Serves the activity in two roles: it clears the search field's focus when the soft keyboard
 * hides, and it names each tab after its dictionary.
 */
package com.dorrinia.tantalk.feature.module.dict.onlinedict

import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dorrinia.tantalk.model.Dictionary

class TabSetupCallback(private val activity: OnlineDictActivity) :
    KeyboardUtils.OnSoftInputChangedListener, TabLayoutMediator.TabConfigurationStrategy {

    // Clear the input focus once the soft keyboard is hidden
    override fun onSoftInputChanged(height: Int) {
        if (height == 0) {
            activity.binding.etWord.clearFocus()
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Assumes the adapter holds an item for every pager position.
        tab.text = (activity.adapter.items[position] as Dictionary).displayName
    }

    companion object {
        /**
         * Request code shared by the more button and onActivityResult.
         */
        const val RC_EDIT_DICT = 10001
    }
}
