/*
 * A Runnable that sets the given FrameLayout to GONE when run, so it can serve as an animation's
 * end action.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import android.view.View
import android.widget.FrameLayout

/** 将 FrameLayout 设为 GONE。 */
internal class HideFrameLayoutRunnable(
    private val layout: FrameLayout,
    private val kind: Int,
) : Runnable {
    override fun run() {
        layout.visibility = View.GONE
    }
}
