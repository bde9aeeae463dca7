/*
 * Underlines every run of characters in an edit field that fails wordPattern and makes each run
 * clickable. The constructor attaches an EditorTextWatcher of kind 0, which on each edit calls
 * clearHighlights and schedules a delayed task. applySpans records each span it adds, so
 * clearHighlights removes exactly those. WordClickSpan sets activeSpan and activeRange on a tap,
 * and clearHighlights resets both and reports null to selectionCallback.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.editor

import app.aicall.BackgroundTask
import android.text.Spannable
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import com.dorrinia.tantalk.core.widget.SpanPriorityEditText
import com.dorrinia.tantalk.feature.module.dict.editdict.EditDictTouchListener
import org.slf4j.helpers.f_2
import app.text.StyledUnderlineSpan
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.editor.SpanClickListener.NonEnglishState

class SpanHighlighter(
    val wordPattern: Regex,
    val editText: SpanPriorityEditText
) {
    /**
     * Last delayed task posted by the watcher, kept so the next edit can cancel it.
     */
    var pendingHighlight: BackgroundTask? = null
    /**
     * Background span of the tapped run; it is set and cleared together with activeRange.
     */
    var activeSpan: BackgroundColorSpan? = null
    var activeRange: IntRange? = null
    var selectionCallback: SelectionCallback? = null

    /**
     * highlightColor paints a tapped run; backgroundColor and textScale go to each
     * StyledUnderlineSpan.
     */
    var highlightColor: Int = 0xFFFFFF00.toInt()
    var backgroundColor: Int = 0xFFFF0000.toInt()
    var textScale: Float = 1.0f

    /**
     * References to every span applySpans added; clearHighlights needs them to find the spans to
     * remove.
     */
    val markerSpans = arrayListOf<StyledUnderlineSpan>()
    val clickSpans = arrayListOf<ClickableSpan>()

    val textWatcher: EditorTextWatcher = EditorTextWatcher(this@SpanHighlighter, editText, 0)

    init {
        editText.setMovementMethod(null)
        editText.setTextIsSelectable(true)
        editText.isClickable = true
        editText.isFocusable = true


        editText.addTextChangedListener(textWatcher)

        editText.setOnTouchListener(EditDictTouchListener(this, editText, 1))
    }

    fun highlightUnmatched() {
        val originalText = editText.text.toString()

        // 收集不匹配 wordPattern 的连续区间，并合并相邻的区间
        val mergedRanges = run {
            val rawRanges = mutableListOf<IntRange>()
            var rangeStart = -1

            for (i in originalText.indices) {
                val c = originalText[i]
                // Each character is tested alone with matches, so wordPattern must match one whole
                // character, such as [A-Za-z].
                if (!wordPattern.matches(c.toString())) {
                    if (rangeStart == -1) {
                        rangeStart = i
                    }
                } else if (rangeStart != -1) {
                    // A run ends at the first matching character: for "hi, yo" with [A-Za-z], the
                    // run start 2 and the index 4 are passed here.
                    rawRanges.add(f_2.s(rangeStart, i))
                    rangeStart = -1
                }
            }

            if (rangeStart != -1) {
                rawRanges.add(f_2.s(rangeStart, originalText.length))
            }

            if (rawRanges.isEmpty()) {
                emptyList<IntRange>()
            } else {

                val merged = mutableListOf<IntRange>()
                var current = rawRanges[0]
                for (i in 1 until rawRanges.size) {
                    // Runs arrive in ascending order and join when they touch or overlap, so 2..3
                    // and 4..6 become 2..6, while 2..3 and 5..6 stay apart.
                    if (current.last + 1 >= rawRanges[i].first) {
                        current = IntRange(current.first, maxOf(current.last, rawRanges[i].last))
                    } else {
                        merged.add(current)
                        current = rawRanges[i]
                    }
                }
                merged.add(current)
                merged
            }
        }

        if (mergedRanges.isNotEmpty()) {
            applySpans(mergedRanges, NonEnglishState)
        }
    }

    fun clearHighlights() {
        // With no editable, nothing is removed and both lists keep their spans.
        editText.getEditableText()?.let { editable ->
            clickSpans.forEach { span ->
                editable.removeSpan(span)
            }
            clickSpans.clear()
            markerSpans.forEach { span ->
                editable.removeSpan(span)
            }
            markerSpans.clear()

            activeSpan?.let { span ->
                editable.removeSpan(span)
                activeSpan = null
                activeRange = null
                selectionCallback?.invoke(null)
            }
        }
    }

    fun applySpans(list: List<IntRange>, listener: SpanClickListener) {
        editText.getEditableText()?.let { editable ->
            list.forEach { range ->
                val clickSpan = WordClickSpan(editable, this@SpanHighlighter, listener)
                val markerSpan = StyledUnderlineSpan(backgroundColor, textScale)
                clickSpans.add(clickSpan)
                markerSpans.add(markerSpan)
                // Spannable ends are exclusive, so the inclusive IntRange end gets +1;
                // EXCLUSIVE_EXCLUSIVE keeps text typed at a run's edges outside the span. Spans
                // pile up unless clearHighlights runs first.
                editable.setSpan(clickSpan, range.first, range.last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                editable.setSpan(markerSpan, range.first, range.last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }
}
