/*
 * Listens to a card-flip animation and shows or hides a face of the fragment's card around it.
 * Action 0 drives the front face clFront and any other action drives the back face clBack. At
 * start the face is made visible and frontFace gets a hardware layer. At end the layer on
 * animatedLayout is cleared and the face's visibility follows fragment.showingFront.
 */
package com.dorrinia.tantalk.feature.module.main.basics.slang

import android.animation.Animator
import android.graphics.Paint
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class SlangCardFlipListener(
    val animatedLayout: ConstraintLayout,
    val fragment: SlangFragment,
    val frontFace: ConstraintLayout,
    val action: Int,
) : Animator.AnimatorListener {
    companion object {
        private const val INITIAL_PAGE = 0
    }

    override fun onAnimationCancel(animation: Animator) {
        val action1 = action
    }

    override fun onAnimationEnd(animation: Animator) {
        when (action) {
            INITIAL_PAGE -> {
                animatedLayout.setLayerType(View.LAYER_TYPE_NONE, null as Paint?)
                // Visibility is read from showingFront when the animation ends, so that flag must
                // already show the new side by then.
                fragment.binding.clFront.visibility =
                    if (!fragment.showingFront) View.INVISIBLE else View.VISIBLE
            }

            else -> {
                animatedLayout.setLayerType(View.LAYER_TYPE_NONE, null as Paint?)
                // This mirrors the front case: with showingFront false the back ends VISIBLE, and
                // with it true the back ends INVISIBLE.
                fragment.binding.clBack.visibility =
                    if (fragment.showingFront) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator) {
        val action1 = action
    }

    override fun onAnimationStart(animation: Animator) {
        when (action) {
            INITIAL_PAGE -> {
                // A hardware layer lets the face be redrawn cheaply while the animator changes its
                // properties on every frame.
                frontFace.setLayerType(View.LAYER_TYPE_HARDWARE, null as Paint?)
                fragment.binding.clFront.visibility = View.VISIBLE
            }

            else -> {
                frontFace.setLayerType(View.LAYER_TYPE_HARDWARE, null as Paint?)
                fragment.binding.clBack.visibility = View.VISIBLE
            }
        }
    }

    private fun handleCancel(animator: Animator) {
    }

    private fun handleEnd(animator: Animator) {
    }

    private fun handleRepeat(animator: Animator) {
    }

    private fun handleStart(animator: Animator) {
    }
}
