/*
 * Intercepts touches on a bottom sheet dialog's window. When the fragment forbids cancelling on an
 * outside touch, a press outside the sheet is consumed and reported to the fragment instead of
 * reaching the dialog. Every other window callback is forwarded to the original.
 */
package com.dorrinia.tantalk.core.base

import android.app.Dialog
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.Window
import com.google.android.material.R

class BottomDialogWindowCallback(
    private val originalCallback: Window.Callback,
    private val fragment: BaseBottomDialogFragment,
    private val dialog: Dialog
) : Window.Callback by originalCallback {
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (!fragment.isCanceledOnTouchOutside() && event.action == MotionEvent.ACTION_DOWN) {
            val sheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
            sheet?.let {
                val r = Rect()
                it.getGlobalVisibleRect(r)
                // Raw coordinates are screen-based, which matches the sheet's global visible rect.
                if (!r.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    fragment.onSheetShown()
                    return true
                }
            }
        }
        return originalCallback.dispatchTouchEvent(event)
    }
}
