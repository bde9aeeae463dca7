/*
 * Centred captcha dialog, 310 dp wide. Its outside-touch flag and its DialogCaptchaBinding come
 * from a CaptchaBindingSupplier for the builder, with indexes 0 and 1. The binding is public so
 * callers can reach its views, and its root becomes the content view in onCreate.
 */
package com.dorrinia.tantalk.core.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import androidx.appcompat.app.AppCompatDialog
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.k_2
import com.dorrinia.tantalk.databinding.DialogCaptchaBinding
import ui.dialog.CaptchaBindingSupplier

class CaptchaDialog(
    builder: k_2,
    themeResId: Int
): AppCompatDialog(builder.b as Context, themeResId) {

    /**
     * Resolved on first read in onCreate, and it must yield a Boolean or the cast throws.
     */
    private val canceledOnTouchOutside by lazy(CaptchaBindingSupplier(builder, 0))
    // The holder's binding, so views set up on the holder before show() are the ones shown.
    private val bindingLazy = lazy(CaptchaBindingSupplier(builder, 1))
    /**
     * Every read goes through one Lazy, so the supplier runs once and callers share the binding
     * that onCreate shows.
     */
    val binding: DialogCaptchaBinding
        get() = bindingLazy.value as DialogCaptchaBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setCanceledOnTouchOutside(canceledOnTouchOutside as Boolean)
        // Centres the window and sets its width to 310 dp converted to pixels.
        window!!.let { window ->
            val attrs = window.attributes
            attrs.gravity = Gravity.CENTER
            attrs.width = SizeUtils.dp2px(310f)
            window.attributes = attrs
        }
    }

    companion object {
        const val INIT_MARKER = 0
    }
}
