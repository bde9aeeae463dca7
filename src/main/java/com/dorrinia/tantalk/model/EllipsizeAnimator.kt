/*
 * Animates trailing dots on a text by reposting a runnable on a main-thread handler every 250 ms;
 * startAnime stops any running loop first.
 */
package com.dorrinia.tantalk.model

import android.os.Handler
import android.os.Looper

object EllipsizeAnimator {

    private const val ANIMATE_DURATION = 250L
    private const val MAX_DOT_NUM = 3
    /**
     * Holds the number of dots to append next, cycling 0, 1, 2, 3 and then back to 0.
     */
    private var mDotCount = 0
    private val handler = Handler(Looper.getMainLooper())

    fun startAnime(getInput: () -> String, onUpdate: (String) -> Unit) {
        stopAnime()
        handler.post(object : Runnable {
            override fun run() {
                var input = getInput()
                input = input.replace(".", "")
                for (i in 0 until mDotCount) {
                    input += "."
                }
                onUpdate(input)
                mDotCount += 1
                // For example, after three dots are shown the count becomes 4, fails the check and
                // resets to 0.
                mDotCount = if (mDotCount <= MAX_DOT_NUM) mDotCount else 0
                handler.postDelayed(this, ANIMATE_DURATION)
            }
        })
    }

    /**
     * Clears every pending callback on the shared handler.
     */
    fun stopAnime() {
        mDotCount = 0
        handler.removeCallbacksAndMessages(null)
    }
}
