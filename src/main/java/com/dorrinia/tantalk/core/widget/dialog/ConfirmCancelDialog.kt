package com.dorrinia.tantalk.core.widget.dialog

import android.os.Bundle
import android.view.Gravity
import androidx.appcompat.app.AppCompatDialog
import com.blankj.utilcode.util.SizeUtils
import ui.dialog.AlertDialogBuilder

/**
 * 确认取消弹窗
 *
 */
class ConfirmCancelDialog(
    builder: AlertDialogBuilder,
    themeResId: Int
) : AppCompatDialog(builder.context, themeResId) {

    /**
     * Builder values are read lazily when onCreate first touches them.
     */
    private val cancelListener by lazy { builder.cancelListener }
    private val cancelable by lazy { builder.cancelable }
    private val canceledOnTouchOutside by lazy { builder.canceledOnTouchOutside }
    private val contentView by lazy { builder.contentView }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentView)
        setCancelable(cancelable)
        setOnCancelListener(cancelListener)
        setCanceledOnTouchOutside(canceledOnTouchOutside)
        // The window is forced non-null. The dialog is centred at width 290, matching
        // AgreementDialog.
        window!!.let { window ->
            val attrs = window.attributes
            attrs.gravity = Gravity.CENTER
            attrs.width = SizeUtils.dp2px(290f)
            window.attributes = attrs
        }
    }
}
