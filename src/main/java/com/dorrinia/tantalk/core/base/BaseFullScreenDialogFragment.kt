package com.dorrinia.tantalk.core.base

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import com.dorrinia.tantalk.R

abstract class BaseFullScreenDialogFragment : BaseDialogFragment() {
    override fun getTheme(): Int {
        return R.style.FullDialogBackgroundDialogStyle
    }

    /**
     * Back key events are consumed, so the user cannot close this dialog with back.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { }
        dialog.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK
        }
        return dialog
    }
}
