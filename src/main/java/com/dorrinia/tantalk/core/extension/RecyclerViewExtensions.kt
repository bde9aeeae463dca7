/*
 * Extension helpers for RecyclerView lists: divider setup, turning off item animations, and smooth
 * scrolling that lands a target item at the top plus an optional pixel offset.
 * smoothScrollToPosition and scrollToPositionIfNeeded both go through
 * smoothScrollToPositionWithOffset, which builds a one-off LinearSmoothScroller.
 */
package com.dorrinia.tantalk.core.extension

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.BaseInterpolator
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseVBActivity

fun RecyclerView.addDividerDecoration(activity: BaseVBActivity<*>) {
    addItemDecoration(
        DividerItemDecoration(
            activity,
            DividerItemDecoration.VERTICAL
        ).apply {
            ContextCompat.getDrawable(activity, R.drawable.shape_line_horizontal)?.let {
                this.setDrawable(it)
            }
        })
}

fun RecyclerView.addDividerDecorator(context: Context) {
    ContextCompat.getDrawable(context, R.drawable.shape_line_horizontal)?.let {
        addItemDecoration(DividerItemDecorator(it))
    }
}

/**
 * Disable animations for the specified RecyclerView.
 */
fun RecyclerView.disableItemAnimator() {
    itemAnimator = null
}

/**
 * Only change animations stop, while add, remove and move still animate; a null animator is
 * skipped.
 */
fun RecyclerView.disableChangeAnimations() {
    (this.itemAnimator as DefaultItemAnimator?)?.supportsChangeAnimations  = false
}

fun RecyclerView.smoothScrollToPositionWithOffset(
    position: Int, offset: Int, interpolator: BaseInterpolator,
    duration: Float
) {
    // A request made while another smooth scroll runs is dropped, not queued.
    if (layoutManager?.isSmoothScrolling == true) {
        return
    }
    val linearSmoothScroller = object : LinearSmoothScroller(context) {
        // Time per pixel is duration divided by screen dpi, so duration acts as milliseconds per
        // inch: 150 on a 420 dpi screen gives about 0.36 ms per pixel.
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            return duration / displayMetrics.densityDpi
        }

        override fun onTargetFound(targetView: View, state: RecyclerView.State, action: Action) {
            super.onTargetFound(targetView, state, action)
            val dx = calculateDxToMakeVisible(targetView, horizontalSnapPreference)
            // -1 is SNAP_TO_START, so dy aligns the target's top with the list top; with dy -300
            // and offset 50 the update scrolls 250 px, leaving the item 50 px below the top.
            val dy = calculateDyToMakeVisible(targetView, -1)
            // Zero time means no move is needed, so the action set by super stays in place.
            val time = calculateTimeForDeceleration(dy)
            if (time > 0) {
                action.update(-dx, -(dy + offset), time, interpolator)
            }
        }
    }
    linearSmoothScroller.targetPosition = position
    layoutManager?.startSmoothScroll(linearSmoothScroller)
}

fun RecyclerView.smoothScrollToPosition(position: Int, flags: Int) {
    // Flag bit 8 selects the faster 25 ms per inch; otherwise 150 is used.
    smoothScrollToPositionWithOffset(position, 0, AccelerateDecelerateInterpolator(),
        if ((flags and 8) != 0) 25f else 150f)
}

fun scrollToPositionIfNeeded(position: Int, rvChat: RecyclerView) {
    val layoutManager = rvChat.layoutManager as LinearLayoutManager
    val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
    val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
    // A visible target gets a smooth scroll unless the last item is already fully visible, and
    // flags 4 leave bit 8 clear, so it uses 150; an off-screen target jumps there at once with its
    // top at offset 0.
    if (position in firstVisibleItem..lastVisibleItem) {
        if (rvChat.adapter != null && rvChat.adapter!!.itemCount != 0 &&
            (rvChat.layoutManager !is LinearLayoutManager ||
                    (rvChat.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() != (rvChat.layoutManager as LinearLayoutManager).itemCount - 1)
        ) {
            rvChat.smoothScrollToPosition(position, 4)
        }
    } else {
        layoutManager.scrollToPositionWithOffset(position, 0)
    }
}

/** Lays the list out as a vertical list. */
fun setupRecyclerView(recyclerView: RecyclerView, context: Context = recyclerView.context) {
    recyclerView.layoutManager = LinearLayoutManager(context)
}
