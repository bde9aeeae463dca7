/*
 * Centred dialog, 290 dp wide, whose content view, cancel listener and cancel flags come from a
 * DialogBuilder. Each setting is a lazy value produced by an AgreementDialogSupplier for the
 * builder and an index from 0 to 3. The values are first resolved in onCreate.
 */
package com.dorrinia.tantalk.core.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.blankj.utilcode.util.SizeUtils
import ui.dialog.AgreementDialogSupplier
import ui.dialog.DialogBuilder

class AgreementDialog(
    builder: DialogBuilder,
    themeResId: Int
) : AppCompatDialog(builder.context as Context, themeResId) {

    /**
     * The index picks the setting, matching the casts in onCreate: 0 is the cancel listener, 1
     * cancelable, 2 cancel on outside touch, 3 the content view.
     */
    private val cancelListener by lazy(AgreementDialogSupplier(builder, 0))
    private val cancelable by lazy(AgreementDialogSupplier(builder, 1))
    private val canceledOnTouchOutside by lazy(AgreementDialogSupplier(builder, 2))
    private val contentView by lazy(AgreementDialogSupplier(builder, 3))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentView as View)
        setCancelable(cancelable as Boolean)
        setOnCancelListener(cancelListener as DialogInterface.OnCancelListener?)
        setCanceledOnTouchOutside(canceledOnTouchOutside as Boolean)
        // The window exists once the dialog is created; 290 dp becomes, for example, 870 px at
        // density 3.
        window!!.let { window ->
            val attrs = window.attributes
            attrs.gravity = Gravity.CENTER
            attrs.width = SizeUtils.dp2px(290f)
            window.attributes = attrs
        }
    }
}
