/*
 * A Runnable that sets the given LinearLayout to GONE; the ask-questions listener runs it after
 * its fade-out, so the row collapses only once it is invisible.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import android.view.View
import android.widget.LinearLayout

/** 将 LinearLayout 设为 GONE。 */
internal class HideLinearLayoutRunnable(
    private val layout: LinearLayout,
    private val kind: Int,
) : Runnable {
    override fun run() {
        layout.visibility = View.GONE
    }
}
