/*
 * Binds a list of Sentence practice items into a RecyclerView where only the row at
 * selectedPosition shows the expanded exercise card and every other row shows a compact collapsed
 * card. onBindViewHolder first decides visibility and fade animations by comparing the row with
 * selectedPosition and expandedPosition. It then fills either the expanded binding (progress
 * label, sentence, translation, audio and recording buttons, score panel) or the collapsed binding
 * (sentence plus a follow-up badge). expandedPosition is shared state that binding itself
 * rewrites, so the fades only appear when selectedPosition changes and the affected rows are bound
 * again. Taps inside the expanded card go to clickListener with a numeric action code, while
 * collapsed rows get a ChipClickListener on the whole item.
 */
package com.dorrinia.tantalk.feature.module.main.basics.exercises

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import app.settings.AppSettings
import com.dorrinia.tantalk.core.extension.HighlightTextStyle
import com.dorrinia.tantalk.databinding.ItemExercisesBinding
import com.dorrinia.tantalk.databinding.ItemExercisesCollapsedBinding
import com.dorrinia.tantalk.model.Evaluation
import com.dorrinia.tantalk.model.FollowUpExercisesState
import com.dorrinia.tantalk.model.ScreenType
import com.dorrinia.tantalk.model.Sentence
import span.SpanUtils
import kotlin.math.floor

/**
 * Each ViewHolder carries both layouts (expanded and collapsed) and binding toggles between them,
 * so a single view type serves every row.
 */
class ExercisesAdapter(list: List<Sentence>) : BaseQuickAdapter<Sentence, ExercisesAdapter.VH>(list) {

    /**
     * Length in milliseconds of the alpha fades started in onBindViewHolder; at 0 the fade
     * completes immediately.
     */
    var animationDuration = 0L
    /**
     * Row that should be expanded; with the default 0 the first row opens on the first bind.
     */
    var selectedPosition = 0
    /**
     * Row whose expanded layout was last bound, rewritten to the selected row on each selected
     * bind. Starting at 0 (equal to selectedPosition) means the first bind of row 0 shows it
     * without a fade. A value of -1 makes the selected row appear without fade or scroll.
     */
    var expandedPosition = 0
    /**
     * Receives taps from the expanded card as (view, position, code); while null those taps do
     * nothing.
     */
    var clickListener: ClickCallback? = null

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH =
        VH(parent)

