/*
 * Fades a bottom sheet dialog's background dim as the sheet is dragged down, and dismisses the
 * fragment once the sheet is hidden.
 */
package com.dorrinia.tantalk.core.base

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.math.abs

class BottomSheetDimmer(private val fragment: BaseBottomDialogFragment) :
    BottomSheetBehavior.BottomSheetCallback() {
    private var slideOffset = 0f
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_HIDDEN -> fragment.dismissAllowingStateLoss()
        }
    }

    override fun onSlide(bottomSheet: View, v: Float) {
        // Offsets run from 0 down to -1 below the collapsed position. With dimAmount 0.6 and v
        // -0.5, the dim becomes 0.6 - 0.5*0.6 = 0.3.
        if (v > 0) return
        this.slideOffset = abs(v)
        fragment.dialog?.window?.run {
            this.attributes = this.attributes?.apply {
                dimAmount = fragment.dimAmount - slideOffset * fragment.dimAmount
            }
        }
    }
}
