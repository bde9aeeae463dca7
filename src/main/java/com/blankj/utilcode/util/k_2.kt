package com.blankj.utilcode.util

import android.content.Context
import android.view.LayoutInflater
import androidx.core.widget.addTextChangedListener
import androidx.viewbinding.ViewBinding
import com.dorrinia.tantalk.databinding.DialogCaptchaBinding
import com.dorrinia.tantalk.databinding.DialogInputBinding

/**
 * Holder of a captcha or input dialog: a touch-outside flag, the context, the inflated binding and
 * the dialog built around it (set by the caller).
 */
class k_2(context: Context, @JvmField val c: ViewBinding) {
    @JvmField
    val a: Boolean = false
    @JvmField
    val b: Any = context
    @JvmField
    var d_2: Any? = null

    private val captcha get() = c as DialogCaptchaBinding

    /** A captcha dialog's holder. */
    constructor(context: Context, inflater: LayoutInflater) : this(context, DialogCaptchaBinding.inflate(inflater)) {
        // Confirm is enabled only while a captcha is typed.
        captcha.etCaptcha.addTextChangedListener { captcha.btnConfirm.isEnabled = !it.isNullOrEmpty() }
    }

    /** An input dialog's holder. */
    constructor(context: Context) : this(context, DialogInputBinding.inflate(LayoutInflater.from(context)))

    /** Tapping the image asks for a new captcha. */
    fun n(refresh: () -> Unit): k_2 {
        captcha.ivCaptcha.setOnClickListener { refresh() }
        return this
    }

    /** Confirm hands the typed captcha to submit. */
    fun o(submit: (String) -> Unit): k_2 {
        captcha.btnConfirm.setOnClickListener { submit(captcha.etCaptcha.text.toString()) }
        return this
    }
}
