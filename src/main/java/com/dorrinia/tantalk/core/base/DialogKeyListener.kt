/*
 * Handles the back key for the two dialog kinds, acting only on the key release so that each press
 * is handled once.
 */
package com.dorrinia.tantalk.core.base

import android.content.DialogInterface
import android.view.KeyEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior

class DialogKeyListener(
    val fragment: BaseDialogFragment,
    val kind: Int // 0: bottom dialog, otherwise full-screen dialog
) : DialogInterface.OnKeyListener {
    override fun onKey(
        di: DialogInterface,
        i: Int,
        event: KeyEvent
    ): Boolean {
        return when (kind) {
            0 -> {
                if (i == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    (fragment as BaseBottomDialogFragment).isAgreementDialog()
                } else false
            }
            else -> {
                if (i == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    (fragment as BaseFullScreenDialogFragment).behavior.let {
                        // Hiding the sheet lets FullScreenSheetCallback dismiss the fragment. The
                        // behavior is assigned by DialogShowListener when the dialog is shown.
                        it.state = BottomSheetBehavior.STATE_HIDDEN
                    }
                    true
                } else false
            }
        }
    }
}
