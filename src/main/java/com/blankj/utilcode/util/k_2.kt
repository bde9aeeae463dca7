package com.blankj.utilcode.util

import android.content.Context
import android.view.LayoutInflater
import androidx.core.widget.addTextChangedListener
import com.dorrinia.tantalk.databinding.DialogCaptchaBinding

/**
 * Holder of a captcha dialog: a touch-outside flag, the context, the inflated binding and the
 * dialog built around it (set by the caller).
 */
class k_2(context: Context, inflater: LayoutInflater) {
    @JvmField
    val a: Boolean = false
    @JvmField
    val b: Any = context
    @JvmField
    val c: DialogCaptchaBinding = DialogCaptchaBinding.inflate(inflater)
    @JvmField
    var d_2: Any? = null

    init {
        // Confirm is enabled only while a captcha is typed.
        c.etCaptcha.addTextChangedListener { c.btnConfirm.isEnabled = !it.isNullOrEmpty() }
    }

    /** Tapping the image asks for a new captcha. */
    fun n(refresh: () -> Unit): k_2 {
        c.ivCaptcha.setOnClickListener { refresh() }
        return this
    }

    /** Confirm hands the typed captcha to submit. */
    fun o(submit: (String) -> Unit): k_2 {
        c.btnConfirm.setOnClickListener { submit(c.etCaptcha.text.toString()) }
        return this
    }
}
