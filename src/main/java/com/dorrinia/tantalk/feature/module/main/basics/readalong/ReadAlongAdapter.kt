/*
 * Binds a list of Sentence items for read-along practice, showing exactly one row, the one at
 * activePosition, in an expanded layout and every other row in a collapsed layout, both held in
 * the same inflated item view. Every row uses one VH type, and onBindViewHolder picks the variant
 * by comparing the holder's absolute adapter position with activePosition. It records the last
 * expanded row in expandedPosition and posts a DispatchTaskRunnable when the expanded row has
 * moved. The expanded variant shows progress, sentence, translation, playback button states and
 * score details, and its controls report clicks through SentenceItemClickListener. The collapsed
 * variant shows a follow-up badge whose styling is shared with updateCollapsedCardStyle and
 * bindCollapsedLabel. Because activePosition is read on every bind, it has to be changed before
 * rows are rebound for the change to appear.
 */
package com.dorrinia.tantalk.feature.module.main.basics.readalong

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.motion.widget.DispatchTaskRunnable
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.room.support.ScoringClickHandler

import app.settings.AppSettings
import app.util2.MenuBuilderFactory

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.extension.Decorate
import textspan.decodeLinkSpanData
import com.dorrinia.tantalk.core.extension.Underline
import com.dorrinia.tantalk.databinding.ItemExercisesBinding
import com.dorrinia.tantalk.databinding.ItemExercisesCollapsedBinding
import com.dorrinia.tantalk.feature.module.main.basics.glossarylist.GlossaryClickHandler
import com.dorrinia.tantalk.model.Evaluation
import com.dorrinia.tantalk.model.FollowUpExercisesState
import com.dorrinia.tantalk.model.ScreenType
import com.dorrinia.tantalk.model.Sentence
import com.dorrinia.tantalk.model.TextColor
import kotlin.math.floor

/**
 * Adapter over an initial list of Sentence items. Its expand state lives in the two position
 * fields rather than in the items, so the same Sentence can render either way depending on where
 * it sits.
 */
