/*
 * Centred confirm or cancel dialog, 290 dp wide, built from an AlertDialogBuilder. Its content
 * view, cancel listener and both cancel flags are lazy values from a ConfirmCancelSupplier,
 * selected by indexes 0 to 3. They are applied in onCreate.
 */
package com.dorrinia.tantalk.core.widget.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.blankj.utilcode.util.SizeUtils
import ui.dialog.AlertDialogBuilder
import ui.dialog.ConfirmCancelSupplier

/**
 * 确认取消弹窗
 *
 */
class ConfirmCancelDialog(
    builder: AlertDialogBuilder,
    themeResId: Int
) : AppCompatDialog(builder.context, themeResId) {

    /**
     * The casts in onCreate expect index 0 to give the cancel listener, 1 cancelable, 2
     * outside-touch cancel, and 3 the content view.
     */
    private val cancelListener by lazy(ConfirmCancelSupplier(builder, 0))
    private val cancelable by lazy(ConfirmCancelSupplier(builder, 1))
    private val canceledOnTouchOutside by lazy(ConfirmCancelSupplier(builder, 2))
    private val contentView by lazy(ConfirmCancelSupplier(builder, 3))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentView as View)
        setCancelable(cancelable as Boolean)
        setOnCancelListener(cancelListener as DialogInterface.OnCancelListener?)
        setCanceledOnTouchOutside(canceledOnTouchOutside as Boolean)
        // Centres the window and fixes its width at 290 dp in pixels.
        window!!.let { window ->
            val attrs = window.attributes
            attrs.gravity = Gravity.CENTER
            attrs.width = SizeUtils.dp2px(290f)
            window.attributes = attrs
        }
    }
}
