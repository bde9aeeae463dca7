/*
 * Reacts to editor updates on behalf of a CustomReadEditFragment by writing straight into its
 * binding and edit helper. Each invoke casts its argument to the type its kind expects, so callers
 * must pass a List of String, a PreviewContent or a SpanClickListener that matches the kind.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.editor

import android.text.SpannableString
import android.view.View
import com.dorrinia.tantalk.R

// kind 0 highlights the given sentences, 1 toggles the length tip, any other value updates the snack bar
class EditFragmentCallback(private val fragment: CustomReadEditFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val p1 = p1 as List<String>
                // Nothing is highlighted while the fragment has no edit helper, and old highlights
                // are cleared before new ranges are computed.
                fragment.editHelper?.let { helper ->
                    helper.clearHighlights()
                    val content = helper.editText.text.toString()
                    val spans = mutableListOf<IntRange>()
                    val s = SpannableString(content)
                    // The search resumes after the previous match, so repeated sentences map to
                    // successive occurrences. With content "Hi. Hi." and sentences "Hi." twice,
                    // the ranges are 0 until 3 and then 4 until 7.
                    var startIndex = 0
                    p1.forEach {
                        val index = s.indexOf(it, startIndex)
                        // A sentence that isn't found adds no range and leaves the search start
                        // where it was.
                        if (index != -1) {
                            val end = index + it.length
                            startIndex = end
                            spans.add(index until end)
                        }
                    }
                    // Every collected range is marked with the exceeded-length state.
                    helper.applySpans(spans, SpanClickListener.ExceededLengthState)
                }
            }

            1 -> {
                val p1 = p1 as PreviewContent
                // Uses the same rule as the preview list: the tip shows only for one processed
                // line over 80 characters.
                fragment.binding.lengthTipView.visibility =
                    if (p1.processedLines.size == 1 && p1.processedLines.first().length > 80
                    ) View.VISIBLE
                    else View.GONE

            }

            else -> {
                val p1 = p1 as SpanClickListener?
                if (p1 == null) {
                    // A null state hides the snack bar.
                    fragment.binding.cvSnackBar.visibility = View.GONE
                } else {
                    when (p1) {
                        SpanClickListener.ExceededLengthState -> {
                            fragment.binding.cvSnackBar.visibility = View.VISIBLE
                            fragment.binding.snackBarText.text =
                                fragment.getString(R.string.label_exceeded_length_limit_tips)
                        }

                        SpanClickListener.NonEnglishState -> {
                            fragment.binding.cvSnackBar.visibility = View.VISIBLE
                            fragment.binding.snackBarText.text =
                                fragment.getString(R.string.label_please_remove_not_english_characters)
                        }
                    }
                }

            }
        }
    }
}
