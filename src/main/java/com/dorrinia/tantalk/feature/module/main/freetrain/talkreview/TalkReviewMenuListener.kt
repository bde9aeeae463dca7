/*
 * Handles clicks for a talk review's menu: one listener class, switched by index, opens the popup
 * menu, the title edit dialog or the delete confirmation. The popup branch builds a PopupWindow,
 * shows it below the clicked view and stores it in a shared Ref.ObjectRef. It also gives the
 * window's two entries new listeners with indices 0 and 1. Those listeners read the same ref to
 * dismiss the popup after opening their dialog, so the popup branch must run first; while the ref
 * is empty they throw UninitializedPropertyAccessException.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.talkreview

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import app.util2.PopupUtils
import com.blankj.utilcode.util.k_2
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.widget.dialog.InputDialog
import com.dorrinia.tantalk.databinding.DialogInputBinding
import com.dorrinia.tantalk.databinding.WindowTalkReviewMenuBinding
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.editor.EditorTextWatcher
import com.dorrinia.tantalk.model.TextColor
import app.text.MaxLengthFilter
import kotlin.jvm.internal.Ref
import ui.dialog.AlertDialogBuilder

/**
 * Holds the activity, the shared popup slot and the action index; the ref object itself is passed
 * around, so child listeners see a window stored in it later.
 */
class TalkReviewMenuListener(
    private val activity: TalkReviewActivity,
    private val popupWindowRef: Ref.ObjectRef<PopupWindow>,
    private val index: Int
) : View.OnClickListener {

    // 0: edit the title, 1: delete the review, else: show the menu popup
    override fun onClick(v: View?) {
        with(popupWindowRef) {
            when (index) {
                0 -> {
                    // The menu popup is dismissed right after this dialog is shown, so it does not
                    // stay open behind it.
                    activity.run {
                        // The holder from k_2 supplies the input binding through c and receives
                        // the dialog through d_2; the confirm listener and the text watcher are
                        // handed this same holder.
                        val dialogHolder = k_2(this)
                        val title = getString(R.string.label_modify_the_title)
                        val inputBinding = dialogHolder.c as DialogInputBinding
                        inputBinding.tvTitle.text = title
                        inputBinding.etInput.run {
                            // Prefills the field with the current title.
                            setText(titleProvider.value)
                            // Caps input at 20 characters and hands TalkReviewCallback with index
                            // 0 to the filter.
                            filters = arrayOf<InputFilter>(MaxLengthFilter(20, TalkReviewCallback(activity, 0)))
                        }
                        // Confirm uses ReviewInputHandler index 0 and text changes use index 1,
                        // both bound to the holder.
                        inputBinding.tvConfirm.setOnClickListener(
                            com.google.android.material.snackbar.a_2(
                                dialogHolder,
                                ReviewInputHandler(activity, 0),
                                26
                            )
                        )
                        inputBinding.etInput.addTextChangedListener(
                            EditorTextWatcher(
                                ReviewInputHandler(activity, 1),
                                dialogHolder,
                                2
                            )
                        )
                        val dialog: Dialog = InputDialog(dialogHolder, R.style.TransparentBackgroundDialogStyle)
                        dialogHolder.d_2 = dialog
                        dialog.show()
                    }
                    (element ?: throw UninitializedPropertyAccessException(
                        "lateinit property popupWindow has not been initialized"
                    )).dismiss()
                }
                1 -> {
                    // As in the edit branch, the popup is dismissed once the confirmation dialog
                    // is shown.
                    activity.run {
                        val dialogBuilder = AlertDialogBuilder(this)
                        dialogBuilder.setMessage(getString(R.string.label_delete_talk_review_tips))
                        // The delete button is drawn in the error colour and runs
                        // TalkReviewCallback index 1; the cancel button gets no handler here.
                        dialogBuilder.setPositiveButton(
                            R.string.label_delete,
                            TextColor.IntColor(getColor(R.color.error)),
                            onClick = TalkReviewCallback(this, 1)
                        )
                        dialogBuilder.setNegativeButton(R.string.label_cancel)
                        dialogBuilder.create().show()
                    }
                    (element ?: throw UninitializedPropertyAccessException(
                        "lateinit property popupWindow has not been initialized"
                    )).dismiss()
                }
                else -> {
                    activity.run {
                        // Inflated without a parent, since the PopupWindow becomes its container.
                        val popViewBinding = LayoutInflater.from(this).inflate(
                            R.layout.window_talk_review_menu, null, false
                        ).run { WindowTalkReviewMenuBinding.bind(this) }
                        // Both entries reuse this@with, the same ref this listener holds, so they
                        // can dismiss the window stored in it below.
                        popViewBinding.tvEditTitle.setOnClickListener(
                            TalkReviewMenuListener(
                                this,
                                this@with,
                                0
                            )
                        )
                        popViewBinding.tvDelete.setOnClickListener(
                            TalkReviewMenuListener(
                                this,
                                this@with,
                                1
                            )
                        )
                        // Initialize PopupWindow
                        val popupView = popViewBinding.root
                        // Measured before the window exists, with width at most spacing_168 and
                        // height unconstrained, so measuredWidth and measuredHeight give the
                        // popup's size.
                        popupView.measure(
                            View.MeasureSpec.makeMeasureSpec(
                                resources.getDimensionPixelSize(R.dimen.spacing_168),
                                View.MeasureSpec.AT_MOST
                            ),
                            View.MeasureSpec.UNSPECIFIED
                        )

                        val popupWindow = PopupWindow(
                            popupView,
                            popupView.measuredWidth,
                            popupView.measuredHeight
                        )

                        // A background together with outside-touchable and focusable lets a tap
                        // outside or the back key close the popup.
                        popupWindow.isOutsideTouchable = true
                        popupWindow.isFocusable = true
                        popupWindow.setBackgroundDrawable(ColorDrawable())

                        // Calculate the offset
                        val offset =
                            binding.ivMore.width - popupWindow.contentView.measuredWidth - resources.getDimensionPixelSize(
                                R.dimen.spacing_16
                            )
                        // The popup's left edge lands at v's left plus offset, so with offset =
                        // ivMore width − popup width − spacing_16 its right edge sits spacing_16
                        // inside ivMore's right edge when v is ivMore; e.g. 96 − 400 − 48 = −352
                        // px.
                        popupWindow.showAsDropDown(v, offset, 0)
                        PopupUtils.attachToActivity(popupWindow, this)
                        // Stored last so the child listeners can find it; each later run of this
                        // branch replaces the reference with a new window.
                        element = popupWindow
                    }
                }
            }
        }
    }
}
