/*
 * Shows a dialog inside a BaseVBActivity, taking its content view, cancel listener and the two
 * cancel flags from the builder through four lazy MenuSupplier delegates indexed 0 to 3. Nothing
 * is read from the builder until onCreate applies all four values and then sets the window size.
 * The cast of builder.context throws at construction if the context is not a BaseVBActivity.
 */
package com.dorrinia.tantalk.core.widget.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.blankj.utilcode.util.SizeUtils
import com.dorrinia.tantalk.core.base.BaseVBActivity
import ui.dialog.DialogBuilder
import ui.dialog.MenuSupplier

class MenuDialog(builder: DialogBuilder, key: Int) :
    AppCompatDialog(builder.context as BaseVBActivity<*>, key) {


    /**
     * Each delegate is read only once, on first access, and onCreate casts the results. Slot 3
     * must yield a View, and slots 1 and 2 must yield a non-null Boolean, or the cast throws.
     */
    private val onCancelListener by lazy(MenuSupplier(builder, 0))
    private val cancelable by lazy(MenuSupplier(builder, 1))
    private val canceledOnTouchOutside by lazy(MenuSupplier(builder, 2))
    private val contentView by lazy(MenuSupplier(builder, 3))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentView as View)
        setCancelable(cancelable as Boolean)
        setOnCancelListener(onCancelListener as DialogInterface.OnCancelListener?)
        setCanceledOnTouchOutside(canceledOnTouchOutside as Boolean)
        // The attributes are changed and then assigned back so the window applies the new gravity,
        // and a width of 290dp converted to pixels for the screen density.
        window!!.attributes = window!!.attributes.apply {
            gravity = 17
            width = SizeUtils.dp2px(290f)
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
