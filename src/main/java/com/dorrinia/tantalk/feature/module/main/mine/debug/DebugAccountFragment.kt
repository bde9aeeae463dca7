/*
 * Debug login preference screen. The universal-password entry's summary shows whether a password
 * is stored, and each entry keyed user1 to user11 logs in, on click, with the phone number shown
 * as that entry's summary. Logins run loginCoroutine in the activity-scoped DebugViewModel's
 * scope, and any stateLiveData value closes the whole activity.
 */
package com.dorrinia.tantalk.feature.module.main.mine.debug

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.media3.exoplayer.image.a_2
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.R

class DebugAccountFragment : PreferenceFragmentCompat() {

    private val viewModel: DebugViewModel by activityViewModels()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // rootKey is ignored; the whole account XML is always loaded as the root.
        setPreferencesFromResource(R.xml.preferences_account, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /**
         * 万能密码
         */
        findPreference<EditTextPreference>("universalPassword")?.apply {
            summaryProvider = Preference.SummaryProvider<EditTextPreference> {
                // Null or empty text says real verification codes still work; any other text says
                // entering this password passes the code check.
                if (it.text.isNullOrEmpty())
                    "未设置万能密码，真实验证码可用"
                else
                    "已设置万能密码，输入此密码，验证码可用"
            }
            // a_2 kind 22 keeps the typed password as AppSettings.universalPassword, which the
            // account logins below send.
            onPreferenceChangeListener = a_2<Any>(22)
        }

        /**
         * 一键登录
         */
        listOf(
            "user1",
            "user2",
            "user3",
            "user4",
            "user5",
            "user6",
            "user7",
            "user8",
            "user9",
            "user10",
            "user11"
        ).map { key ->
            findPreference<Preference>(key)?.apply {
                onPreferenceClickListener = Preference.OnPreferenceClickListener { preference ->
                    // Logs in as the account (its phone is the summary) with the universal password.
                    viewModel.launchInViewModelScope { viewModel.loginCoroutine(preference.summary.toString()) }
                    true
                }
            }
        }


        // LiveData hands its current value to a new observer, so a value set earlier finishes
        // DebugActivity as soon as this view is created again.
        viewModel.stateLiveData.observe(viewLifecycleOwner) {
            requireActivity().finish()
        }
    }
}
