/*
 * Animator update listener that turns each frame of an Int animation into a ViewPager2 fake drag
 * by the change since the previous frame.
 */
package app.text

import android.animation.ValueAnimator
import androidx.viewpager2.widget.ViewPager2
import kotlin.jvm.internal.Ref

class SmoothScrollUpdateListener(
    val lastValue: Ref.IntRef,
    val accumulated: Ref.FloatRef,
    val viewPager: ViewPager2
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val currentValue = valueAnimator.animatedValue as Int
        // lastValue must hold the start value before the first frame, or the first step jumps;
        // accumulated keeps the running total.
        val dragAmount = (currentValue - lastValue.element).toFloat()

        accumulated.element += dragAmount

        // Negated, so a value rising from 100 to 130 drags by -30 pixels.
        viewPager.fakeDragBy(-dragAmount)

        lastValue.element = currentValue
    }
}
