package com.dorrinia.tantalk.feature.module.main.basics.glossarylist

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.chip.Chip
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.databinding.ItemHearSentenceBinding
import com.dorrinia.tantalk.feature.module.main.basics.readalong.ReadAlongAdapter
import com.dorrinia.tantalk.feature.module.main.basics.slanglist.AudioPlaybackCoroutine
import com.dorrinia.tantalk.feature.module.main.basics.slanglist.SlangListAdapter
import com.dorrinia.tantalk.feature.module.main.common.PlayAudioContinuation
import com.dorrinia.tantalk.feature.module.main.common.SpeakerAnimationController
import com.dorrinia.tantalk.feature.module.main.common.WordScoringDialogFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear.CustomReadHearAdapter
import com.dorrinia.tantalk.model.AccentType
import com.dorrinia.tantalk.model.FetchGlossaryResult
import com.dorrinia.tantalk.model.FetchSlangResult
import com.dorrinia.tantalk.model.FollowUpExercisesState
import com.dorrinia.tantalk.model.HearSentenceUiModel
import com.dorrinia.tantalk.model.PronounceIpa
import com.dorrinia.tantalk.model.Sentence
import app.media.PlayParams
import app.settings.AppSettings

/**
 * One click listener for several screens; kind picks the branch and fixes how owner, payload and
 * extra are cast.
 */
