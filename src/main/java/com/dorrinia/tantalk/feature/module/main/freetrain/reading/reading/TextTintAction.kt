/*
 * Restyles one audio-related button on the reading screen as player events arrive, and mode picks
 * the button. Download start and prepare apply the activity's tintFooterLabel or tintHeaderLabel
 * for modes 0 and 1. Start gives the report-error button of any other mode the primary color.
 * Cancel, stop, completion and error all end in onCancel, which restores on_surface on the chosen
 * button.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.blankj.utilcode.util.ColorUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.extension.CompoundDrawableSide
import app.collections.j0_2
import app.media.AudioPlayer

    // mode：0 为底部标签，1 为详情标签，其余为详情“我的”标签
    class TextTintAction(private val activity: AmReadingActivity, private val mode: Int) :
        AudioPlayer {

        private fun resetStepOne() {
        }

        private fun resetStepTwo() {
        }

        private fun resetStepThree() {
        }

        private fun resetStepFour() {
        }

        private fun resetStepFive() {
        }

        private fun resetStepSix() {
        }

        /**
         * Only modes 0 and 1 react here; any other mode gets no styling until onStart.
         */
        override fun onDownloadStart() {
            when (mode) {
                0 -> AmReadingActivity.tintFooterLabel(activity)
                1 -> AmReadingActivity.tintHeaderLabel(activity)
                else -> Unit
            }
        }

        /**
         * Mode 0 resets dailySentenceL.buttonAudio, mode 1 resets
         * reasoningDetailSection.buttonAudio, and any other value resets
         * reasoningDetailSection.buttonReportError; each branch sets text color and drawable tint
         * back to on_surface.
         */
        override fun onCancel() {
            when (mode) {
                0 -> {
                    // hasLoadedData is cleared in every branch, whichever button is being reset.
                    activity.hasLoadedData = false
                    val label = activity.binding.dailySentenceL.buttonAudio
                    j0_2.p(label, CompoundDrawableSide.LEFT)
                    val defaultTextColor = ContextCompat.getColor(label.context, R.color.on_surface)
                    label.setTextColor(defaultTextColor)
                    // The text color and the drawable tint come from one resolved color, so the
                    // icon and the label always match.
                    TextViewCompat.setCompoundDrawableTintList(
                        label,
                        ColorStateList.valueOf(defaultTextColor)
                    )
                }

                1 -> {
                    activity.hasLoadedData = false
                    val label = activity.binding.reasoningDetailSection.buttonAudio
                    j0_2.p(label, CompoundDrawableSide.LEFT)
                    val defaultTextColor = ContextCompat.getColor(label.context, R.color.on_surface)
                    label.setTextColor(defaultTextColor)
                    TextViewCompat.setCompoundDrawableTintList(
                        label,
                        ColorStateList.valueOf(defaultTextColor)
                    )
                }

                else -> {
                    activity.hasLoadedData = false
                    val label = activity.binding.reasoningDetailSection.buttonReportError
                    j0_2.p(label, CompoundDrawableSide.LEFT)
                    // This branch resolves the color through ColorUtils.getColor instead of the label's context,
                    // but it uses the same on_surface color as the other branches.
                    val defaultTextColor = ColorUtils.getColor(R.color.on_surface)
                    label.setTextColor(defaultTextColor)
                    TextViewCompat.setCompoundDrawableTintList(
                        label,
                        ColorStateList.valueOf(defaultTextColor)
                    )
                }

            }
        }

        /**
         * j0_2.i() runs in every mode; for modes other than 0 and 1 it is the only step.
         */
        override fun onPrepared() {
            when (mode) {
                0 -> {
                    j0_2.i()
                    AmReadingActivity.tintFooterLabel(activity)
                }

                1 -> {
                    j0_2.i()
                    AmReadingActivity.tintHeaderLabel(activity)
                }

                else -> {
                    j0_2.i()
                }

            }
        }

        /**
         * Only the report-error button changes here, to primary for both text and icon tint; modes
         * 0 and 1 were already tinted in onDownloadStart and onPrepared.
         */
        override fun onStart() {
            when (mode) {
                0, 1 -> Unit
                else -> {
                    val label = activity.binding.reasoningDetailSection.buttonReportError
                    j0_2.n(label, CompoundDrawableSide.LEFT)
                    val defaultTextColor = ColorUtils.getColor(R.color.primary)
                    label.setTextColor(defaultTextColor)
                    TextViewCompat.setCompoundDrawableTintList(
                        label,
                        ColorStateList.valueOf(defaultTextColor)
                    )
                }
            }
        }

        /**
         * Pausing changes no button, so each keeps whatever style it had.
         */
        override fun onPause() {
        }

        /**
         * Stop, completion and error all call onCancel in every mode, so each of them returns
         * the label to its idle look.
         */
        override fun onStop() {
            when (mode) {
                0 -> onCancel()
                1 -> onCancel()
                else -> onCancel()
            }
        }

        override fun onCompletion() {
            when (mode) {
                0 -> onCancel()
                1 -> onCancel()
                else -> onCancel()
            }
        }

        /**
         * Every mode resets its button first, then false is returned to the player.
         */
        override fun onError(): Boolean {
            when (mode) {
                0 -> onCancel()
                1 -> onCancel()
                else -> onCancel()
            }
            return false
        }
    }
