/*
 * Configures bottom-sheet dialogs in two steps. onCreateDialog attaches key, window-callback and
 * show listeners and sets the outside-touch rule. onStart expands the sheet, applies the hideable,
 * draggable and skip-collapsed flags from the open is* methods, and stores the behavior in
 * bottomSheetBehavior. Those methods check the fragment's class chain against fixed class names,
 * so extending a named fragment carries its behavior over, and overriding a method changes it.
 */
package com.dorrinia.tantalk.core.base

import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

abstract class BaseBottomDialogFragment : BaseDialogFragment() {

    var dimAmount = 0f // 类中定义一个变量保存 dimAmount

    private var sheetStateCallback: BottomSheetBehavior.BottomSheetCallback? = null

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Back closes the sheet, except the agreement dialog, which must be answered.
        dialog.setOnKeyListener(DialogKeyListener(this, 0))

        // The dialog's current window callback is handed to the wrapper before the wrapper
        // replaces it.
        dialog.window?.callback = BottomDialogWindowCallback(dialog.window!!.callback, this, dialog)

        // By default only SentenceScoringDialogFragment and its subclasses close on an outside
        // tap.
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside())
        dialog.setOnShowListener(DialogShowListener(this, 0))

        return dialog
    }

    open fun onSheetShown() {

    }

    open fun isDraggable(): Boolean {
        return !isA("com.dorrinia.tantalk.feature.module.login.AgreementDialogFragment")
    }

    open fun isHideable(): Boolean {
        return !isA("com.dorrinia.tantalk.feature.module.login.AgreementDialogFragment")
    }

    open fun isAgreementDialog(): Boolean {
        return isA("com.dorrinia.tantalk.feature.module.login.AgreementDialogFragment")
    }

    open fun isEvaluateDialog(): Boolean {
        return isA("com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate.EvaluateDialogFragment")
    }

    open fun isSkipCollapsed(): Boolean {
        return !isA("com.dorrinia.tantalk.feature.module.login.AgreementDialogFragment")
    }

    open fun isCanceledOnTouchOutside(): Boolean {
        return isA("com.dorrinia.tantalk.feature.module.main.basics.readalong.sentencescoring.SentenceScoringDialogFragment")
    }

    final override fun onStart() {
        super.onStart()
        dialog?.window?.attributes?.dimAmount?.also {
            dimAmount = it
        }
        // The fragment view's parent is the sheet container that holds the BottomSheetBehavior.
        // from throws IllegalArgumentException if that view has none.
        val bottomSheetBehavior = BottomSheetBehavior.from(requireView().parent as View).apply {
            isHideable = this@BaseBottomDialogFragment.isHideable()

            isDraggable = this@BaseBottomDialogFragment.isDraggable()

            // The agreement dialog can be neither hidden nor dragged and keeps its collapsed
            // state. Every other sheet opens expanded and goes straight from expanded to hidden.
            state = BottomSheetBehavior.STATE_EXPANDED

            skipCollapsed = isSkipCollapsed()
        }
        val sheetStateCallback = BottomSheetDimmer(this)
        // onStart runs again after each stop, so the previous callback is removed first.
        this.sheetStateCallback?.let { bottomSheetBehavior.removeBottomSheetCallback(it) }
        bottomSheetBehavior.addBottomSheetCallback(sheetStateCallback)
        this.sheetStateCallback = sheetStateCallback
        this.bottomSheetBehavior = bottomSheetBehavior
    }

    // The sheets named here live in feature modules; they are matched by class name so this base
    // compiles without them.
    private fun isA(className: String): Boolean {
        var c: Class<*>? = javaClass
        while (c != null) {
            if (c.name == className) return true
            c = c.superclass
        }
        return false
    }

}
