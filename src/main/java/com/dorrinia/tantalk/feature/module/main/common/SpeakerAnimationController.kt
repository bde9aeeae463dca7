package com.dorrinia.tantalk.feature.module.main.common

import android.content.res.ColorStateList
import android.graphics.drawable.AnimationDrawable
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.dorrinia.tantalk.R

import app.media.AudioPlayer

import app.collections.j0_2

/**
 * type 0 drives the ivSpeaker icon, with a spinner while loading and an animated speaker while
 * playing; other types do nothing.
 */
class SpeakerAnimationController(private val fragment: WordScoringDialogFragment, private val type: Int) : AudioPlayer {
    /**
     * Called when the player enters a loading state.
     */
    override fun onStart() {
        when (type) {
            0 -> {
                j0_2.i()
                val image: ImageView = fragment.binding.ivSpeaker
                image.context?.let { context ->
                    image.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.on_surface_main))
                }
                image.setImageDrawable(ContextCompat.getDrawable(image.context, R.drawable.ic_loading))
                // The icon rotates one full turn about its centre roughly every second and repeats
                // until clearAnimation runs in onPrepared or onCancel.
                val rotateAnimation: Animation = RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f).apply {
                    duration = 999
                    repeatCount = Animation.INFINITE
                }
                image.startAnimation(rotateAnimation)
            }
            else -> {
                j0_2.i()
            }
        }
    }

    /**
     * Called when playback begins.
     */
    override fun onPrepared() {
        when (type) {
            0 -> {
                val image = fragment.binding.ivSpeaker
                image.clearAnimation()
                image.context?.let { context ->
                    image.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.primary))
                }
                // The speaker drawable replaces the loading icon, and its frames run only if it
                // loads as an AnimationDrawable.
                image.setImageDrawable(ContextCompat.getDrawable(image.context, R.drawable.speaker_animation_theme_20))
                // 获取并启动动画
                val animDrawable = image.getDrawable() as? AnimationDrawable
                animDrawable?.start()
            }
            else -> {}
        }
    }

    /**
     * Called when playback is paused.
     */
    override fun onPause() {
        when (type) {
            // For type 0, a pause restores the idle icon the same way a stop does.
            0 -> onCancel()
            else -> {}
        }
    }

    /**
     * Called when the player has been stopped.
     */
    override fun onStop() {
        when (type) {
            0 -> onCancel()
            else -> onCancel()
        }
    }

    /**
     * Called when playback reaches the end of the resource.
     */
    override fun onCompletion() {
        // Only types other than 0 notify the fragment when playback finishes.
        when (type) {
            0 -> {}
            // The fragment has no completion hook for other types.
            else -> j0_2.i()
        }
    }

    /**
     * Called when a playback error occurs.
     * @return true if the error was handled by listener
     */
    override fun onError(): Boolean {
        when (type) {
            0 -> onCancel()
            else -> onCancel()
        }
        // Returning false marks the error as not handled by this listener, even though the icon
        // has been reset.
        return false
    }

    /**
     * Resets the speaker button UI.
     */
    override fun onCancel() {
        when (type) {
            0 -> {
                val image = fragment.binding.ivSpeaker
                val loading = image.animation != null
                image.clearAnimation()
                image.context?.let { context ->
                    image.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.on_surface_main))
                }
                // When the loading icon is still shown, the speaker drawable replaces it before the
                // frame reset.
                if (loading) {
                    image.setImageDrawable(ContextCompat.getDrawable(image.context, R.drawable.speaker_animation_theme_20))
                }
                val animDrawable = image.getDrawable() as? AnimationDrawable
                animDrawable?.stop()
                // Selecting frame 0 leaves the speaker on its first frame instead of a
                // mid-animation frame.
                animDrawable?.selectDrawable(0)
            }
            else -> {}
        }
    }
}