    /**
     * Decides whether this row fades in, fades out or just toggles, then binds either the expanded
     * or the collapsed layout. Every visual property set on one branch is set again on the next
     * bind, because ViewHolders are recycled between rows.
     */
    override fun onBindViewHolder(holder: VH, position: Int, item: Sentence?) {
        // A null item leaves the holder untouched.
        val sentence = item ?: return
        val pos = holder.absoluteAdapterPosition
        val isSelected = pos == selectedPosition
        // Fade-in only when the row is newly selected: selected, not the row expanded last time,
        // and expandedPosition not -1. Example: expandedPosition 2, selectedPosition 3, binding
        // row 3 gives a fade-in and a scroll.
        val isAnimateShow = isSelected && pos != expandedPosition && expandedPosition != -1
        val isAnimateHide = pos == expandedPosition && pos != selectedPosition
        val duration = this.animationDuration

        if (isAnimateShow) {
            holder.binding.itemExpanded.root.apply {
                alpha = 0f
                visibility = View.VISIBLE
                // Clearing the listener matters because a view's ViewPropertyAnimator keeps a
                // listener across animations, and a recycled view could still carry one from an
                // earlier run.
                animate().alpha(1f).setDuration(duration).setListener(null)
            }
            holder.binding.itemCollapsed.root.visibility = View.GONE
            // Posting defers the scroll until after the current layout pass, and the position is
            // read again when the runnable executes instead of being captured now.
            recyclerView.post {
                recyclerView.smoothScrollToPosition(holder.absoluteAdapterPosition)
            }
        } else if (isAnimateHide) {
            holder.binding.itemExpanded.root.visibility = View.GONE
            holder.binding.itemCollapsed.root.apply {
                alpha = 0f
                visibility = View.VISIBLE
                animate().alpha(1f).setDuration(duration).setListener(null)
            }
        } else {
            // No animation case: the two layouts are simply swapped according to selection.
            holder.binding.itemExpanded.root.visibility = if (isSelected) View.VISIBLE else View.GONE
            holder.binding.itemCollapsed.root.visibility = if (isSelected) View.GONE else View.VISIBLE
        }

        if (isSelected) {
            expandedPosition = pos
            holder.binding.itemExpanded.apply {
                val statusBarHeight = BarUtils.getStatusBarHeight()
                val titleHeight = context.resources.getDimensionPixelSize(R.dimen.spacing_44)
                val progressHeight = context.resources.getDimensionPixelSize(R.dimen.spacing_32)
                // The expanded card is at least half of the screen left after the status bar,
                // title and progress strip. Example: screen 2000 px, status bar 80 px, dimens
                // resolving to 120 and 80 px gives (2000-80-120-80)/2 = 860 px, with integer
                // division dropping any half pixel.
                val cardHeight =
                    (ScreenUtils.getScreenHeight() - statusBarHeight - titleHeight - progressHeight) / 2
                root.minimumHeight = cardHeight
                val textSize = if (ScreenType.type == ScreenType.XL) R.dimen.font_14 else R.dimen.font_11
                tvProgress.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    tvProgress.resources.getDimension(textSize)
                )
                // Shown position is 1-based. For row 0 of 10 the format gets 1 and 10, and the "1"
                // part is highlighted in on_surface color.
                val progress = pos + 1
                val text = tvProgress.context.getString(R.string.format_progress, progress, items.size)
                val spanText = SpanUtils.highlightText(text, HighlightTextStyle(
                    progress.toString(),
                    R.color.on_surface,
                    true,
                    false
                ))
                tvProgress.text = spanText
                val margin =
                    if (ScreenType.type == ScreenType.XL) R.dimen.spacing_64 else R.dimen.spacing_32
                tvSentence.movementMethod = LinkMovementMethod()
                tvSentence.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    tvSentence.resources.getDimension(
                        if (ScreenType.type == ScreenType.XL) R.dimen.font_28 else R.dimen.font_24
                    )
                )
                // Only horizontal padding is set here; top and bottom are forced to 0, unlike the
                // collapsed card, which keeps its existing vertical padding.
                tvSentence.setPadding(
                    tvSentence.resources.getDimensionPixelSize(margin),
                    0,
                    tvSentence.resources.getDimensionPixelSize(margin),
                    0
                )
                tvTranslations.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    tvTranslations.resources.getDimension(
                        if (ScreenType.type == ScreenType.XL) R.dimen.font_16 else R.dimen.font_14
                    )
                )
                // The params are edited in place and then assigned back so the view picks up the
                // new margins and remeasures.
                val layoutParams = tvTranslations.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.marginStart = tvTranslations.resources.getDimensionPixelSize(margin)
                layoutParams.marginEnd = tvTranslations.resources.getDimensionPixelSize(margin)
                tvTranslations.layoutParams = layoutParams
                // The translation is replaced by a tap-to-show label only when the pronunciation
                // setting exists, has autoBlock true, and the sentence is blocked; a null setting
                // shows the translation.
                tvTranslations.text =
                    if (AppSettings.instance.getPronunciationSetting()?.autoBlock == true && sentence.isBlock) {
                        tvTranslations.context.getString(R.string.label_click_to_show_translations)
                    } else {
                        sentence.translation
                    }
                // Playing audio gets the themed background, primary tint and a started frame
                // animation. The idle state reapplies the same drawable resource without starting
                // it, and switches to on_surface colors.
                btAiAudio.apply {
                    if (sentence.isPlayingAudio) {
                        setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.surface_container_theme
                            )
                        )
                        setIconResource(R.drawable.speaker_animation_on_surface_variant_16)
                        // The icon is only animated when the drawable is actually an
                        // AnimationDrawable; any other drawable is left static.
                        icon.let {
                            if (it is AnimationDrawable) {
                                it.start()
                            }
                        }
                        val color = ContextCompat.getColor(
                            context,
                            R.color.primary
                        ).let { ColorStateList.valueOf(it) }
                        iconTint = color
                        setTextColor(color)
                    } else {
                        setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.surface_container
                            )
                        )
                        setIconResource(R.drawable.speaker_animation_on_surface_variant_16)
                        val color = ContextCompat.getColor(
                            context,
                            R.color.on_surface
                        ).let { ColorStateList.valueOf(it) }
                        iconTint = color
                        setTextColor(color)
                    }
                }
                // Same playing/idle styling as the audio button, except that the idle tint is a
                // state list so the disabled button uses on_surface_variant.
                btMineRecording.apply {
                    if (sentence.isPlayingRecording) {
                        setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.surface_container_theme
                            )
                        )
                        setIconResource(R.drawable.speaker_animation_on_surface_variant_16)
                        icon.let {
                            if (it is AnimationDrawable) {
                                it.start()
                            }
                        }
                        val color = ContextCompat.getColor(
                            context,
                            R.color.primary
                        ).let { ColorStateList.valueOf(it) }
                        iconTint = color
                        setTextColor(color)
                    } else {
                        setBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                R.color.surface_container
                            )
                        )
                        setIconResource(R.drawable.speaker_animation_on_surface_variant_16)
                        val color = ColorStateList(
                            arrayOf(
                                intArrayOf(android.R.attr.state_enabled),
                                intArrayOf(-android.R.attr.state_enabled),
                            ), intArrayOf(
                                ContextCompat.getColor(
                                    context,
                                    R.color.on_surface
                                ),
                                ContextCompat.getColor(
                                    context,
                                    R.color.on_surface_variant
                                ),
                            )
                        )
                        iconTint = color
                        setTextColor(color)
                    }
                    // The own-recording button is enabled only when a score exists or is being
                    // computed, which is also when the idle tint switches between its enabled and
                    // disabled colors.
                    isEnabled =
                        sentence.scoreInfo != null || sentence.isLoadingScore
                }
                // Listeners are set on every selected bind and capture this bind's pos. Codes
                // passed to clickListener: 0 translation text, 1 record, 2 AI audio, 3 own
                // recording, 4 score card.
                root.run {
                    tvTranslations.setOnClickListener {
                        clickListener?.onClick(it, pos, 0)
                    }
                    btRecord.setOnClickListener {
                        clickListener?.onClick(it, pos, 1)
                    }
                    btAiAudio.setOnClickListener {
                        clickListener?.onClick(it, pos, 2)
                    }
                    btMineRecording.setOnClickListener {
                        clickListener?.onClick(it, pos, 3)
                    }
                    cvScoreState.setOnClickListener {
                        clickListener?.onClick(it, pos, 4)
                    }
                }

                when {
                    // Branch order matters: loading wins even if an older scoreInfo is still
                    // present, so the spinner shows and the plain sentence text is restored.
                    sentence.isLoadingScore -> {
                        cvScoreState.visibility = View.VISIBLE
                        clLoadingScore.visibility = View.VISIBLE
                        clScore.visibility = View.GONE
                        tvSentence.text = sentence.sentence
                    }

                    // With a score the panel shows the floored score, colors by evaluation and
                    // recolors words of the sentence.
                    sentence.scoreInfo != null -> {
                        cvScoreState.visibility = View.VISIBLE
                        clLoadingScore.visibility = View.GONE
                        clScore.visibility = View.VISIBLE
                        val scoreInfo = sentence.scoreInfo
                        // The score is floored before display and progress, so 87.9 shows and
                        // fills as 87.
                        val score = sentence.scoreInfo?.let { floor(it.score).toInt() }
                        if (scoreInfo != null && score != null) {
                            val evaluation = scoreInfo.evaluation

                            // The score indicator and number use color_red_score for Fail, while
                            // the tips text below uses color_red.
                            val color = when (evaluation) {
                                Evaluation.Excellent -> R.color.color_green

                                Evaluation.Passable -> R.color.color_yellow

                                Evaluation.Fail -> R.color.color_red_score
                            }
                            progressIndicatorScore.run {
                                // Progress is on a 0..100 scale, so scores are assumed to be in
                                // that range.
                                this.max = 100
                                this.progress = score
                                this.setIndicatorColor(
                                    ContextCompat.getColor(context, color)
                                )
                                this.trackThickness =
                                    context.resources.getDimensionPixelSize(
                                        if (ScreenType.type == ScreenType.XL) {
                                            R.dimen.spacing_4
                                        } else {
                                            R.dimen.spacing_3
                                        }
                                    )
                                // Changing track thickness can change the indicator's size, so the
                                // card is asked to lay out again.
                                cvScoreState.requestLayout()
                            }

                            tvScore.apply {
                                this.text = score.toString()
                                this.setTextColor(
                                    ContextCompat.getColor(context, color)
                                )
                                this.setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    tvScore.context.resources.getDimension(
                                        if (ScreenType.type == ScreenType.XL) {
                                            R.dimen.font_16
                                        } else {
                                            R.dimen.font_14
                                        }
                                    )
                                )
                            }

                            val fullMarks = scoreInfo.isFullMarks

                            tvScoreAppraise.apply {
                                // isFullMarks only swaps the caption text; the colors still follow
                                // evaluation.
                                this.text =
                                    if (fullMarks) {
                                        tvScoreAppraise.context.getString(R.string.label_full_marks_appraise)
                                    } else {
                                        tvScoreAppraise.context.getString(R.string.label_pronunciation_comprehensive_score)
                                    }
                                this.setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    tvScoreAppraise.resources.getDimension(
                                        if (ScreenType.type == ScreenType.XL) {
                                            R.dimen.font_16
                                        } else {
                                            R.dimen.font_12
                                        }
                                    )
                                )
                            }

                            tvScoreTips.apply {
                                this.setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    tvScoreTips.resources.getDimension(
                                        if (ScreenType.type == ScreenType.XL) {
                                            R.dimen.font_16
                                        } else {
                                            R.dimen.font_12
                                        }
                                    )
                                )
                                this.text = when (evaluation) {
                                    Evaluation.Excellent -> tvScoreTips.context.getString(R.string.label_the_pronunciation_is_good)
                                    Evaluation.Passable -> tvScoreTips.context.getString(R.string.label_the_pronunciation_is_flawed)
                                    Evaluation.Fail -> tvScoreTips.context.getString(R.string.label_the_pronunciation_is_incorrect)
                                }
                                val stateColor = when (evaluation) {
                                    Evaluation.Excellent -> R.color.color_green

                                    Evaluation.Passable -> R.color.color_yellow

                                    Evaluation.Fail -> R.color.color_red
                                }
                                this.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        stateColor
                                    )
                                )
                                // The tips text's compound drawables get the same evaluation color
                                // as the text.
                                TextViewCompat.setCompoundDrawableTintList(this, context.getColorStateList(stateColor))
                            }

                            val spans = mutableListOf<HighlightTextStyle>()

                            // One highlight style per word that carries a color. Color.parseColor
                            // throws IllegalArgumentException for a color string it cannot parse.
                            // Each style also carries a WordClickSpan built from the adapter and
                            // the word.
                            for (word in scoreInfo.wordDetail) {
                                // Words without a color get no highlight
                                val style = word.color?.let {
                                    HighlightTextStyle(
                                        word.vocabulary,
                                        null,
                                        false,
                                        false,
                                        foregroundColor = Color.parseColor(it),
                                        click = WordClickSpan(this@ExercisesAdapter, word)
                                    )
                                }
                                if (style != null) {
                                    spans.add(style)
                                }
                            }
                            // The scored text replaces the plain sentence. If scoreInfo.text is
                            // null the sentence view is left empty.
                            tvSentence.text = sentence.scoreInfo?.text?.let {
                                SpanUtils.highlightAndClickText(it, spans)
                            }
                        }
                    }

                    // Reached when neither loading nor scored (isLoadingScore is already known
                    // false here). INVISIBLE keeps the score card's space so the layout does not
                    // jump when a score arrives.
                    !sentence.isLoadingScore -> {
                        cvScoreState.visibility = View.INVISIBLE
                        tvSentence.text = sentence.sentence
                    }
                }

                // An expanded row reacts only through its inner buttons; the whole-item tap used
                // by collapsed rows is removed.
                holder.itemView.setOnClickListener(null)
            }
        } else {
            // Collapsed row: sentence text, size and padding, then a square follow-up badge styled
            // by followUpExercisesState.
            holder.binding.itemCollapsed.run {
                val text = sentence.sentence
                tvSentence.text = text
                tvSentence.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    tvSentence.resources.getDimension(
                        if (ScreenType.type == ScreenType.XL) R.dimen.font_28 else R.dimen.font_24
                    )
                )
                // Unlike the expanded card, vertical padding is kept from the layout and only the
                // sides change.
                tvSentence.setPadding(
                    tvSentence.resources.getDimensionPixelSize(
                        if (ScreenType.type == ScreenType.XL) R.dimen.spacing_64 else R.dimen.spacing_32
                    ),
                    tvSentence.paddingTop,
                    tvSentence.resources.getDimensionPixelSize(
                        if (ScreenType.type == ScreenType.XL) R.dimen.spacing_64 else R.dimen.spacing_32
                    ),
                    tvSentence.paddingBottom
                )
                cvFollowUpExercisesState.apply {
                    val size = this@ExercisesAdapter.context.resources.getDimensionPixelSize(
                        if (ScreenType.type == ScreenType.XL) {
                            R.dimen.spacing_40
                        } else {
                            R.dimen.spacing_32
                        }
                    )
                    // The badge is made square (40 or 32 dimens by screen type). Assigning
                    // layoutParams back triggers a new layout with the new size.
                    layoutParams.height = size
                    layoutParams.width = size
                    this.layoutParams = layoutParams
                }
                val size =
                    if (ScreenType.type == ScreenType.XL) R.dimen.font_14 else R.dimen.font_11
                tvFollowUpExercisesState.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimension(size)
                )

                // A null state skips all badge, background and tap-to-study styling below, so
                // those views are not restyled on this bind.
                val s = sentence.followUpExercisesState

                if (s != null) {
                    when (s) {

                        FollowUpExercisesState.AlreadyFollowUp -> {
                            tvTapToStudy.visibility = View.GONE
                            clCollapsed.setBackgroundColor(
                                ContextCompat.getColor(context, R.color.surface_dim)
                            )
                            // While a score is computing, the badge becomes an empty transparent
                            // ring with a divider stroke around a visible spinner.
                            if (sentence.isLoadingScore) {
                                progressIndicatorLoading.visibility = View.VISIBLE
                                tvFollowUpExercisesState.text = null
                                cvFollowUpExercisesState.setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        cvFollowUpExercisesState.context,
                                        android.R.color.transparent
                                    )
                                )
                                cvFollowUpExercisesState.strokeColor =
                                    ContextCompat.getColor(
                                        cvFollowUpExercisesState.context,
                                        R.color.divider
                                    )
                            } else {
                                progressIndicatorLoading.visibility = View.GONE

                                // When an already practised sentence is not loading, a score is
                                // assumed to exist; `!!` throws NullPointerException if scoreInfo
                                // is null here.
                                val scoreInfo = sentence.scoreInfo!!

                                val evaluation = scoreInfo.evaluation

                                // Badge colors come in three alpha tiers of the evaluation color:
                                // 10 for fill, 20 for stroke and 50 for the score text.
                                val bgColor = when (evaluation) {
                                    Evaluation.Excellent -> R.color.color_green_alpha_10

                                    Evaluation.Passable -> R.color.color_yellow_alpha_10
                                    Evaluation.Fail -> R.color.color_red_alpha_10
                                }

                                cvFollowUpExercisesState.setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        context,
                                        bgColor
                                    )
                                )

                                val strokeColor = when (evaluation) {
                                    Evaluation.Excellent -> R.color.color_green_alpha_20

                                    Evaluation.Passable -> R.color.color_yellow_alpha_20
                                    Evaluation.Fail -> R.color.color_red_alpha_20
                                }

                                cvFollowUpExercisesState.strokeColor =
                                    ContextCompat.getColor(
                                        context,
                                        strokeColor
                                    )

                                val textColor = when (sentence.scoreInfo!!.evaluation) {
                                    Evaluation.Excellent -> R.color.color_green_alpha_50

                                    Evaluation.Passable -> R.color.color_yellow_alpha_50
                                    Evaluation.Fail -> R.color.color_red_alpha_50
                                }
                                tvFollowUpExercisesState.setTextColor(
                                    ContextCompat.getColor(
                                        tvFollowUpExercisesState.context,
                                        textColor
                                    )
                                )
                                tvFollowUpExercisesState.setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    tvFollowUpExercisesState.resources.getDimension(
                                        if (ScreenType.type == ScreenType.XL) {
                                            R.dimen.font_14
                                        } else {
                                            R.dimen.font_12
                                        }
                                    )
                                )
                                // The badge shows the floored score, for example 72.4 displays as
                                // 72.
                                tvFollowUpExercisesState.text =
                                    sentence.scoreInfo?.let { floor(it.score).toInt().toString() }
                            }
                        }

                        // WaitFollowUp and CannotFollowUp share the not-yet-practised badge. They
                        // differ in the tap-to-study hint, the row background, and the green
                        // versus neutral colors that the two helpers pick from the state.
                        FollowUpExercisesState.WaitFollowUp -> {
                            tvTapToStudy.visibility = View.VISIBLE
                            clCollapsed.setBackgroundColor(
                                ContextCompat.getColor(context, R.color.surface_container_theme)
                            )
                            progressIndicatorLoading.visibility = View.GONE
                            styleCollapsedCard(this, sentence)
                            bindNotFollowUpLabel(this, sentence)
                        }

                        FollowUpExercisesState.CannotFollowUp -> {
                            tvTapToStudy.visibility = View.GONE
                            clCollapsed.setBackgroundColor(
                                ContextCompat.getColor(context, R.color.surface_dim)
                            )
                            progressIndicatorLoading.visibility = View.GONE
                            styleCollapsedCard(this, sentence)
                            bindNotFollowUpLabel(this, sentence)
                        }

                    }
                }
                // A new ChipClickListener is built on each collapsed bind with this sentence, the
                // value 0, the adapter and the holder.
                holder.itemView.setOnClickListener(ChipClickListener(sentence, 0, this@ExercisesAdapter, holder))
            }
        }
    }

    /**
     * Gives the not-yet-practised badge a transparent fill and a stroke: translucent green for
     * WaitFollowUp, divider color for any other state. It uses the adapter's context for color
     * lookups.
     */
    fun styleCollapsedCard(binding: ItemExercisesCollapsedBinding, sentence: Sentence) {
        val cvState = binding.cvFollowUpExercisesState
        cvState.setCardBackgroundColor(
            ContextCompat.getColor(context, android.R.color.transparent)
        )
        val strokeColor = if (sentence.followUpExercisesState == FollowUpExercisesState.WaitFollowUp) {
            R.color.color_green_alpha_30
        } else {
            R.color.divider
        }
        cvState.strokeColor = ContextCompat.getColor(context, strokeColor)
    }

    companion object {

        @JvmStatic
        fun bindNotFollowUpLabel(binding: ItemExercisesCollapsedBinding, sentence: Sentence) {
            val tvState = binding.tvFollowUpExercisesState
            val stateColor = if (sentence.followUpExercisesState == FollowUpExercisesState.WaitFollowUp) {
                R.color.color_green_alpha_60
            } else {
                R.color.on_surface_variant
            }
            tvState.setTextColor(
                ContextCompat.getColor(
                    tvState.context,
                    stateColor
                )
            )
            tvState.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                tvState.resources.getDimension(
                    if (ScreenType.type == ScreenType.XL) {
                        R.dimen.font_14
                    } else {
                        R.dimen.font_11
                    }
                )
            )
            tvState.text = tvState.context.getString(R.string.label_not_follow_up_yet)
        }
    }

    /**
     * Inflates the row layout without attaching it, since RecyclerView attaches item views itself.
     */
    class VH(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_exercises, parent, false)
    ) {
        /**
         * The binding holds both itemExpanded and itemCollapsed, which onBindViewHolder shows or
         * hides per row.
         */
        val binding: ItemExercisesBinding = ItemExercisesBinding.bind(itemView)
    }
}
