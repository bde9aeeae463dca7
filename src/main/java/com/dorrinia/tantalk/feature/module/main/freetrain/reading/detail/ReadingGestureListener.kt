/*
 * Routes gesture callbacks by type: 0 casts target to AskQuestionsFragment, 1 to
 * RemediationFragment and 2 to GestureCropImageView. Tap and long-press handling serve the two
 * fragments by showing recording tips or playing a start sound, while double-tap and scroll zoom
 * and pan the image. A type that does not match the target's class throws ClassCastException at
 * its cast, and other types keep the default SimpleOnGestureListener behaviour.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import app.media.AudioPlayerManager
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.remediation.RemediationFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail.remediation.RemediationPlaybackListener
import com.yalantis.ucrop.view.GestureCropImageView
import v6.ZoomToPointRunnable

class ReadingGestureListener(val target: Any, val type: Int) : GestureDetector.SimpleOnGestureListener() {
    override fun onDown(e: MotionEvent): Boolean {
        // Types 0 and 1 return true on down, the usual way to claim the gesture for the fragments'
        // tap and long-press handling; other types get the default false.
        return when (type) {
            0 -> true
            1 -> true
            else -> super.onDown(e)
        }
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        return when (type) {
            2 -> {
                val image = target as GestureCropImageView
                val targetScale = image.doubleTapTargetScale
                // 对焦点
                val focusX = e.x
                val focusY = e.y
                // Caps the zoom at maxScale, so a target of 5 with maxScale 3 zooms to 3; the
                // runnable takes the current scale and the remaining delta, so from 1.5 it
                // animates by 1.5 toward the tapped point.
                val finalTargetScale = if (targetScale > image.maxScale) {
                    image.maxScale
                } else {
                    targetScale
                }
                val animation = ZoomToPointRunnable(
                    image,
                    image.currentScale,
                    finalTargetScale - image.currentScale,
                    focusX,
                    focusY
                )
                image.x = animation
                image.post(animation)
                super.onDoubleTap(e)
            }

            else -> {
                return super.onDoubleTap(e)
            }
        }
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        when (type) {
            2 -> {
                (target as GestureCropImageView).postTranslate( -distanceX, -distanceY)
                return true
            }

            else -> {
                return super.onScroll(e1, e2, distanceX, distanceY)
            }
        }
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        when (type) {
            0 -> {
                (target as AskQuestionsFragment).showRecordTips()
                return super.onSingleTapConfirmed(e)
            }

            1 -> {
                (target as RemediationFragment).showRecordTips()
                return super.onSingleTapConfirmed(e)
            }
            else -> {
                return super.onSingleTapConfirmed(e)
            }
        }
    }

    override fun onLongPress(e: MotionEvent) {
        when (type) {
            0 -> {
                super.onLongPress(e)
                val target = target as AskQuestionsFragment
                // Closes any visible tips popup first and sets the reference to null, so a later
                // check finds no popup.
                if (target.tipsPopup?.isShowing == true) {
                    target.tipsPopup?.dismiss()
                    target.tipsPopup = null
                }
                target.activity?.also { a ->
                    if (AudioPlayerManager.requestRecordPermission(a, target.getString(R.string.label_microphone_permissions_spoken_tips))) {
                        (target.activity as? AppCompatActivity)?.apply {
                            target.context?.assets?.openFd("startRecording.mp3")?.also { fd ->
                                AudioPlayerManager.playAsset(this, fd, RemediationPlayerCallback(target, 0))
                            }
                        }
                    }
                }
            }

            1 -> {
                super.onLongPress(e)
                val target = target as RemediationFragment
                if (target.tipsPopup?.isShowing == true) {
                    target.tipsPopup?.dismiss()
                    target.tipsPopup = null
                }
                // Same flow as type 0, but playback of the asset reports to a
                // RemediationPlaybackListener.
                target.activity?.also { a ->
                    if (AudioPlayerManager.requestRecordPermission(a, target.getString(R.string.label_microphone_permissions_spoken_tips))) {
                        (target.activity as? AppCompatActivity)?.apply {
                            target.context?.assets?.openFd("startRecording.mp3")?.also { fd ->
                                AudioPlayerManager.playAsset(this, fd, RemediationPlaybackListener(target, 0))
                            }
                        }
                    }
                }
            }
            else -> {
                super.onLongPress(e)
            }
        }
    }
}
