package com.dorrinia.tantalk.core.widget.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import androidx.appcompat.app.AppCompatDialog
import com.blankj.utilcode.util.SizeUtils
import ui.dialog.DialogBuilder

class AgreementDialog(
    builder: DialogBuilder,
    themeResId: Int
) : AppCompatDialog(builder.context as Context, themeResId) {

    /**
     * Builder values are read lazily, so they reflect the builder when onCreate first reads them.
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
        // The window is forced non-null; it is present once onCreate runs. The dialog is centred
        // and 290 units wide.
        window!!.let { window ->
            val attrs = window.attributes
            attrs.gravity = Gravity.CENTER
            attrs.width = SizeUtils.dp2px(290f)
            window.attributes = attrs
        }
    }
}