class GlossaryClickHandler(
    private val owner: Any?,
    private val kind: Int,
    private val payload: Any?,
    private val extra: Any?
) : View.OnClickListener {

    override fun onClick(view: View) {

        when (kind) {
            0 -> {
                val adapter = owner as GlossaryListAdapter
                // Clicks during a running flip are ignored, so the two animators never get new
                // targets mid-animation.
                if(!adapter.cardDefaults.isRunning && !adapter.cardFactory.isRunning) {
                    (payload as FetchGlossaryResult.Glossary).apply {
                        // A null side counts as the back, so the first click shows the front.
                        val isFront = isFront ?: false
                        val vh = extra as GlossaryListAdapter.VH
                        with(vh.binding) {
                            val front = if (isFront) cvWord else cvSentence
                            val back = if (isFront) cvSentence else cvWord

                            adapter.cardDefaults.setTarget(front)
                            adapter.cardFactory.setTarget(back)
                            // The side flag is toggled before the animation starts, while isFront
                            // still holds the old side for choosing the audio below.
                            this@apply.isFront = !isFront
                            adapter.cardDefaults.start()
                            adapter.cardFactory.start()

                            // Play the first sentence's audio when flipping to the back, the word's audio otherwise
                            adapter.clickListener?.also {  answerListener ->
                                val activity = answerListener.activity
                                // When the old side was the back, the click flips to the front and
                                // plays the word audio; when it was the front, it flips to the
                                // back and plays the first sentence's audio. The accent defaults
                                // to UK when no setting exists.
                                val glossaryAudioUrl =
                                    if (!isFront) {
                                        when (AppSettings.getInstance().getPronunciationSetting()?.type
                                            ?: AccentType.uk) {
                                            AccentType.uk -> ukAudioUrl
                                            AccentType.us -> usAudioUrl
                                        }
                                    }
                                    else {
                                        // With no sentences the URL is null and no audio plays.
                                        sentenceList.firstOrNull()
                                            ?.run {
                                                when(AppSettings.getInstance().getPronunciationSetting()?.type
                                                    ?: AccentType.uk) {
                                                        AccentType.uk -> ukAudioUrl
                                                        AccentType.us -> usAudioUrl
                                                    }
                                            }
                                    }

                                val model = activity.viewModel
                                if(glossaryAudioUrl != null) model.launchInViewModelScope { PlayGlossaryAudioTask(model, activity, glossaryAudioUrl).execute() }
                            }
                        }
                    }
                }
            }
            1 -> {
                with(payload as ReadAlongAdapter.VH) {
                    val adapter = owner as ReadAlongAdapter
                    // A click on the selected row does nothing; other rows are checked for whether
                    // follow-up is allowed.
                    if (absoluteAdapterPosition != adapter.activePosition) {
                        if ((extra as Sentence).followUpExercisesState == FollowUpExercisesState.CannotFollowUp) {
                            ToastUtils.showShort(adapter.context.getString(R.string.label_please_complete_the_reading_of_the_previous_example_sentences_first))
                        } else {
                            adapter.activePosition = absoluteAdapterPosition
                            // Both old and new rows are redrawn with a payload so only the
                            // selection state is rebound; ongoing playback stops.
                            adapter.notifyItemChanged(adapter.expandedPosition, Unit)
                            adapter.notifyItemChanged(adapter.activePosition, Unit)
                            adapter.listener?.apply { activity.stopPlayback() }
                        }
                    }
                }
            }
            2 -> {
                // Ignore clicks while a flip animation is running
                val adapter = owner as SlangListAdapter
                if(!adapter.frontAnimator.isRunning && !adapter.backAnimator.isRunning) {
                    (payload as FetchSlangResult.Slang).run {
                        // Same flip as the glossary card, but the slang audio plays on every flip
                        // whichever side is shown.
                        val isFront = isFront ?: false
                        (extra as SlangListAdapter.VH).apply {
                            val front = if (isFront) binding.cvWord else binding.cvTranslations
                            val back = if (isFront) binding.cvTranslations else binding.cvWord

                            adapter.frontAnimator.setTarget(front)
                            adapter.backAnimator.setTarget(back)
                            this@run.isFront = !isFront
                            adapter.frontAnimator.start()
                            adapter.backAnimator.start()

                            // Play the slang's audio after each flip
                            adapter.flipListener?.also {  answerListener ->
                                val activity = answerListener.activity
                                // A missing pronunciation setting falls back to the UK accent.
                                val accentType = AppSettings.getInstance().getPronunciationSetting()?.type ?: AccentType.uk
                                val slangAudioUrl =
                                    when (accentType) {
                                        AccentType.uk -> ukAudioUrl
                                        AccentType.us -> usAudioUrl
                                    }

                                val model = activity.slangViewModel
                                model.launchInViewModelScope { model.AudioPlaybackCoroutine(activity, slangAudioUrl) }
                            }
                        }
                    }
                }
            }
            3 -> {
                with(owner as WordScoringDialogFragment) {
                    /**
                     * Get an offset to center the phone symbol
                     */
                    val scrollViewWidth = binding.phoneSymbolScrollView.width
                    val phoneSymbolContentCenter = with(payload as Chip) { left + width / 2 }
                    // Moves the chip's center to the middle of the scroll view; a chip at left 300
                    // with width 80 in a 200 wide view scrolls to 240. A negative result scrolls
                    // to the start edge.
                    val scrollOffset = phoneSymbolContentCenter - scrollViewWidth / 2

                    binding.phoneSymbolScrollView.smoothScrollTo(scrollOffset, 0)

                    val scoringViewModel = viewModel.value
                    // Audio only plays while the fragment is attached to an AppCompatActivity; the
                    // scroll still happens otherwise.
                    val appCompatActivity = activity as? AppCompatActivity
                    if (appCompatActivity != null) {
                        val pronounceIpa = extra as PronounceIpa
                        val audioUrl = pronounceIpa.audioUrl
                        val params = PlayParams(
                            audioId = pronounceIpa.audioUrl,
                            onPlayListener = SpeakerAnimationController(this, 1)
                        )
                        scoringViewModel.launchInViewModelScope(
                            PlayAudioContinuation(scoringViewModel, appCompatActivity, audioUrl, params, null)
                        )
                    }
                }
            }
            else -> {
                val viewHolder = owner as HearSentenceUiModel
                // Reveal the translation on the first click only
                if(!viewHolder.isShowing) {
                    viewHolder.isShowing = true
                    (payload as CustomReadHearAdapter).apply {
                        updateTranslationVisibility(extra as ItemHearSentenceBinding, viewHolder)
                        (extra as ItemHearSentenceBinding).tvClickToShowTranslation.visibility = View.GONE
                    }
                }
            }
        }
    }
}
