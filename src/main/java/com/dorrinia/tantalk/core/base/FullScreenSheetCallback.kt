/*
 * Dismisses a full-screen dialog fragment once its sheet reaches the hidden state, and ignores
 * slide progress.
 */
package com.dorrinia.tantalk.core.base

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class FullScreenSheetCallback(
    private val fragment: BaseFullScreenDialogFragment
) :
    BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_HIDDEN -> fragment.dismiss()
        }
    }

    /**
     * Required by the abstract callback and left empty.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
