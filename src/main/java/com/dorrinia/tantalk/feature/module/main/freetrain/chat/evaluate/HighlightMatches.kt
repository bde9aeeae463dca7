/*
 * Adds one DecorateStartSpan to each non-overlapping occurrence of label, scanning left to right,
 * and reuses one text size and one colour for every span.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat.evaluate

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.core.content.ContextCompat
import com.dorrinia.tantalk.R

/**
 * Styles every occurrence of [label] in this text as a label with [DecorateStartSpan].
 */
fun SpannableStringBuilder.highlightMatches(context: Context, label: String) {
    // An empty label would match at the same index forever without advancing, so it returns early.
    if (label.isEmpty()) return
    val textSize = context.resources.getDimension(R.dimen.font_14)
    val color = ContextCompat.getColor(context, R.color.on_surface_variant)
    var start = indexOf(label)
    while (start >= 0) {
        setSpan(DecorateStartSpan(textSize, color), start, start + label.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The next search starts at the end of the match, so matches never overlap: "aaa" with
        // label "aa" gets a single span at 0..2.
        start = indexOf(label, start + label.length)
    }
}
