package com.dorrinia.tantalk.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.text.SelectionActionCallback
import com.dorrinia.tantalk.R

/**
 * Text view whose text can be selected; [actionMenuView] is the menu shown for a selection.
 */
class SelectableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var actionMenuView: View? = null
        set(value) {
            field = value
            // Its copy and look-up items run the selection callback's own items (ids 0 and 1).
            value?.findViewById<View>(R.id.menu_copy)?.setOnClickListener { onMenuItem(0) }
            value?.findViewById<View>(R.id.menu_query)?.setOnClickListener { onMenuItem(1) }
        }

    private fun onMenuItem(itemId: Int) {
        (customSelectionActionModeCallback as? SelectionActionCallback)?.onMenuItem(itemId)
        actionMenuView?.visibility = View.GONE
    }

    init {
        setTextIsSelectable(true)
        // Selecting text offers the app's copy and look-up actions instead of the system menu.
        customSelectionActionModeCallback = SelectionActionCallback(this)
    }

    companion object {
        /** The currently selected part of the view's text, empty when nothing is selected. */
        @JvmStatic
        fun selectedTextOf(textView: SelectableTextView): String {
            val start = minOf(textView.selectionStart, textView.selectionEnd)
            val end = maxOf(textView.selectionStart, textView.selectionEnd)
            if (start < 0 || end <= start) return ""
            return textView.text.subSequence(start, end).toString()
        }
    }
}
