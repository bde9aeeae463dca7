package com.dorrinia.tantalk.feature.module.main.freetrain.customread.list

import android.text.Selection
import android.text.Spannable
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import com.dorrinia.tantalk.core.widget.SelectableTextView

/**
 * Restores [view] when a popup closes: clears the anchor background (type 0)
 * or the text selection of a [SelectableTextView].
 */
class CustomReadListDismissListener(
    private val view: View,
    private val type: Int
) : PopupWindow.OnDismissListener {

    /**
     * Type 0 expects an ImageView and clears the background that showPracticeActionMenu set on the
     * anchor. Any other type expects a SelectableTextView with Spannable text, or the cast throws.
     */
    override fun onDismiss() {
        when (type) {
            0 -> (view as ImageView).background = null
            else -> Selection.removeSelection((view as SelectableTextView).text as Spannable)
        }
    }
}
