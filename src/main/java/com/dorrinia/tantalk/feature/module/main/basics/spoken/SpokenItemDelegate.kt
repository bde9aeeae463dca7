/*
 * Binds sentence rows of the spoken list for a BaseMultiItemAdapter: every view type gets a
 * SpokenAdapter.ItemVH, and onBind shows either an expanded or a collapsed layout depending on
 * whether the adapter reports the holder as focused. Binding shares state with the adapter,
 * reading focusedPosition and writing playingPosition, and posts work to the adapter's
 * RecyclerView. The expanded layout sizes its text for the screen type, styles the audio and
 * recording buttons by playback state, and shows a loading, scored or unscored result. The
 * collapsed layout shows the sentence with a small score badge, spinner or no-score marker, and
 * onBind draws nothing for items that are not SentenceItem.
 */
package com.dorrinia.tantalk.feature.module.main.basics.spoken

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.RotateAnimation
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.BarUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.extension.Decorate
import com.dorrinia.tantalk.core.extension.Underline
import com.dorrinia.tantalk.model.Evaluation
import com.dorrinia.tantalk.model.ScreenType
import com.dorrinia.tantalk.model.TextColor
import com.chad.library.adapter.base.BaseMultiItemAdapter
import textspan.decodeLinkSpanData
import kotlin.math.floor

/**
 * Keeps the adapter it serves so binding can read and update its focus and playback positions and
 * reach its context and RecyclerView.
 */
class SpokenItemDelegate(private val adapter: SpokenAdapter) : BaseMultiItemAdapter.OnMultiItemAdapterListener<SpokenItem, RecyclerView.ViewHolder> {

    /**
     * Ignores viewType and always builds an ItemVH, so header and sentence rows share one holder
     * class.
     */
    override fun onCreate(context: Context, group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SpokenAdapter.ItemVH(group)
    }

