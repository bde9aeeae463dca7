/*
 * Sizes the sheet of a BottomSheetDialog once it is shown. Bottom dialogs fill the width and
 * either fill or wrap the height. Full-screen dialogs fill both, open expanded and get a behavior
 * stored on the fragment. DialogKeyListener later hides that stored behavior on back, and the
 * attached FullScreenSheetCallback then dismisses the fragment.
 */
package com.dorrinia.tantalk.core.base

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogShowListener(
    val fragment: BaseDialogFragment,
    val kind: Int // 0: bottom dialog, otherwise full-screen dialog
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        when (kind) {
            0 -> {
                val bottomSheet = (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
                val bottomFragment = fragment as BaseBottomDialogFragment
                val layoutParams = bottomSheet?.layoutParams
                layoutParams?.apply {
                    this.height = if (bottomFragment.isEvaluateDialog()) MATCH_PARENT else WRAP_CONTENT
                    this.width = MATCH_PARENT
                }
                // Reassigning the params is what makes the view apply the changed size.
                bottomSheet?.layoutParams = layoutParams
            }
            else -> {
                val bottomSheet = (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
                val fullScreenFragment = fragment as BaseFullScreenDialogFragment
                val layoutParams = bottomSheet?.layoutParams
                layoutParams?.apply {
                    this.height = MATCH_PARENT
                    this.width = MATCH_PARENT
                }
                bottomSheet?.layoutParams = layoutParams
                // The double-bang throws if the dialog has no design_bottom_sheet view. Because
                // dragging is off, the sheet moves only when code changes its state, and
                // skipCollapsed sends hiding straight to STATE_HIDDEN.
                fullScreenFragment.behavior =
                    BottomSheetBehavior.from(bottomSheet!!).apply {
                        this.state = BottomSheetBehavior.STATE_EXPANDED
                        this.isHideable = true
                        this.isDraggable = false
                        this.skipCollapsed = true
                        addBottomSheetCallback(FullScreenSheetCallback(fullScreenFragment))
                    }
            }
        }
    }
}
