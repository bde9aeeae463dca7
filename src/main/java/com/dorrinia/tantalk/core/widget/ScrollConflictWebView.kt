/*
 * Keeps a WebView's vertical scrolling from being taken by a parent that intercepts touches. On
 * the first MOVE whose vertical offset from DOWN exceeds the horizontal one, it asks ancestors not
 * to intercept, once per gesture, and lifts that request on UP or CANCEL; every event still goes
 * on to WebView's own handling.
 */
package com.dorrinia.tantalk.core.widget

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView
import androidx.annotation.AttrRes
import kotlin.math.abs

class ScrollConflictWebView : WebView {
    private val downTouch = PointF()
    private var interceptDisallowed = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(
        context: Context, attrs: AttributeSet?, @AttrRes defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> {
                downTouch.set(event.x, event.y)
                // Resetting the flag lets each new gesture make the request once.
                interceptDisallowed = false
            }
            MotionEvent.ACTION_MOVE -> {
                val diffX = (event.x - downTouch.x).toInt()
                val diffY = (event.y - downTouch.y).toInt()
                // Example: DOWN at (100,100) and MOVE to (110,140) give diffX 10 and diffY 40, so
                // the parent is blocked; a MOVE to (150,110) does not block it.
                if (abs(diffY) > abs(diffX) && !interceptDisallowed) {
                    interceptDisallowed = true
                    requestDisallowInterceptTouchEvent(true)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // UP or CANCEL hands interception
                // back to the parent for the next gesture.
                requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onTouchEvent(event)
    }
}
