/*
 * Centred input dialog, 270 dp wide, that focuses the etInput field shortly after creation. It
 * takes its outside-touch flag and its DialogInputBinding from the builder. The builder's context
 * must be an Activity, or the constructor cast throws.
 */
package com.dorrinia.tantalk.core.widget.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import androidx.appcompat.app.AppCompatDialog
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.k_2
import com.dorrinia.tantalk.databinding.DialogInputBinding

class InputDialog(
    builder: k_2,
    themeResId: Int
): AppCompatDialog(builder.b as Activity, themeResId) {

    /**
     * Read lazily from the builder when onCreate first needs it.
     */
    private val canceledOnTouchOutside: Boolean by lazy { builder.a }
    // The holder's binding, so views set up on the holder before show() are the ones shown.
    val binding: DialogInputBinding by lazy { builder.c as DialogInputBinding }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(canceledOnTouchOutside)
        window!!.let { window ->
            val attrs = window.attributes
            attrs.gravity = Gravity.CENTER
            attrs.width = SizeUtils.dp2px(270f)
            window.attributes = attrs
        }
        // The focus request is posted 250 ms later, so it runs after onCreate has returned rather
        // than during setup.
        binding.etInput.postDelayed({ binding.etInput.requestFocus() }, 250L)
    }
}
