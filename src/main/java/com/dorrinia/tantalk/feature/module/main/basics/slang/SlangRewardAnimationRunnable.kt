/*
 * Runs one of two reward actions on a slang card: action 0 plays the reward sound and bounces the
 * star row of the face now shown, and any other action calls the fragment's hideReward.
 */
package com.dorrinia.tantalk.feature.module.main.basics.slang

import android.view.View
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import app.media.AudioPlayerManager
import com.dorrinia.tantalk.core.base.BaseUtils

class SlangRewardAnimationRunnable(
    val fragment: SlangFragment,
    val action: Int,
) : Runnable {
    companion object {
        private const val INITIAL_PAGE = 0
    }

    override fun run() {
        when (action) {
            INITIAL_PAGE ->
                if (fragment.activity != null) {
                    AudioPlayerManager.play(BaseUtils.getApplicationInstance().assets.openFd("reward.mp3"))

                    // Bounce the star row of the card face that is currently shown
                    val view: View =
                        if (fragment.showingFront) fragment.binding.llFrontStars else fragment.binding.llBackStars
                    // Cancel any running view-property animation so it does not compete with the
                    // springs over the scale values.
                    view.animate().cancel()

                    SpringAnimation(view, DynamicAnimation.SCALE_X, 1f).apply {
                        spring.stiffness = SpringForce.STIFFNESS_LOW
                        // A damping ratio below 1 lets the scale overshoot and oscillate before
                        // settling, so the row grows from 0.8 past full size and back to 1.
                        spring.dampingRatio = 0.5f

                        setStartValue(0.8f)
                    }
                        .start()
                    SpringAnimation(view, DynamicAnimation.SCALE_Y, 1f).apply {
                        spring.stiffness = SpringForce.STIFFNESS_LOW
                        spring.dampingRatio = 0.5f

                        setStartValue(0.8f)
                    }
                        .start()
                }

            else -> fragment.hideReward()
        }
    }
}
