/*
 * Turns a single tap on a slang card into a flip of that card; every other gesture is ignored and
 * reported as not handled.
 */
package com.dorrinia.tantalk.feature.module.main.basics.slang

import android.view.GestureDetector
import android.view.MotionEvent

class SlangGestureListener(val fragment: SlangFragment) : GestureDetector.OnGestureListener {
    override fun onDown(e: MotionEvent): Boolean = false

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean = false

    override fun onLongPress(e: MotionEvent) {
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean = false

    override fun onShowPress(e: MotionEvent) {
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        // The method returns false even after flipping, so the tap is not reported as consumed.
        fragment.flipCard()
        return false
    }
}
