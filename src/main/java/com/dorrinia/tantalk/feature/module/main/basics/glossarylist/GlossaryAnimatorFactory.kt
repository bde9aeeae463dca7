/*
 * Builds an AnimatorSet on demand by inflating one of two animator resources with the adapter's
 * context, so it can be passed wherever a no-argument factory is expected.
 */
package com.dorrinia.tantalk.feature.module.main.basics.glossarylist

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import com.dorrinia.tantalk.R

// Kind 0 yields the front-face animator, any other kind the back-face one.
internal class GlossaryAnimatorFactory(
    private val adapter: GlossaryListAdapter,
    private val animatorKind: Int,
) : () -> AnimatorSet {
    /**
     * Each call inflates a new set, so callers never share running animation state.
     */
    override fun invoke(): AnimatorSet = when (animatorKind) {
        0 -> AnimatorInflater.loadAnimator(adapter.context, R.animator.front_animator) as AnimatorSet
        else -> AnimatorInflater.loadAnimator(adapter.context, R.animator.back_animator) as AnimatorSet
    }
}
