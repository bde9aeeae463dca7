/*
 * Routes clicks on debug preferences by mode: 0 opens the account screen in setting_container, 1
 * shows the host dialog, and any other mode starts FrontDebugActivity.
 */
package com.dorrinia.tantalk.feature.module.main.mine.debug

import android.content.Intent
import androidx.preference.Preference
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.feature.module.main.mine.debug.frontdebug.FrontDebugActivity

class DebugPreferenceClickListener(
    private val fragment: DebugFragment,
    private val mode: Int,
) : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference) = when (mode) {

        0 -> {
            fragment.activity?.supportFragmentManager?.apply {
                beginTransaction().apply {
                    replace(R.id.setting_container, DebugAccountFragment())
                    // Adding to the back stack lets Back return to the debug settings screen.
                    addToBackStack(null)
                    commit()
                }
            }
            // Every branch returns true to mark the click as handled, even when the fragment's
            // activity is null and nothing was opened.
            true
        }

        1 -> {
            AlertDomainFragment().show(fragment.childFragmentManager, null)
            true
        }

        else -> {
            fragment.activity?.apply {
                startActivity(Intent(this, FrontDebugActivity::class.java))
            }
            true
        }
    }
}
