/*
 * Handles clicks on the word scoring dialog, with the action code fixed at construction choosing
 * what a click does. Action 0 replays the scored word's slice of the recording through the view
 * model, and 1 opens an online dictionary entry for the word. Action 2 opens the word in an
 * external app through PopupUtils, 3 dismisses the dialog, and any other value opens a phonetic
 * video for the checked chip's IPA entry. Each branch reads its data from the fragment's
 * scoreInfo, binding and activity, and does nothing when a value it needs is null.
 */
package com.dorrinia.tantalk.feature.module.main.common

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.fragment.app.FragmentManager

import com.google.android.material.chip.Chip
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.feature.module.main.basics.glossary.PhoneticVideoFragment
import com.dorrinia.tantalk.model.TextColor
import app.media.AudioPlayerManager
import app.media.PlayParams
import app.util2.PopupUtils
import support.TextShareUtil
import ui.dialog.AlertDialogBuilder

class WordScoringActionListener(private val fragment: WordScoringDialogFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                fragment.scoreInfo?.let { scoreInfo ->
                    val begPos = scoreInfo.detail.begPos?.toInt()?.times(10)
                    val endPos = scoreInfo.detail.endPos?.toInt()?.times(10)
                    // Playback needs a score above zero and both bounds present. A
                    // SpeakerAnimationController of type 0 then drives the ivSpeaker icon through
                    // loading and playing. If the host activity is not an AppCompatActivity,
                    // nothing happens.
                    if (!(scoreInfo.detail.score.toDouble() <= 0.0) && begPos != null && endPos != null) {
                        (fragment.activity as? AppCompatActivity)?.let { activity ->
                            fragment.viewModel.value.playAudio(
                                activity,
                                scoreInfo.recordingUrl,
                                PlayParams(
                                    audioId = scoreInfo.recordingUrl,
                                    startMillis = begPos,
                                    endMillis = endPos,
                                    onPlayListener = SpeakerAnimationController(
                                        fragment,
                                        0
                                    )
                                )
                            )
                        }
                    } else {
                        // Reached when the score is zero or below, or when either bound is
                        // missing.
                        Toast.makeText(
                            fragment.context,
                            R.string.label_the_pronunciation_of_the_word_was_not_detected,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            1 -> {
                // Nothing opens unless the activity, scoreInfo and vocabulary are all non-null.
                fragment.activity?.let { activity ->
                    fragment.scoreInfo?.let { scoreInfo ->
                        scoreInfo.vocabulary?.let { vocabulary ->
                            TextShareUtil.openOnlineDict(
                                activity,
                                vocabulary,
                            )
                        }
                    }
                }
            }
            2 -> {
                fragment.scoreInfo?.let { scoreInfo ->
                    scoreInfo.vocabulary?.let { vocabulary ->
                        fragment.activity?.let { activity ->
                            if (PopupUtils.isMomoInstalled(activity)) {
                                // When the app is installed, the word opens directly without a
                                // prompt.
                                PopupUtils.openMomo(activity, vocabulary)
                            } else {
                                // When it is not installed, the dialog asks first, and only the
                                // positive button calls the same open method; the negative button
                                // gets no handler here.
                                AlertDialogBuilder(activity).apply {
                                    setTitle(fragment.getString(R.string.label_jump_momo_title))
                                    setMessage(fragment.getString(R.string.label_jump_momo_message))
                                    setNegativeButton(
                                        actionText = fragment.getString(R.string.label_this_time_by_all_means),
                                        textColorResId = TextColor.Resource(R.color.on_surface_variant),
                                    )
                                    setPositiveButton(
                                        actionText = fragment.getString(R.string.label_install_and_see),
                                        textColorResId = TextColor.Resource(R.color.primary),
                                        actionHandler = {
                                            PopupUtils.openMomo(activity, vocabulary)
                                        }
                                    )
                                }.create()
                                    .show()
                            }
                        }
                    }
                }
            }
            3 -> {
                fragment.dismiss()
            }
            else -> {
                // Current playback stops before the video dialog opens.
                AudioPlayerManager.stop()
                val checkedId = fragment.binding.chipGroup.checkedChipId
                val textView = fragment.binding.chipGroup.findViewById<Chip>(checkedId)
                // The checked chip's position among the group's children is used as the index into
                // ipas, so chip order must match ipas order; the third chip gives ipas[2]. With no
                // chip checked, checkedChipId is View.NO_ID, findViewById returns null, indexOf
                // gives -1 and getOrNull yields null, so nothing opens.
                val index = fragment.binding.chipGroup.children.indexOf(textView)
                fragment.scoreInfo?.ipas?.getOrNull(index)?.let { ipa ->
                    val videoUrl: String = ipa.videoUrl
                    val phoneticUrl: String = ipa.audioUrl
                    val suggestions: String = ipa.suggestion
                    val args: Bundle = Bundle().apply {
                        putString("KEY_VIDEO_URL", videoUrl)
                        putString("KEY_PHONETIC_URL", phoneticUrl)
                        putString("KEY_SUGGESTIONS", suggestions)
                    }
                    val dialogFragment: PhoneticVideoFragment = PhoneticVideoFragment().apply {
                        setArguments(args)
                    }
                    // The child fragment manager ties the video dialog to this dialog fragment
                    // rather than to the activity.
                    val fm: FragmentManager = fragment.childFragmentManager
                    dialogFragment.show(fm, /* tag = */null)
                }
            }
        }
    }
}