    override fun onBind(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: SpokenItem?,
    ) {
        // Unchecked casts: a holder that is not an ItemVH, or a null item, throws here instead of
        // being skipped.
        holder as SpokenAdapter.ItemVH
        item as SpokenItem
        // Read once and captured by every click listener below, so each listener acts on the
        // position the row had when it was bound.
        val absoluteAdapterPosition = holder.absoluteAdapterPosition
        if (item is SentenceItem) {
            // Must be computed before playingPosition is updated below. For example, with focused
            // 5 and playing 2 this is true, and then playing becomes 5; swapping the two steps
            // would always make it false for the focused row.
            val needScrollToPlayingPosition =
                (absoluteAdapterPosition == adapter.focusedPosition && absoluteAdapterPosition != adapter.playingPosition) && adapter.playingPosition != RecyclerView.NO_POSITION
            if (adapter.isFocusedItem(holder)) {
                adapter.playingPosition = absoluteAdapterPosition
            }
            // Both layouts get their visibility on every bind because holders are recycled and may
            // still show the other state.
            holder.binding.contentExpand.rootView.visibility = if (adapter.isFocusedItem(holder)) View.VISIBLE else View.GONE
            holder.binding.contentCollapse.rootView.visibility =
                if (!adapter.isFocusedItem(holder)) View.VISIBLE else View.GONE

            if (needScrollToPlayingPosition) {
                // Posted so the runnable, built from the adapter, this holder and 21, runs after
                // this bind returns instead of during it.
                adapter.recyclerView.post(androidx.constraintlayout.motion.widget.DispatchTaskRunnable(adapter, holder, 21))
            }
            if (adapter.isFocusedItem(holder)) {
                val spokenSentence = item.spokenSentence
                // Clears any row click listener left over from a collapsed bind of this recycled
                // holder, so the expanded row does not react to taps as a whole.
                holder.itemView.setOnClickListener(null)
                holder.binding.contentExpand.apply {
                    // 展开项最小高度取可用高度的一半
                    val navigationBarHeight = BarUtils.getStatusBarHeight()
                    val bottomTabHeight = adapter.context.resources.getDimensionPixelSize(R.dimen.spacing_44)
                    val titleHeight = adapter.context.resources.getDimensionPixelSize(R.dimen.spacing_48)
                    // Example: screen 2400 px, status bar 100, tab 132 and title 144 give (2400 -
                    // 100 - 132 - 144) / 2 = 1012 px; integer division drops any half pixel.
                    rootView.minimumHeight = (ScreenUtils.getScreenHeight() - navigationBarHeight - bottomTabHeight - titleHeight) / 2
                    // XL screens get larger fonts, wider horizontal margins and a thicker score
                    // track, and every other screen type uses the smaller set.
                    val screenType = ScreenType.type
                    tvTranslation.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        tvTranslation.resources.getDimension(if (screenType == ScreenType.XL) R.dimen.font_16 else R.dimen.font_14)
                    )
                    val marginDimen = if (screenType == ScreenType.XL) R.dimen.spacing_64 else R.dimen.spacing_32
                    // Assumes the parent supplies margin layout params; assigning them back makes
                    // the new margins take effect.
                    val layoutParams = tvTranslation.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.marginStart = tvTranslation.resources.getDimensionPixelSize(marginDimen)
                    layoutParams.marginEnd = tvTranslation.resources.getDimensionPixelSize(marginDimen)
                    tvTranslation.layoutParams = layoutParams
                    tvSentence.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        tvSentence.resources.getDimension(if (screenType == ScreenType.XL) R.dimen.font_28 else R.dimen.font_24)
                    )
                    // The sentence reuses the translation's margin dimen as horizontal padding, so
                    // both texts are inset by the same amount on each side.
                    val paddingDimenPixelSize = tvSentence.resources.getDimensionPixelSize(marginDimen)
                    tvSentence.setPadding(paddingDimenPixelSize, 0, paddingDimenPixelSize, 0)

                    // Each branch resets background, icon and tint so a recycled holder does not
                    // keep the other playback look.
                    with(btnPlayAudio) {
                        if (spokenSentence.isPlayingAudio) {
                            setBackgroundColor(
                                ContextCompat.getColor(
                                    btnPlayAudio.context,
                                    R.color.surface_container_theme
                                )
                            )
                            // Both states load the same icon resource, but the AnimationDrawable
                            // is started only while audio plays; the as? cast skips the start if
                            // the icon is not animatable.
                            setIconResource(R.drawable.speaker_animation_on_surface_variant_16)
                            (icon as? AnimationDrawable)?.start()
                            ColorStateList.valueOf(ContextCompat.getColor(btnPlayAudio.context, R.color.primary))
                                .let {
                                    iconTint = it
                                    setTextColor(it)
                                }
                        } else {
                            setBackgroundColor(ContextCompat.getColor(btnPlayAudio.context, R.color.surface_container))
                            setIconResource(R.drawable.speaker_animation_on_surface_variant_16)
                            ColorStateList.valueOf(ContextCompat.getColor(btnPlayAudio.context, R.color.on_surface))
                                .let {
                                    iconTint = it
                                    setTextColor(it)
                                }
                        }
                    }

                    with(btnPlayRecording) {
                        if (spokenSentence.isPlayingRecording) {
                            setBackgroundColor(
                                ContextCompat.getColor(
                                    btnPlayRecording.context,
                                    R.color.surface_container_theme
                                )
                            )
                            setIconResource(R.drawable.speaker_animation_on_surface_variant_16)
                            (icon as? AnimationDrawable)?.start()
                            ColorStateList.valueOf(ContextCompat.getColor(btnPlayRecording.context, R.color.primary))
                                .let {
                                    iconTint = it
                                    setTextColor(it)
                                }
                        } else {
                            setBackgroundColor(ContextCompat.getColor(btnPlayRecording.context, R.color.surface_container))
                            setIconResource(R.drawable.speaker_animation_on_surface_variant_16)
                            // While idle the tint follows the enabled state and shows
                            // on_surface_unavailable when the rule below disables the button; the
                            // playing branch uses plain primary instead.
                            ColorStateList(
                                arrayOf(
                                    intArrayOf(android.R.attr.state_enabled),
                                    intArrayOf(-android.R.attr.state_enabled)
                                ),
                                intArrayOf(
                                    ContextCompat.getColor(btnPlayRecording.context, R.color.on_surface),
                                    ContextCompat.getColor(btnPlayRecording.context, R.color.on_surface_unavailable)
                                )
                            ).let {
                                iconTint = it
                                setTextColor(it)
                            }
                        }
                        // Recording playback is enabled only when a score exists or is being
                        // loaded; with scoreInfo null and no loading in progress the button is
                        // disabled.
                        isEnabled = spokenSentence.scoreInfo != null || spokenSentence.isLoadingScore
                    }
                    // Each control gets its own listener carrying the bound position and a
                    // distinct code: 0 for record, 1 for audio, 2 for recording playback and 3 for
                    // the score area.
                    btnRecord.setOnClickListener(
                        SpokenItemClickListener(
                            adapter,
                            absoluteAdapterPosition,
                            0
                        )
                    )
                    btnPlayAudio.setOnClickListener(
                        SpokenItemClickListener(
                            adapter,
                            absoluteAdapterPosition,
                            1
                        )
                    )
                    btnPlayRecording.setOnClickListener(
                        SpokenItemClickListener(
                            adapter,
                            absoluteAdapterPosition,
                            2
                        )
                    )

                    layoutScore.setOnClickListener(
                        SpokenItemClickListener(
                            adapter,
                            absoluteAdapterPosition,
                            3
                        )
                    )
                    tvTranslation.text = spokenSentence.translation

                    // Branches are checked in order: loading wins even when an older score exists,
                    // then a present score, then the remaining case with no score and no loading.
                    when {
                        // The spinner takes the place of the results, and the sentence is shown as
                        // plain text.
                        spokenSentence.isLoadingScore -> {
                            layoutScore.visibility = View.VISIBLE
                            viewScoreLoading.visibility = View.VISIBLE
                            layoutScoreResult.visibility = View.GONE

                            tvSentence.text = spokenSentence.sentence
                        }

                        spokenSentence.scoreInfo != null -> {
                            layoutScore.visibility = View.VISIBLE
                            viewScoreLoading.visibility = View.GONE
                            layoutScoreResult.visibility = View.VISIBLE

                            // The property is read again with an elvis because it cannot be
                            // smart-cast; a null here returns from the whole onBind, since apply
                            // is inline.
                            val scoreInfo = spokenSentence.scoreInfo ?: return
                            // floor keeps the lower whole number, so 87.9 shows as 87 against a
                            // maximum of 100.
                            val score = floor(scoreInfo.score).toInt()
                            // For Fail this uses color_red_score on the bar and the number, while
                            // the evaluation text below uses color_red.
                            val scoreColor = scoreInfo.evaluation
                                .let {
                                    when (it) {
                                        Evaluation.Excellent -> R.color.color_green
                                        Evaluation.Passable -> R.color.color_yellow
                                        Evaluation.Fail -> R.color.color_red_score
                                    }
                                }
                            progressScore.apply {
                                max = 100
                                progress = score
                                setIndicatorColor(
                                    ContextCompat.getColor(
                                        progressScore.context,
                                        scoreColor
                                    )
                                )

                                val trackThicknessDimen = if (screenType == ScreenType.XL) R.dimen.spacing_4 else R.dimen.spacing_3
                                trackThickness = progressScore.context
                                    .resources
                                    .getDimensionPixelSize(trackThicknessDimen)
                            }
                            // Requested after the track thickness changes so the score layout is
                            // measured again.
                            layoutScore.requestLayout()

                            tvScore.apply {
                                text = score.toString()
                                setTextColor(ContextCompat.getColor(tvScore.context, scoreColor))
                                setTextSize(TypedValue.COMPLEX_UNIT_PX, tvScore.context.resources.getDimension(
                                    if (screenType == ScreenType.XL) R.dimen.font_16 else R.dimen.font_14
                                ))
                            }

                            tvScoreLabel.apply {
                                // A full-marks result swaps the comprehensive-score label for a
                                // separate appraisal string.
                                text = when (scoreInfo.isFullMarks) {
                                    true -> tvScoreLabel.context.getString(R.string.label_full_marks_appraise)
                                    false -> tvScoreLabel.context.getString(R.string.label_pronunciation_comprehensive_score)
                                }
                                setTextSize(TypedValue.COMPLEX_UNIT_PX, tvScoreLabel.resources.getDimension(
                                    if (screenType == ScreenType.XL) R.dimen.font_16 else R.dimen.font_12
                                ))
                            }

                            tvEvaluation.apply {
                                setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    tvEvaluation.resources.getDimension(if (screenType == ScreenType.XL) R.dimen.font_16 else R.dimen.font_12)
                                )
                                text = when (scoreInfo.evaluation) {
                                    Evaluation.Excellent -> tvEvaluation.context.getString(R.string.label_the_pronunciation_is_good)
                                    Evaluation.Passable -> tvEvaluation.context.getString(R.string.label_the_pronunciation_is_flawed)
                                    Evaluation.Fail -> tvEvaluation.context.getString(R.string.label_the_pronunciation_is_incorrect)
                                }
                                val evaluationColor = scoreInfo.evaluation
                                    .let {
                                        when (it) {
                                            Evaluation.Excellent -> R.color.color_green
                                            Evaluation.Passable -> R.color.color_yellow
                                            Evaluation.Fail -> R.color.color_red
                                        }
                                    }
                                setTextColor(
                                    ContextCompat.getColor(
                                        tvEvaluation.context,
                                        evaluationColor
                                    )
                                )
                                // The compound drawable gets the same color as the text, through a
                                // ColorStateList loaded from that color resource.
                                TextViewCompat.setCompoundDrawableTintList(
                                    tvEvaluation,
                                    tvEvaluation.context.getColorStateList(evaluationColor)
                                )
                            }

                            // Only word details with a colorInt become decorations, and the rest
                            // are dropped. Each kept word gets an underline and text in its color,
                            // with underline thickness from spacing_2 and textSize null. A click
                            // on a word is passed to a ScoringClickHandler built from the adapter,
                            // 3, this score info and that word's detail.
                            val wordDetails = scoreInfo.wordDetailList
                                .mapNotNull { detail ->
                                    detail.colorInt?.let { color ->
                                        Decorate(
                                            detail.vocabulary,
                                            false,
                                            false,
                                            Underline(
                                                color,
                                                adapter.context
                                                    .resources
                                                    .getDimension(R.dimen.spacing_2)
                                            ),
                                            textSize = null,
                                            textColor = TextColor.IntColor(color = color),
                                            clickListener = { action ->
                                                androidx.room.support.ScoringClickHandler(
                                                    adapter,
                                                    3,
                                                    scoreInfo,
                                                    detail
                                                ).invoke(action)
                                            }
                                        )
                                    }
                                }

                            // decodeLinkSpanData renders wordText with the word decorations; if
                            // wordText is null, the sentence view is given null rather than the
                            // plain sentence.
                            val text = scoreInfo.wordText
                                ?.decodeLinkSpanData(wordDetails)

                            tvSentence.text = text
                        }

                        // Reached only when nothing is loading and there is no score, so the
                        // condition always holds here; INVISIBLE keeps the score area's space in
                        // the layout.
                        !spokenSentence.isLoadingScore -> {
                            layoutScore.visibility = View.INVISIBLE
                            tvSentence.text = spokenSentence.sentence
                        }
                    }
                }
            } else {
                // Collapsed rows get a row click listener built from the adapter, this holder and
                // 9; the expanded bind clears it again.
                holder.itemView.setOnClickListener(
                    com.google.android.material.snackbar.a_2(
                        adapter,
                        holder,
                        9
                    )
                )
                val spokenSentence = item.spokenSentence
                item.spokenSentence.let {
                    holder.binding.contentCollapse.apply {
                        tvSentence.text = it.sentence
                        tvTranslation.text = it.translation

                        // Exactly one of the three views is visible: the spinner while loading,
                        // otherwise the score badge when a score exists, otherwise the no-score
                        // marker.
                        ivLoading.visibility = if (spokenSentence.isLoadingScore) View.VISIBLE else View.GONE
                        tvScore.visibility =
                            if (!spokenSentence.isLoadingScore && spokenSentence.scoreInfo != null) View.VISIBLE else View.GONE
                        viewNoScore.visibility =
                            if (!spokenSentence.isLoadingScore && spokenSentence.scoreInfo == null) View.VISIBLE else View.GONE

                        if (spokenSentence.isLoadingScore) {
                            // Each loading bind attaches a new spinner animation that turns a full
                            // circle about the view's centre every 999 ms and repeats
                            // indefinitely.
                            ivLoading.animation = RotateAnimation(
                                0f,
                                360f,
                                RotateAnimation.RELATIVE_TO_SELF,
                                0.5f,
                                RotateAnimation.RELATIVE_TO_SELF,
                                0.5f
                            ).apply {
                                duration = 999
                                repeatCount = RotateAnimation.INFINITE
                            }
                        } else {
                            // Cancelling when nothing is loading stops a spinner left running on a
                            // recycled view.
                            ivLoading.animation?.cancel()
                        }

                        val scoreInfo = spokenSentence.scoreInfo
                        // Text and badge are updated only when a score exists; without one tvScore
                        // is GONE, so stale values from a recycled row stay hidden.
                        if (scoreInfo != null) {
                            // Shows the floored score, so 59.5 becomes 59; format uses the default
                            // locale for the digits.
                            tvScore.text = "%d".format(floor(scoreInfo.score).toInt())
                            val textColor = when (scoreInfo.evaluation) {
                                Evaluation.Excellent -> R.color.color_sentence_score_text_green
                                Evaluation.Passable -> R.color.color_sentence_score_text_yellow
                                Evaluation.Fail -> R.color.color_sentence_score_text_red
                            }.let { ContextCompat.getColor(adapter.context, it) }
                            tvScore.setTextColor(textColor)

                            val backgroundColor = when (scoreInfo.evaluation) {
                                Evaluation.Excellent -> R.color.color_sentence_score_background_green
                                Evaluation.Passable -> R.color.color_sentence_score_background_yellow
                                Evaluation.Fail -> R.color.color_sentence_score_background_red
                            }.let { ContextCompat.getColor(adapter.context, it) }
                            // A new oval drawable is made on each bind, so rows do not share one
                            // mutable background.
                            val backgroundDrawable =
                                GradientDrawable().apply {
                                    shape = GradientDrawable.OVAL
                                    setColor(ColorStateList.valueOf(backgroundColor))
                                }
                            tvScore.background = backgroundDrawable
                        }
                    }
                }
            }
        }
    }

}
