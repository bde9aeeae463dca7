/*
 * Applies one kind of update to the slang screen, chosen by action, with params cast to the type
 * that action expects. Action 0 opens the read-along settings dialog, action 1 replaces every
 * pager page with pages built from a fetched result, and any other action refreshes the one page
 * whose slang has the same id. A params value of the wrong type throws ClassCastException at the
 * cast.
 */
package com.dorrinia.tantalk.feature.module.main.basics.slang

import android.os.Bundle
import com.dorrinia.tantalk.feature.module.main.basics.setting.ReadAlongSettingDialogFragment
import com.dorrinia.tantalk.model.FetchSlangResult

class SlangDataUpdater(val activity: SlangActivity, val action: Int) : Function1<Any?, Unit> {
    companion object {
        private const val INITIAL_PAGE = 0
        private const val VALUE_PAGE = 1
    }

    override fun invoke(params: Any?) {
        when (action) {
            INITIAL_PAGE -> {
                val settingParams = params as ReadAlongSettingDialogFragment.FollowUpSettingParams
                val followUpSettingDialogFragment = ReadAlongSettingDialogFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("params", settingParams)
                    }
                }
                followUpSettingDialogFragment.show(activity.supportFragmentManager, null)
            }

            VALUE_PAGE -> {
                val result = params as FetchSlangResult
                activity.pagerAdapter?.replaceFragments(
                    result.slangList.map {
                        Pair(
                            SlangFragment().apply {
                                arguments = Bundle().apply {
                                    putParcelable(
                                        "KEY_SLANG",
                                        it
                                    )
                                }
                            },
                            ""
                        )
                    }
                )
            }

            else -> {
                val slang = params as FetchSlangResult.Slang

                // The cache index is reused as the pager index, so slangCache and the adapter's
                // fragments must be in the same order; an id that is not in the cache leaves every
                // page unchanged.
                val index = activity.slangViewModel.slangCache.indexOfFirst { it.id == slang.id }
                if (index != -1) {
                    val slangFragment =
                        activity.pagerAdapter?.fragments?.get(index) as? SlangFragment
                    // Only an attached fragment gets the new slang and is redrawn; a null or
                    // detached one is left as it is.
                    if (slangFragment?.isAdded == true) {
                        slangFragment.arguments = Bundle().apply {
                            putParcelable("KEY_SLANG", slang)
                        }
                        slangFragment.refreshContent()
                    }
                }
            }
        }
    }
}
