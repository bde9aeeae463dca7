package com.dorrinia.tantalk.core.base

import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dorrinia.tantalk.feature.module.login.AgreementDialogFragment
import com.dorrinia.tantalk.feature.module.main.basics.readalong.sentencescoring.SentenceScoringDialogFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate.EvaluateDialogFragment

abstract class BaseBottomDialogFragment : BaseDialogFragment() {

    var dimAmount = 0f // 类中定义一个变量保存 dimAmount

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Returning true for every back key event swallows both down and up, so back never closes
        // the sheet.
        dialog.setOnKeyListener { _, keyCode, _ ->
            keyCode == KeyEvent.KEYCODE_BACK
        }

        // The window callback is wrapped so that this fragment also sees window events; the
        // original callback is passed in to be forwarded to.
        dialog.window?.callback = WindowCallbackWrapper(dialog.window!!.callback, this, dialog)

        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside())
        dialog.setOnShowListener {
            onSheetShown()
        }

        return dialog
    }

    open fun onSheetShown() {

    }

    /**
     * The agreement dialog can be neither dragged nor swiped away, so the user must answer it.
     */
    open fun isDraggable(): Boolean {
        return this !is AgreementDialogFragment
    }

    open fun isHideable(): Boolean {
        return this !is AgreementDialogFragment
    }

    open fun isAgreementDialog(): Boolean {
        return this is AgreementDialogFragment
    }

    open fun isEvaluateDialog(): Boolean {
        return this is EvaluateDialogFragment
    }

    open fun isSkipCollapsed(): Boolean {
        return this !is AgreementDialogFragment
    }

    /**
     * Of these sheets, only the sentence scoring one closes on a tap outside.
     */
    open fun isCanceledOnTouchOutside(): Boolean {
        return this is SentenceScoringDialogFragment
    }

    final override fun onStart() {
        super.onStart()
        // The dim amount is read in onStart, after the dialog window exists, and kept for
        // subclasses to use.
        dialog?.window?.attributes?.dimAmount?.also {
            dimAmount = it
        }
        // The sheet behaviour hangs on the parent of the content view, so requireView() must
        // already be set when onStart runs.
        val bottomSheetBehavior = BottomSheetBehavior.from(requireView().parent as View).apply {
            isHideable = this@BaseBottomDialogFragment.isHideable()

            isDraggable = this@BaseBottomDialogFragment.isDraggable()

            // With skipCollapsed, a downward drag hides the sheet rather than stopping at peek
            // height.
            state = BottomSheetBehavior.STATE_EXPANDED

            skipCollapsed = isSkipCollapsed()
        }
        val sheetStateCallback = SheetStateCallback(this)
        // onStart runs again after each stop, so another callback is added every time.
        bottomSheetBehavior.addBottomSheetCallback(sheetStateCallback)
        this.bottomSheetBehavior = bottomSheetBehavior
    }

}
