package com.dorrinia.tantalk.core.base

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dorrinia.tantalk.R

abstract class BaseFullScreenDialogFragment : BaseDialogFragment() {
    override fun getTheme(): Int {
        return R.style.FullDialogBackgroundDialogStyle
    }

    // Set by DialogShowListener once the sheet is shown; DialogKeyListener hides it on back.
    lateinit var behavior: BottomSheetBehavior<View>

    /**
     * The sheet fills the screen; back hides it, which dismisses the fragment.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(DialogShowListener(this, 1))
        dialog.setOnKeyListener(DialogKeyListener(this, 1))
        return dialog
    }
}
