/*
 * Reacts to finished text edits for three screens, picked by kind: 0 drives SpanHighlighter's
 * delayed re-highlighting, 1 refreshes the practice editor's clear icon and finish button, and any
 * other value forwards the dialog text to a ReviewInputHandler. Only afterTextChanged does work;
 * the other callbacks are empty. owner and target are cast according to kind, so a kind that
 * doesn't fit them throws ClassCastException on the first edit.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.editor

import app.aicall.BackgroundTask
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.k_2
import com.dorrinia.tantalk.core.widget.SpanPriorityEditText
import com.dorrinia.tantalk.databinding.DialogInputBinding
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.edit.EditPracticeFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.talkreview.ReviewInputHandler

class EditorTextWatcher(val owner: Any, val target: Any, val kind: Int) : TextWatcher {

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        when (kind) {
            0 -> {
                val highlighter = owner as SpanHighlighter
                val editText = target as SpanPriorityEditText
                // Cancels the task posted by the previous edit before clearing spans, so steady
                // typing keeps restarting the one-second wait and only the last edit's task runs;
                // with no handler, nothing is cancelled or posted.
                highlighter.pendingHighlight?.let { editText.handler?.removeCallbacks(it) }
                highlighter.clearHighlights()

                // 文本变化 1 秒后执行
                val task = BackgroundTask(highlighter, 9)
                // Kept on the highlighter so the next edit can cancel it.
                highlighter.pendingHighlight = task
                editText.handler?.postDelayed(task, 1000L)
            }

            1 -> {
                val fragment = owner as EditPracticeFragment
                val edit = target as EditText
                // The clear icon shows only while the field has focus and holds non-blank text, so
                // "  " hides it.
                fragment.binding.ivClearTitle.visibility = if (edit.isFocused && edit.text.isNotBlank()) View.VISIBLE else View.GONE
                fragment.updateFinishButton()
            }

            else -> {
                // A null editable turns into the string "null" here.
                val button = ((target as k_2).c as DialogInputBinding).tvConfirm
                val text = editable.toString()
                (owner as ReviewInputHandler).invoke(button, text)
            }
        }
    }

    private fun beforeEditorTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onEditorTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun beforePracticeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onPracticeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun beforeDialogTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    private fun onDialogTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
