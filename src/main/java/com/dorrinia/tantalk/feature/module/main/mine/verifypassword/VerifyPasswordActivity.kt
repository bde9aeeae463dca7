/*
 * Runs the password verification screen: it shows the stored phone masked, opens the keyboard on
 * the password field, and wires the back arrow and a debounced action button to
 * VerifyPasswordClickListener. The binding and authenticationType come lazily from
 * VerifyPasswordLazyInitializer, so the launching intent must carry an AuthenticationType under
 * KEY_TYPE before authenticationType is first read. Verify and log-off events from
 * VerifyPasswordViewModel go to VerifyPasswordResultCallback, while an error event clears the
 * field and shows the input-password message.
 */
package com.dorrinia.tantalk.feature.module.main.mine.verifypassword

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import androidx.lifecycle.ViewModel
import org.slf4j.helpers.f_2
import app.settings.AppSettings
import com.blankj.utilcode.util.ClickUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.databinding.ActivityVerifyPasswordBinding
import com.dorrinia.tantalk.model.AuthenticationType
import com.prinebex.momolist.android.core.widget.TextWatcherAdapter
import input.InputUtils
import kotlinx.coroutines.launch

class VerifyPasswordActivity : BaseVBActivity<ActivityVerifyPasswordBinding>() {

    val binding: ActivityVerifyPasswordBinding by lazy(VerifyPasswordLazyInitializer<ActivityVerifyPasswordBinding>(this, 0))

    @get:JvmName("getVerifyPasswordViewModel")
    val viewModel by viewModels<VerifyPasswordViewModel>()

    override fun getViewModel(): ViewModel = viewModel

    val authenticationType: AuthenticationType by lazy(VerifyPasswordLazyInitializer<AuthenticationType>(this, 1))

    override fun createBinding(): ViewBinding {
        return binding
    }

    override fun initParams(savedInstanceState: Bundle?) {
        binding.toolbar.tvTitle.text = getString(R.string.label_password_verify)
        val phoneString = (AppSettings.instance.getUser()?.phone ?: 0L).toString()
        // Keeps the first three and everything from index 7, e.g. 13812345678 becomes 138****5678;
        // strings under 7 characters, including "0" when no user is stored, are shown unmasked.
        binding.tvPhone.text = if (phoneString.length >= 7) "${phoneString.substring(0, 3)}****${phoneString.substring(7)}" else phoneString
        InputUtils.showKeyboard(binding.etPwd)
        // The keyboard request runs once immediately and again 250 ms later.
        binding.etPwd.postDelayed({
            InputUtils.showKeyboard(binding.etPwd)
        }, 250)
        binding.toolbar.ivBack.setOnClickListener(VerifyPasswordClickListener(this, 0))

        binding.etPwd.addTextChangedListener(TextWatcherAdapter(this, 8))
        ClickUtils.applySingleDebouncing(binding.btAction, VerifyPasswordClickListener(this, 1))
        // Where to go after a correct password depends on why verification was requested; account
        // cancellation asks in the log-off dialog, then deletes the account and returns to the start.
        viewModel.verifyResult.observe(this) { VerifyPasswordResultCallback(this, 0).invoke(it) }
        viewModel.loggedOffMutable.observe(this) { VerifyPasswordResultCallback(this, 1).invoke(it) }
        viewModel.errorResult.observe(this) {
            // The rejected password is cleared so the next attempt starts from an empty field.
            binding.etPwd.text?.clear()
            f_2.q(this, getString(R.string.app_error_message_input_password))
        }
    }

    companion object {
        const val KEY_TYPE = "KEY_TYPE"
    }
}
