/*
 * Root debug preference screen. It shows the current user, opens the account list for switching
 * users, keeps the debug-always-on switch, opens the host editor dialog, turns on WebView
 * debugging and copies the token to the clipboard. Values posted to the shared activity-scoped
 * DebugViewModel's infoLiveData are shown as toasts.
 */
package com.dorrinia.tantalk.feature.module.main.mine.debug

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat
import androidx.media3.exoplayer.image.a_2
import app.settings.AppSettings
import com.dorrinia.tantalk.R

class DebugFragment : PreferenceFragmentCompat() {

    private val viewModel: DebugViewModel by activityViewModels()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences_debug, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no stored user the summary keeps its XML text.
        AppSettings.current().getUser()?.let { user ->
            findPreference<Preference>("userSwitch")?.summary = "当前用户：${user.name}"
        }
        findPreference<Preference>("userSwitch")?.apply {
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                // Puts DebugAccountFragment into the activity's container and pushes it on the
                // back stack, so Back comes back here instead of closing the activity.
                parentFragmentManager.beginTransaction()
                    .replace(R.id.setting_container, DebugAccountFragment())
                    .addToBackStack(null)
                    .commit()
                true
            }
        }
        findPreference<SwitchPreferenceCompat>("isDebugAlwaysOn")?.apply {
            // The switch is kept as AppSettings.isDebugAlwaysOn (a_2's kinds other than 22), which
            // shows the Mine tab's debug card.
            onPreferenceChangeListener = a_2<Any>(23)
        }
        findPreference<Preference>("domain")?.apply {
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                AlertDomainFragment().show(parentFragmentManager, null)
                true
            }
        }
        findPreference<Preference>("frontDebug")?.onPreferenceClickListener = DebugPreferenceClickListener(this, 2)
        findPreference<Preference>("webPageDebugging")?.apply {
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                // Applies to every WebView in the app process from now on; nothing on this screen
                // turns it back off.
                WebView.setWebContentsDebuggingEnabled(true)
                true
            }
        }
        findPreference<Preference>("copyToken")?.apply {
            onPreferenceClickListener = Preference.OnPreferenceClickListener {
                val clipboard = it.context.getSystemService(ClipboardManager::class.java)
                // The clip is labelled "token"; if the clipboard service is null, nothing is
                // copied and no error shows.
                clipboard?.setPrimaryClip(ClipData.newPlainText("token", AppSettings.current().token))
                true
            }
        }

        // Each value is shown as its toString() in a short toast.
        viewModel.infoLiveData.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it.toString(), Toast.LENGTH_SHORT).show()
        }

    }
}
