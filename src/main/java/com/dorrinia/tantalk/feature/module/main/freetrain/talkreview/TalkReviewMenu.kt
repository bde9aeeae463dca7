/*
 * Builds the talk review screen's menu and dialogs from string resource ids. getMenuOptions picks
 * the option ids, and showActionsMenu lists them as tappable rows in a dropdown popup, handing the
 * tapped id back. showReviewBottomDialog shows the loaded report's figures in a bottom sheet, and
 * showConfirmDialog runs a callback only after the user agrees. Callers compare these ids, so
 * I18nDomain's values serve as the option keys.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.talkreview

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.model.FetchReportResult
import com.dorrinia.tantalk.model.LoadStatus
import com.google.android.material.bottomsheet.BottomSheetDialog
import ui.dialog.AlertDialogBuilder
import java.text.SimpleDateFormat
import java.util.Locale

/** Texts of the review screen's menu and dialogs; each option is known by its text's id. */
object I18nDomain {
    val I18N_TALK_REVIEW_DATA_VIEW = R.string.label_pronunciation_assessment
    val I18N_COMMON_DELETE = R.string.label_delete
    val I18N_EDIT_TITLE = R.string.label_modify_the_title
    /**
     * Holds the same id as I18N_COMMON_DELETE, so the two names compare equal.
     */
    val I18N_FREE_TRAINING_DELETE_DIALOG_TITLE = R.string.label_delete
    val I18N_FREE_TRAINING_DELETE_DIALOG_HINT = R.string.label_delete_talk_review_tips
}

/** The review screen's "more" menu: a popup with one row per option. */
object TalkReviewMenuHelper {
    /** A deleted report only offers its data. */
    fun getMenuOptions(context: Context, isOptionLocked: Boolean): List<Int> =
        if (isOptionLocked) listOf(I18nDomain.I18N_TALK_REVIEW_DATA_VIEW)
        else listOf(I18nDomain.I18N_TALK_REVIEW_DATA_VIEW, I18nDomain.I18N_EDIT_TITLE, I18nDomain.I18N_COMMON_DELETE)

    /** Shows the options under [anchor]; a tap reports the option's id. */
    fun showActionsMenu(
        context: Context,
        anchor: View,
        options: List<Int>,
        onActionSelected: (Int) -> Unit
    ): PopupWindow {
        // The same 16-spacing padding is applied to all four sides of every row.
        val padding = context.resources.getDimensionPixelSize(R.dimen.spacing_16)
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Rows follow the list's order, and each tap reports that row's own id.
        options.forEach { optionId ->
            content.addView(TextView(context).apply {
                setText(optionId)
                setPadding(padding, padding, padding, padding)
                setOnClickListener { onActionSelected(optionId) }
            })
        }
        // Both sizes wrap the rows, and the final true makes the popup focusable, so it takes key
        // and touch input while shown.
        return PopupWindow(content, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true).apply {
            isOutsideTouchable = true
            // Sets a transparent background, the condition under which the platform lets an
            // outside touch dismiss the popup.
            setBackgroundDrawable(ColorDrawable())
            showAsDropDown(anchor)
        }
    }
}

/** Shows the loaded report's figures in a bottom sheet; nothing before the report has loaded. */
fun TalkReviewActivity.showReviewBottomDialog(activity: TalkReviewActivity, container: TalkReviewActivity) {
    // This is a safe cast, so a non-Success status or a missing reportInfo returns before any
    // dialog is built.
    val report = (activity.reportViewModel.loadStatusLiveData.value as? LoadStatus.Success<FetchReportResult>)
        ?.data?.reportInfo ?: return
    val padding = resources.getDimensionPixelSize(R.dimen.spacing_16)
    val text = TextView(container).apply {
        setPadding(padding, padding, padding, padding)
        // There are three lines in this order: the labelled score, the bare round count, and the
        // formatted date with duration / 60.
        text = listOf(
            getString(R.string.label_pronunciation_comprehensive_score) + " " + report.pronunciationScore,
            report.dialogueRounds.toString(),
            getString(
                R.string.format_review_time_message,
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(report.createdTime),
                (report.duration / 60).toString()
            )
        ).joinToString("\n")
    }
    // Each call builds and shows a new sheet.
    BottomSheetDialog(activity).apply { setContentView(text) }.show()
}

/** Asks before [callback] runs. */
fun TalkReviewActivity.showConfirmDialog(title: Int, hint: Int, callback: () -> Unit) {
    AlertDialogBuilder(this).apply {
        setTitle(title)
        setMessage(hint)
        setNegativeButton(R.string.label_cancel)
        // The confirm button is always labelled delete, whatever title is passed, and cancel runs
        // nothing.
        setPositiveButton(R.string.label_delete, onClick = { callback() })
    }.create().show()
}
