package com.dorrinia.tantalk.core.extension

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * A smooth scroller that snaps the target view to the top of the list.
 */
class SmoothScrollToScroller(context: Context) : LinearSmoothScroller(context) {

    /**
     * Aligns the target's top with the list's top instead of the nearest edge.
     */
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
