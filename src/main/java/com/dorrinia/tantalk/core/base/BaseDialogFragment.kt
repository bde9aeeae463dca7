/*
 * Holds a bottomSheetBehavior that subclasses fill in, and calls the optional dismissListener
 * after the framework's own dismiss handling.
 */
package com.dorrinia.tantalk.core.base

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseDialogFragment : BottomSheetDialogFragment() {
    var dismissListener: DismissListener? = null
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.onDismiss()
    }
}
