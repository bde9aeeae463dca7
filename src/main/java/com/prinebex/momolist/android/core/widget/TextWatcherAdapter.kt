/*
 * Routes text-change callbacks to per-screen UI updates, choosing the behaviour by the integer
 * mode and casting target to the type that mode expects, so a mismatched pair throws
 * ClassCastException. Modes 1, 3, 4, 5, 6 and 8 act in afterTextChanged, while modes 0, 2, 7, 9
 * and every other value act in onTextChanged. beforeTextChanged does nothing for any mode.
 */
package com.prinebex.momolist.android.core.widget

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.k_2
import com.dorrinia.tantalk.core.widget.ClearableEditText
import com.dorrinia.tantalk.databinding.DialogCaptchaBinding
import com.dorrinia.tantalk.feature.module.dict.onlinedict.OnlineDictActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.list.CustomConversationListActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.AskQuestionsFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.remediation.RemediationFragment
import com.dorrinia.tantalk.feature.module.main.mine.debug.AlertDomainFragment
import com.dorrinia.tantalk.feature.module.main.mine.name.NameActivity
import com.dorrinia.tantalk.feature.module.main.mine.verify.VerifyActivity
import com.dorrinia.tantalk.feature.module.main.mine.verifypassword.VerifyPasswordActivity

/**
 * 按 mode 区分各页面输入框的文本监听，target 为对应的页面或控件
 */
class TextWatcherAdapter(val target: Any, val mode: Int) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        when (mode) {
            0 -> {
            }
            1 -> (target as OnlineDictActivity).updateClearButton()
            3 -> (target as AskQuestionsFragment).updateSubmitButton()
            4 -> (target as RemediationFragment).updateSubmitButton()
            // Reads binding.etHost rather than s, so the alert button is enabled only for
            // non-blank host text.
            5 -> (target as AlertDomainFragment).apply {
                binding.tvAlert.isEnabled = !binding.etHost.text.isNullOrBlank()
            }
            6 -> (target as NameActivity).apply {
                // Enabled only for non-empty text that differs from the stored nickname.
                binding.c.setRightTextEnable(s?.isNotEmpty() == true && s.toString() != nickname)
            }
            8 -> (target as VerifyPasswordActivity).apply {
                binding.btAction.isEnabled =
                    !binding.etPwd.text.isNullOrBlank()
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (mode) {
            0 -> {
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            // Typing the first character shows the eye icon; deleting the last one resets
            // passwordVisible, masks the text and removes the icon, so the next text starts
            // masked.
            0 -> {
                (target as PasswordEditText).apply {
                    if (s?.length ?: 0 > PasswordEditText.DEFAULT_FLAG) {
                        setEndIconVisible(true)
                    } else {
                        passwordVisible = false
                        setPasswordVisible(false)
                        setEndIconVisible(false)
                    }
                }
            }
            9 -> {
                // A null s leaves the clear icon unchanged.
                if (s != null) {
                    val isShow = s.isNotEmpty()
                    (target as ClearableEditText).setClearIconVisible(isShow)
                }
            }
            2 -> {
                val activity = (target as CustomConversationListActivity)
                with(activity) {
                    // Send is enabled only for non-blank text, while the delete icon needs only
                    // non-empty text and etTrain without focus, so whitespace alone shows delete
                    // but keeps send disabled.
                    binding.ivSend.isEnabled = !binding.etTrain.text.toString().isBlank()
                    binding.ivDelete.visibility =
                        if (binding.etTrain.text.toString().length > 0 && !binding.etTrain.hasFocus()) View.VISIBLE else View.GONE
                }
            }
            7 -> (target as VerifyActivity).apply {
                binding.btEnsure.isEnabled =
                    !binding.etVerifyCode.text.isNullOrBlank()
            }
            // Modes served by afterTextChanged do nothing here. Any value outside 0 to 9 falls to
            // the next branch, which casts target to k_2 and its c to DialogCaptchaBinding, and
            // enables btnConfirm only when s is non-null and non-empty.
            1, 3, 4, 5, 6, 8 -> {
            }
            else -> ((target as k_2).c as DialogCaptchaBinding).btnConfirm.isEnabled =
                !s.isNullOrEmpty()==true
        }
    }
}
