/*
 * Clickable span that, on a tap, highlights its own run of text through the SpanHighlighter and
 * reports its listener through selectionCallback.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.editor

import android.text.Editable
import android.text.Spannable
import android.text.TextPaint
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.view.View

class WordClickSpan(
    val text: Editable,
    val editor: SpanHighlighter,
    val listener: SpanClickListener
) : ClickableSpan() {

    override fun onClick(widget: View) {
        // Bounds are read at tap time because edits can move the span; tapping the run that is
        // already active changes nothing.
        val range = org.slf4j.helpers.f_2.s(text.getSpanStart(this), text.getSpanEnd(this))
        val highlighter = editor
        if (highlighter.activeSpan == null || range != highlighter.activeRange) {
            highlighter.editText.setSelection(range.last + 1)
            val span = BackgroundColorSpan(highlighter.highlightColor)
            text.setSpan(span, range.first, range.last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            highlighter.activeSpan = span
            highlighter.activeRange = range
            highlighter.selectionCallback?.invoke(listener)
        }
    }

    /**
     * The base ClickableSpan would apply the link color and an underline; the empty body keeps the
     * text's own look.
     */
    override fun updateDrawState(ds: TextPaint) {
        // 不重写样式，保留点击能力
    }
}
