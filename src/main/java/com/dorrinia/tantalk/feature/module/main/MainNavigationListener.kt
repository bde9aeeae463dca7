/*
 * Switches the main pager, without animation, to the tab whose first component matches the
 * selected bottom-navigation item's ID; an item with no matching tab leaves the page unchanged.
 * Picking the mine item also records the latest version as checked and clears hasUpdate. Returning
 * true lets the item show as selected.
 */
package com.dorrinia.tantalk.feature.module.main

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView
import com.dorrinia.tantalk.R
import app.settings.AppSettings

class MainNavigationListener(private val activity: MainActivity) : NavigationBarView.OnItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val tab = activity.tabs
            .withIndex().firstOrNull {
                val (itemId, _) = it.value
                itemId.toInt() == item.itemId
            }

        tab?.also {
            activity.binding.page.viewPager.setCurrentItem(it.index, false)
        }

        if (item.itemId == R.id.item_mine) {
            val settings = AppSettings.instance
            settings.checkedVersion = AppSettings.instance.latestVersion
            activity.mainViewModel.hasUpdate.value = false
        }

        return true
    }
}
