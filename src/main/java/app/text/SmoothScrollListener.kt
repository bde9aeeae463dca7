/*
 * Animator listener that wraps an animation in a ViewPager2 fake drag, beginning it on start and
 * ending it on end before calling onEnd.
 */
package app.text

import android.animation.Animator
import androidx.viewpager2.widget.ViewPager2

class SmoothScrollListener(
    val viewPager: ViewPager2,
    val onEnd: (() -> Unit)?
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        viewPager.beginFakeDrag()
    }

    override fun onAnimationEnd(animation: Animator) {
        // The drag is ended first, so onEnd runs once the pager has left the fake drag.
        viewPager.endFakeDrag()
        onEnd?.invoke()
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