class ReadAlongAdapter(
    list: List<Sentence>
) : BaseQuickAdapter<Sentence, ReadAlongAdapter.VH>(list) {

    /**
     * Position that was last bound in the expanded state. It starts at 0, and if it is
     * RecyclerView.NO_POSITION the bind never posts the follow-up task.
     */
    var expandedPosition: Int = 0
    /**
     * The row that is drawn expanded. Every other position is drawn collapsed.
     */
    var activePosition: Int = 0
    /**
     * Nullable ReadAlongRef reference, which stays null until a caller assigns it.
     */
    var listener: ReadAlongRef? = null

    /**
     * viewType is ignored, so every row gets the same VH, whose layout carries both the expanded
     * and the collapsed variant.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    /**
     * The holder's absoluteAdapterPosition decides the variant, not the position argument. Every
     * view touched in one branch is reset there because holders are recycled between active and
     * inactive rows.
     */
    override fun onBindViewHolder(holder: VH, position: Int, item: Sentence?) {
        // A null item returns before anything is touched, so the holder keeps whatever it showed
        // from its previous binding.
        item ?: return
        val isExpanded = (holder.absoluteAdapterPosition == activePosition)
        val needScrollToPosition = if (holder.absoluteAdapterPosition == activePosition) {
            holder.absoluteAdapterPosition != expandedPosition && expandedPosition != RecyclerView.NO_POSITION
        } else {
            false
        }
        // This must run after the flag above is computed. Updating first would make the two
        // positions equal and the flag would never be set.
        if (isExpanded) expandedPosition = holder.absoluteAdapterPosition
        with(holder.binding) {
            // Both roots are set on every bind. A recycled holder that was expanded would
            // otherwise keep showing both variants or the wrong one.
            itemExpanded.root.visibility = if (isExpanded) View.VISIBLE else View.GONE
            itemCollapsed.root.visibility = if (isExpanded) View.GONE else View.VISIBLE
        }
        if (needScrollToPosition) {
            // The runnable gets this adapter, the holder and 20. It is posted to the attached
            // RecyclerView, so it runs after this bind has returned rather than in the middle of
            // binding.
            recyclerView.post(DispatchTaskRunnable(this, holder, 20))
        }
        // The row click handler is rebuilt with the current item on every bind, so a recycled
        // holder never reports the sentence it held before.
        holder.itemView.setOnClickListener(GlossaryClickHandler(this,1,holder,item))
        // 当前选择的项
        if (holder.absoluteAdapterPosition == activePosition) {
            // This local shadows the method parameter and uses the absolute adapter position, the
            // same value used for isExpanded.
            val position = holder.absoluteAdapterPosition
            // Status bar height and two spacing dimens are subtracted from the screen height to
            // get the space available to the expanded card.
            val statusBarHeight = BarUtils.getStatusBarHeight()
            val subtitleSize = context.getResources().getDimensionPixelSize(R.dimen.spacing_44)
            val contentHeight = ScreenUtils.getScreenHeight() - statusBarHeight - subtitleSize - context.getResources().getDimensionPixelSize(R.dimen.spacing_32)
            // Half of ScreenUtils.getScreenHeight() minus BarUtils.getStatusBarHeight() and two spacing dimens. For example, 2000 - 100 - 44 -
            // 32 = 1824 gives a minimum height of 912.
            val minimumHeight = contentHeight / 2
            holder.binding.itemExpanded.root.minimumHeight = minimumHeight

            // Every text size in this file is applied with unit 0, which is
            // TypedValue.COMPLEX_UNIT_PX. getDimension already returns pixels, so they are not
            // scaled a second time. XL screens get the larger dimen.
            val f2: Int = if (
                ScreenType.type == ScreenType.XL
            ) {
                R.dimen.font_14
            } else {
                R.dimen.font_11
            }
            holder.binding.itemExpanded.tvProgress.setTextSize(
                0,
                holder.binding.itemExpanded.tvProgress.getResources().getDimension(f2)
            )
            // format_progress gets a one-based index and the item count. For the first of 12
            // sentences it is given 1 and 12.
            val string =
                holder.binding.itemExpanded.tvProgress.context.getString(
                    R.string.format_progress,
                    position + 1,
                    items.size
                )
            // The formatted string goes through decodeLinkSpanData with a single Decorate for the
            // index text. That text is underlined, not bold and coloured on_surface.
            holder.binding.itemExpanded.tvProgress.text =
                string.decodeLinkSpanData(
                    listOf(
                        Decorate(
                            text = "${position + 1}",
                            isBold = false,
                            isUnderlineActive = true,
                            textColor = TextColor.IntColor(ContextCompat.getColor(holder.binding.itemExpanded.tvProgress.context, R.color.on_surface))
                        )
                    )
                )

            val f3: Int = if (ScreenType.type == ScreenType.XL) {
                R.dimen.font_28
            } else {
                R.dimen.font_24
            }
            holder.binding.itemExpanded.tvSentence.setTextSize(
                0,
                holder.binding.itemExpanded.tvSentence.getResources().getDimension(f3)
            )

            // Only horizontal padding is set. Top and bottom are forced to 0 on every bind.
            val f1 = if (ScreenType.type == ScreenType.XL) R.dimen.spacing_64 else R.dimen.spacing_32
            val dimension1 = holder.binding.itemExpanded.tvSentence.getResources().getDimensionPixelSize(f1)
            holder.binding.itemExpanded.tvSentence.setPadding(dimension1, 0, dimension1, 0)

            val f4 =
                if (ScreenType.type == ScreenType.XL) R.dimen.font_16 else R.dimen.font_14
            holder.binding.itemExpanded.tvTranslations.setTextSize(
                0,
                holder.binding.itemExpanded.tvTranslations.getResources().getDimension(f4)
            )
            val f5 = if (ScreenType.type == ScreenType.XL) R.dimen.spacing_64 else R.dimen.spacing_32
            val tempLp = holder.binding.itemExpanded.tvTranslations.layoutParams as ViewGroup.MarginLayoutParams
            tempLp.setMarginStart(holder.binding.itemExpanded.tvTranslations.getResources().getDimensionPixelSize(f5))
            tempLp.setMarginEnd(holder.binding.itemExpanded.tvTranslations.getResources().getDimensionPixelSize(f5))
            holder.binding.itemExpanded.tvTranslations.layoutParams = (tempLp)


            // isAutoBlock is true only when the pronunciation setting exists, its autoBlock is on
            // and the item is marked isMaskChinese. A null setting makes the expression null, and
            // null == true is false.
            val isAutoBlock = AppSettings.appSession.settings.getPronunciationSetting()?.run {
                autoBlock && item.isMaskChinese
            } == true

            // While blocked, a placeholder label replaces the translation, and text selection is
            // switched off so the placeholder cannot be selected.
            holder.binding.itemExpanded.tvTranslations.setText(
                if (isAutoBlock) holder.binding.itemExpanded.tvTranslations.getContext()
                    .getString(R.string.label_click_to_show_translations) else item.translation
            )
            holder.binding.itemExpanded.tvTranslations.setTextIsSelectable(!isAutoBlock)
            // The translation view is made focusable and clickable and then takes focus on every
            // bind of the active row.
            holder.binding.itemExpanded.tvTranslations.setFocusable(true)
            holder.binding.itemExpanded.tvTranslations.setFocusableInTouchMode(true)
            holder.binding.itemExpanded.tvTranslations.setClickable(true)
            holder.binding.itemExpanded.tvTranslations.requestFocus()


            // While audio plays, the button gets the themed container background, the animated
            // speaker icon is started if it is an AnimationDrawable, and the icon and text turn
            // primary. The idle branch sets the same icon but never starts it.
            if (item.isPlayingAudio) {
                holder.binding.itemExpanded.btAiAudio.setBackgroundColor(
                    ContextCompat.getColor(
                        holder.binding.itemExpanded.btAiAudio.getContext(), R.color.surface_container_theme
                    )
                )
                holder.binding.itemExpanded.btAiAudio.setIconResource(R.drawable.speaker_animation_on_surface_variant_16)
                val wrappedAnimationDrawable =
                    (holder.binding.itemExpanded.btAiAudio.icon as? AnimationDrawable)
                wrappedAnimationDrawable?.start()
                holder.binding.itemExpanded.btAiAudio.setIconTint(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            holder.binding.itemExpanded.btAiAudio.getContext(), R.color.primary
                        )
                    )
                )
                holder.binding.itemExpanded.btAiAudio.setTextColor(
                    ContextCompat.getColor(
                        holder.binding.itemExpanded.btAiAudio.getContext(), R.color.primary
                    )
                )
            } else {
                holder.binding.itemExpanded.btAiAudio.setBackgroundColor(
                    ContextCompat.getColor(
                        holder.binding.itemExpanded.btAiAudio.getContext(), R.color.surface_container
                    )
                )
                holder.binding.itemExpanded.btAiAudio.setIconResource(R.drawable.speaker_animation_on_surface_variant_16)
                holder.binding.itemExpanded.btAiAudio.setIconTint(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            holder.binding.itemExpanded.btAiAudio.getContext(),
                            R.color.on_surface
                        )
                    )
                )
                holder.binding.itemExpanded.btAiAudio.setTextColor(
                    ContextCompat.getColor(
                        holder.binding.itemExpanded.btAiAudio.getContext(), R.color.on_surface
                    )
                )
            }
            // The playing branch for the recording button mirrors the audio button. The idle
            // branch uses enabled and disabled colour state lists, so its tint and text follow the
            // isEnabled value set below.
            if (item.isPlayingRecording) {
                holder.binding.itemExpanded.btMineRecording.setBackgroundColor(
                    ContextCompat.getColor(
                        holder.binding.itemExpanded.btMineRecording.getContext(), R.color.surface_container_theme
                    )
                )
                holder.binding.itemExpanded.btMineRecording.setIconResource(R.drawable.speaker_animation_on_surface_variant_16)
                val wrappedAnimationDrawable =
                    (holder.binding.itemExpanded.btMineRecording.icon as? AnimationDrawable)
                wrappedAnimationDrawable?.start()

                holder.binding.itemExpanded.btMineRecording.setIconTint(
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            holder.binding.itemExpanded.btMineRecording.getContext(), R.color.primary
                        )
                    )
                )
                holder.binding.itemExpanded.btMineRecording.setTextColor(
                    ContextCompat.getColor(
                        holder.binding.itemExpanded.btMineRecording.getContext(), R.color.primary
                    )
                )
            } else {
                holder.binding.itemExpanded.btMineRecording.setBackgroundColor(
                    ContextCompat.getColor(
                        holder.binding.itemExpanded.btMineRecording.getContext(), R.color.surface_container
                    )
                )
                holder.binding.itemExpanded.btMineRecording.setIconResource(R.drawable.speaker_animation_on_surface_variant_16)
                holder.binding.itemExpanded.btMineRecording.setIconTint(
                    ColorStateList(
                        arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf(-android.R.attr.state_enabled)),
                        intArrayOf(
                            ContextCompat.getColor(
                                holder.binding.itemExpanded.btMineRecording.getContext(),
                                R.color.on_surface
                            ),
                            ContextCompat.getColor(
                                holder.binding.itemExpanded.btMineRecording.getContext(),
                                R.color.on_surface_variant
                            )
                        )
                    )
                )
                holder.binding.itemExpanded.btMineRecording.setTextColor(
                    ColorStateList(
                        arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf(-android.R.attr.state_enabled)),
                        intArrayOf(
                            ContextCompat.getColor(
                                holder.binding.itemExpanded.btMineRecording.getContext(),
                                R.color.on_surface
                            ),
                            ContextCompat.getColor(
                                holder.binding.itemExpanded.btMineRecording.getContext(),
                                R.color.on_surface_variant
                            )
                        )
                    )
                )
            }

            // The recording button is enabled only when a score exists or one is loading. With
            // neither, it shows the disabled on_surface_variant colours.
            holder.binding.itemExpanded.btMineRecording.isEnabled = item.scoreInfo != null || item.isLoadingScore

            // Each expanded control reports its clicks through SentenceItemClickListener with the
            // row position and its own code, from 0 to 4. The two playback buttons also pass the
            // expanded binding.
            holder.binding.itemExpanded.tvTranslations.setOnClickListener(SentenceItemClickListener(this,position,0))
            holder.binding.itemExpanded.btRecord.setOnClickListener(SentenceItemClickListener(this,position,1))
            // 英文AI
            holder.binding.itemExpanded.btAiAudio.setOnClickListener(SentenceItemClickListener(this,position,holder.binding.itemExpanded,2))
            // 录音
            holder.binding.itemExpanded.btMineRecording.setOnClickListener(SentenceItemClickListener(this,position,holder.binding.itemExpanded,3))
            holder.binding.itemExpanded.cvScoreState.setOnClickListener(SentenceItemClickListener(this,position,4))

            // The score card has three states. Loading shows the spinner with the plain sentence,
            // a present scoreInfo shows the score, and otherwise the card is hidden.
            if (item.isLoadingScore){
                holder.binding.itemExpanded.cvScoreState.visibility = View.VISIBLE
                holder.binding.itemExpanded.clLoadingScore.visibility = View.VISIBLE
                holder.binding.itemExpanded.clScore.visibility = View.GONE
                holder.binding.itemExpanded.tvSentence.setText(item.sentence)
            } else if (item.scoreInfo != null) {
                holder.binding.itemExpanded.cvScoreState.visibility = View.VISIBLE
                holder.binding.itemExpanded.clLoadingScore.visibility = View.GONE
                holder.binding.itemExpanded.clScore.visibility = View.VISIBLE

                // The score is floored to an int before display, so 87.9 shows as 87 and fills 87
                // of the bar's 100.
                item.scoreInfo?.let { scoreInfo ->
                    val score = scoreInfo.score.toDouble()
                    val score2 = floor(score).toInt()
                    // Evaluation picks the colour for the bar and the score number. Fail uses
                    // color_red_score here, while the tips below use color_red.
                    val scoreColorResId =
                        when (scoreInfo.evaluation) {
                            Evaluation.Excellent -> R.color.color_green
                            Evaluation.Passable -> R.color.color_yellow
                            Evaluation.Fail -> R.color.color_red_score
                        }

                    //  Progress 进度条
                    holder.binding.itemExpanded.progressIndicatorScore.max = 100
                    holder.binding.itemExpanded.progressIndicatorScore.progress = score2
                    holder.binding.itemExpanded.progressIndicatorScore.setIndicatorColor(ContextCompat.getColor(holder.binding.itemExpanded.progressIndicatorScore.context, scoreColorResId))
                    // The bar's track is thicker on XL screens, and the score card is asked to lay
                    // out again after this size change.
                    holder.binding.itemExpanded.progressIndicatorScore.trackThickness = holder.binding.itemExpanded.progressIndicatorScore.context.resources.getDimensionPixelSize(
                        if (ScreenType.type == ScreenType.XL) R.dimen.spacing_4 else R.dimen.spacing_3
                    )
                    // 分数
                    holder.binding.itemExpanded.cvScoreState.requestLayout()
                    holder.binding.itemExpanded.tvScore.text = score2.toString()
                    holder.binding.itemExpanded.tvScore.setTextColor(
                        ContextCompat.getColor(
                            holder.binding.itemExpanded.tvScore.context,
                            scoreColorResId
                        )
                    )
                    holder.binding.itemExpanded.tvScore.setTextSize(
                        0,
                        holder.binding.itemExpanded.tvScore.context.resources.getDimension(
                            if (ScreenType.type == ScreenType.XL) R.dimen.font_16 else R.dimen.font_14
                        )
                    )
                    //  Appraise 分数评价   Tips 分数提示  文字评价
                    holder.binding.itemExpanded.tvScoreAppraise.text = if (scoreInfo.isFullMarks)
                        holder.binding.itemExpanded.tvScoreAppraise.context.getString(R.string.label_full_marks_appraise) else holder.binding.itemExpanded.tvScoreAppraise.context.getString(
                        R.string.label_pronunciation_comprehensive_score
                    )

                    holder.binding.itemExpanded.tvScoreAppraise.setTextSize(
                        0,
                        holder.binding.itemExpanded.tvScoreAppraise.resources.getDimension(
                            if (ScreenType.type == ScreenType.XL) R.dimen.font_16 else R.dimen.font_12
                        )
                    )

                    holder.binding.itemExpanded.tvScoreTips.setTextSize(
                        0,
                        holder.binding.itemExpanded.tvScoreTips.resources.getDimension(
                            if (ScreenType.type == ScreenType.XL) R.dimen.font_16 else R.dimen.font_12
                        )
                    )
                    // The tip text and its colour both follow the evaluation, and so does the tint
                    // of its compound drawables through TextViewCompat.
                    holder.binding.itemExpanded.tvScoreTips.text =
                        when (scoreInfo.evaluation) {
                            Evaluation.Excellent -> holder.binding.itemExpanded.tvScoreTips.context.getString(R.string.label_the_pronunciation_is_good)
                            Evaluation.Passable -> holder.binding.itemExpanded.tvScoreTips.context.getString(R.string.label_the_pronunciation_is_flawed)
                            Evaluation.Fail -> holder.binding.itemExpanded.tvScoreTips.context.getString(R.string.label_the_pronunciation_is_incorrect)
                        }
                    holder.binding.itemExpanded.tvScoreTips.setTextColor(
                        ContextCompat.getColor(
                            holder.binding.itemExpanded.tvScoreTips.context,
                            when (scoreInfo.evaluation) {
                                Evaluation.Excellent -> R.color.color_green
                                Evaluation.Passable -> R.color.color_yellow
                                Evaluation.Fail -> R.color.color_red
                            }
                        )
                    )
                    TextViewCompat.setCompoundDrawableTintList(
                        holder.binding.itemExpanded.tvScoreTips,
                        holder.binding.itemExpanded.tvScoreTips.context.getColorStateList(
                            when (scoreInfo.evaluation) {
                                Evaluation.Excellent -> R.color.color_green
                                Evaluation.Passable -> R.color.color_yellow
                                Evaluation.Fail -> R.color.color_red
                            }
                        ))
                    // Only words whose colorInt is non-null get a Decorate, and mapNotNull drops
                    // the rest. Each decorated word is underlined and coloured with the same int,
                    // and its clicks are passed to a ScoringClickHandler holding the scoreInfo and
                    // that word entry.
                    val wordItems = scoreInfo.wordDetailList.mapNotNull {
                        it.colorInt?.let { colorInt ->
                            Decorate(
                                text = it.vocabulary,
                                isBold = false,
                                isUnderlineActive = false,
                                underline = Underline(colorInt, context.resources.getDimension(R.dimen.spacing_2)),
                                textColor = TextColor.IntColor(colorInt),
                                clickListener = { action -> ScoringClickHandler(
                                    this, 1, scoreInfo,
                                    it
                                ).invoke(action) }
                            )
                        }
                    }
                    // The scored sentence is built from wordText rather than item.sentence. If
                    // wordText is null, the sentence view is set to null text.
                    holder.binding.itemExpanded.tvSentence.text =
                        item.scoreInfo?.wordText?.let { wordText ->
                            wordText.decodeLinkSpanData(
                                wordItems,
                            )
                        }
                }
            } else {
                // INVISIBLE keeps the score card's space in the layout, unlike GONE, so the
                // sentence does not shift when a score later appears.
                if (item.isLoadingScore.not()) {
                    holder.binding.itemExpanded.cvScoreState.visibility = View.INVISIBLE
                    holder.binding.itemExpanded.tvSentence.text = item.sentence
                }
            }
        } else {
            // The collapsed sentence reuses the expanded sentence's font and horizontal padding
            // choices so rows line up. Its existing top and bottom padding is kept.
            holder.binding.itemCollapsed.tvSentence.text = item.sentence
            holder.binding.itemCollapsed.tvSentence.setTextSize(
                0,
                holder.binding.itemCollapsed.tvSentence.resources.getDimension(
                    if (ScreenType.type == ScreenType.XL) R.dimen.font_28 else R.dimen.font_24
                )
            )
            holder.binding.itemCollapsed.tvSentence.setPadding(
                holder.binding.itemCollapsed.tvSentence.resources.getDimensionPixelSize(
                    if (ScreenType.type == ScreenType.XL) R.dimen.spacing_64 else R.dimen.spacing_32
                ),
                holder.binding.itemCollapsed.tvSentence.paddingTop,
                holder.binding.itemCollapsed.tvSentence.resources.getDimensionPixelSize(
                    if (ScreenType.type == ScreenType.XL) R.dimen.spacing_64 else R.dimen.spacing_32
                ),
                holder.binding.itemCollapsed.tvSentence.paddingBottom
            )

            // The badge is made square, with width and height both set from a single dimen, 40 on
            // XL and 32 otherwise.
            val size = context
                .getResources()
                .getDimensionPixelSize(if (ScreenType.type == ScreenType.XL) R.dimen.spacing_40 else R.dimen.spacing_32)
            val layoutParams1 = holder.binding.itemCollapsed.cvFollowUpExercisesState.layoutParams
            layoutParams1.height = size
            layoutParams1.width = size
            holder.binding.itemCollapsed.cvFollowUpExercisesState.layoutParams = (layoutParams1)


            // This default badge text size is overridden later for scored rows and by
            // bindCollapsedLabel.
            val f = context.getResources().getDimension(
                if (ScreenType.type == ScreenType.XL) R.dimen.font_14 else R.dimen.font_11
            )
            holder.binding.itemCollapsed.tvFollowUpExercisesState.setTextSize(0, f)
            // A null follow-up state returns here, so the badge keeps its colours and text from
            // whatever the holder showed before.
            when (item.followUpExercisesState ?: return) {
                FollowUpExercisesState.AlreadyFollowUp -> {
                    // While a score loads, the loading indicator replaces the badge text, and the
                    // card becomes transparent with a divider stroke.
                    if (item.isLoadingScore) {
                        holder.binding.itemCollapsed.progressIndicatorLoading.visibility = View.VISIBLE
                        holder.binding.itemCollapsed.tvTapToStudy.visibility = View.GONE
                        holder.binding.itemCollapsed.clContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.surface_dim))

                        holder.binding.itemCollapsed.tvFollowUpExercisesState.text = null

                        holder.binding.itemCollapsed.cvFollowUpExercisesState.setCardBackgroundColor(
                            ContextCompat.getColor(
                                holder.binding.itemCollapsed.cvFollowUpExercisesState.context,
                                android.R.color.transparent
                            )

                        )
                        holder.binding.itemCollapsed.cvFollowUpExercisesState.setStrokeColor(
                            ContextCompat.getColor(
                                holder.binding.itemCollapsed.cvFollowUpExercisesState.context,
                                R.color.divider
                            )
                        )
                    } else {
                        holder.binding.itemCollapsed.progressIndicatorLoading.visibility = View.GONE
                        holder.binding.itemCollapsed.tvTapToStudy.visibility = View.GONE
                        holder.binding.itemCollapsed.clContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.surface_dim))

                        // This branch requires scoreInfo to be non-null for every AlreadyFollowUp
                        // item that is not loading. The !! throws a NullPointerException
                        // otherwise. The three badge colours use the 10, 20 and 50 alpha variants
                        // of the evaluation colour.
                        holder.binding.itemCollapsed.cvFollowUpExercisesState.setCardBackgroundColor(
                            ContextCompat.getColor(
                                context,
                                when (item.scoreInfo!!.evaluation) {
                                    Evaluation.Excellent -> R.color.color_green_alpha_10
                                    Evaluation.Passable -> R.color.color_yellow_alpha_10
                                    Evaluation.Fail -> R.color.color_red_alpha_10
                                }
                            )
                        )

                        holder.binding.itemCollapsed.cvFollowUpExercisesState.setStrokeColor(
                            ContextCompat.getColor(
                                context,
                                when (item.scoreInfo!!.evaluation) {
                                    Evaluation.Excellent -> R.color.color_green_alpha_20
                                    Evaluation.Passable -> R.color.color_yellow_alpha_20
                                    Evaluation.Fail -> R.color.color_red_alpha_20
                                }
                            )
                        )

                        holder.binding.itemCollapsed.tvFollowUpExercisesState.setTextColor(
                            ContextCompat.getColor(
                                holder.binding.itemCollapsed.tvFollowUpExercisesState.context,
                                when (item.scoreInfo!!.evaluation) {
                                    Evaluation.Excellent -> R.color.color_green_alpha_50
                                    Evaluation.Passable -> R.color.color_yellow_alpha_50
                                    Evaluation.Fail -> R.color.color_red_alpha_50
                                }
                            )
                        )

                        holder.binding.itemCollapsed.tvFollowUpExercisesState.setTextSize(
                            0,
                            holder.binding.itemCollapsed.tvFollowUpExercisesState.resources.getDimension(
                                if (ScreenType.type == ScreenType.XL) R.dimen.font_14 else R.dimen.font_12
                            )
                        )
                        // 当前分数
                        holder.binding.itemCollapsed.tvFollowUpExercisesState.text =
                            item.scoreInfo?.let {
                                // The badge shows the floored score, so 92.5 displays as 92.
                                floor(it.score).toInt().toString()
                            }
                    }
                }

                // Rows waiting for follow-up show the tap-to-study hint on a themed container
                // background. Their green badge stroke and label come from the two helpers.
                FollowUpExercisesState.WaitFollowUp -> {
                    holder.binding.itemCollapsed.progressIndicatorLoading.visibility = View.GONE
                    holder.binding.itemCollapsed.tvTapToStudy.visibility = View.VISIBLE
                    holder.binding.itemCollapsed.clContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.surface_container_theme))
                    // item 样式
                    updateCollapsedCardStyle(holder.binding.itemCollapsed, item)
                    // 未跟读
                    bindCollapsedLabel(holder.binding.itemCollapsed, item)
                }

                // Rows that cannot be followed up share the helpers but get the divider stroke and
                // on_surface_variant label, and show no hint.
                FollowUpExercisesState.CannotFollowUp -> {
                    holder.binding.itemCollapsed.progressIndicatorLoading.visibility = View.GONE
                    holder.binding.itemCollapsed.tvTapToStudy.visibility = View.GONE
                    holder.binding.itemCollapsed.clContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.surface_dim))
                    updateCollapsedCardStyle(holder.binding.itemCollapsed, item)
                    bindCollapsedLabel(holder.binding.itemCollapsed, item)
                }
            }
        }
    }

    /**
     * This is an instance method because it resolves colours with the adapter's context. Only
     * WaitFollowUp gets the green alpha-30 stroke, and every other state gets the divider stroke.
     */
    fun updateCollapsedCardStyle(
        binding: ItemExercisesCollapsedBinding,
        item: Sentence
    ) {
        binding.cvFollowUpExercisesState.run {
            setCardBackgroundColor(ContextCompat.getColor(this@ReadAlongAdapter.context, android.R.color.transparent))
            setStrokeColor(
                ContextCompat.getColor(
                    this@ReadAlongAdapter.context,
                    if (item.followUpExercisesState == FollowUpExercisesState.WaitFollowUp){
                        R.color.color_green_alpha_30
                    }  else {
                        R.color.divider
                    }
                )
            )
        }
    }

    /**
     * This helper needs no adapter state, since it takes its context and resources from the badge
     * text view itself, so it can be called statically.
     */
    companion object {
        @JvmStatic
        fun bindCollapsedLabel(
            binding: ItemExercisesCollapsedBinding,
            item: Sentence
        ) {
            // The colour is chosen by state, but the text is label_not_follow_up_yet for both
            // WaitFollowUp and CannotFollowUp. The size matches the default badge size set in
            // onBindViewHolder.
            binding.tvFollowUpExercisesState.run {
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (item.followUpExercisesState == FollowUpExercisesState.WaitFollowUp){
                            R.color.color_green_alpha_60
                        } else {
                            R.color.on_surface_variant
                        }
                    )
                )
                setTextSize(
                    0,
                    resources.getDimension(
                        if (ScreenType.type == ScreenType.XL) R.dimen.font_14 else R.dimen.font_11
                    )
                )
                text = context.getString(R.string.label_not_follow_up_yet)
            }
        }
    }

    /**
     * The layout is inflated against the parent with attachToRoot false, leaving the attach to
     * RecyclerView. The binding is created once per holder and reused on every rebind.
     */
    class VH(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_exercises, parent, false)
        ) {
        val binding = ItemExercisesBinding.bind(itemView)

    }
}
