package com.dorrinia.tantalk.core.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.k_2
import com.dorrinia.tantalk.databinding.DialogCaptchaBinding

class CaptchaDialog(
    builder: k_2,
    themeResId: Int
): AppCompatDialog(builder.b as Context, themeResId) {

    private val canceledOnTouchOutside: Boolean by lazy { builder.a }
    private val binding: DialogCaptchaBinding by lazy {
        // Inflated from the builder's context, so builder.b must be a Context or the cast throws.
        DialogCaptchaBinding.inflate(LayoutInflater.from(builder.b as Context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(canceledOnTouchOutside)
        // The window is forced non-null here. It is centred at width 310; only touch-outside
        // dismissal is configured.
        window!!.let { window ->
            val attrs = window.attributes
            attrs.gravity = Gravity.CENTER
            attrs.width = SizeUtils.dp2px(310f)
            window.attributes = attrs
        }
    }
}
