package com.dorrinia.tantalk.feature.module.dict.editdict

import android.view.MotionEvent
import android.view.View
import com.dorrinia.tantalk.core.widget.SpanPriorityEditText
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.editor.SpanHighlighter

/**
 * Shared touch listener whose mode picks the casts: 0 needs an EditDictAdapter source and VH
 * target, any other value a SpanHighlighter source and SpanPriorityEditText target.
 */
class EditDictTouchListener(
    private val source: Any,
    private val target: Any,
    private val mode: Int,
) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (mode) {
            // Starts dragging the touched row
            0 -> (source as EditDictAdapter).listener?.activity?.itemTouchHelper?.startDrag(target as EditDictAdapter.VH)
            // Clears the current highlight when a touch begins
            else -> if (event.action == MotionEvent.ACTION_DOWN) {
                val controller = source as SpanHighlighter
                if (controller.activeSpan != null) {
                    val editableText = (target as SpanPriorityEditText).editableText
                    controller.activeSpan?.let { span ->
                        editableText.removeSpan(span)
                        controller.activeSpan = null
                        controller.activeRange = null
                        controller.selectionCallback?.invoke(null)
                    }
                }
            }
        }
        // Returning false leaves the event unconsumed, so the view still gets its own touch
        // handling.
        return false
    }
}
