/*
 * Renders a list of read-aloud sentences as rows. At most one row, chosen by expandedPosition,
 * shows the full practice layout; every other row shows a compact summary with its score badge.
 * submitList picks which row starts expanded, and tapping a row moves or clears that choice and
 * rebinds the whole list. Button taps in the expanded row go to actionListener. Playback animation
 * is driven by the view model's start and end LiveData through two observers per holder, which are
 * swapped out on every bind. setModeSentence builds the hidden-mode text, where each word is drawn
 * as a card, for both row kinds.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.BarUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.extension.Decorate as ClickableWordItem
import com.dorrinia.tantalk.core.extension.Underline
import com.dorrinia.tantalk.databinding.ItemCustomReadBinding
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.PlayState
import com.dorrinia.tantalk.model.Evaluation
import com.dorrinia.tantalk.model.FollowUpExercisesState
import com.dorrinia.tantalk.model.ReadSentenceUiModel
import com.dorrinia.tantalk.model.ScreenType
import com.dorrinia.tantalk.model.TextColor
import kotlin.math.floor
import textspan.decodeLinkSpanData as clickable

/**
 * The adapter reads playback events from viewModel.start and viewModel.end and leaves every other
 * action to actionListener.
 */
class CustomReadDetailAdapter(
    val viewModel: CustomReadDetailViewModel
) :
    BaseQuickAdapter<ReadSentenceUiModel, CustomReadDetailAdapter.VH>() {

    /**
     * Gets every user action raised by a row. While it is null, taps on sentences, buttons, scores
     * and words do nothing.
     */
    var actionListener: OnCustomReadActionListener? = null
    /** The detail screen, where a scored word's dialog shows (ScoringClickHandler kind 5). */
    var adapterActivity: AdapterActivityPair? = null
    /**
     * The position that was last bound as expanded, or -1 before any expanded bind. It is compared
     * with the newly expanded position so the list scrolls only when the expansion has moved to a
     * different row.
     */
    var selectedPosition = -1
    /**
     * Index of the single expanded row, or -1 for none. It is set by submitList when it is still
     * -1, and by row taps.
     */
    var expandedPosition = -1
    /**
     * A null item returns before anything is bound, so the holder keeps the views and listeners
     * from its last bind.
     */
    override fun onBindViewHolder(holder: VH, position: Int, item: ReadSentenceUiModel?) {
        val data = item ?: return
        val isExpanded = holder.absoluteAdapterPosition == expandedPosition
        // Example: selectedPosition is 2 and the user taps row 5, so expandedPosition becomes 5.
        // Binding row 5 gives isExpanded true and 5 != 2, so it scrolls, and then selectedPosition
        // becomes 5. On the first expanded bind selectedPosition is -1, so there is no scroll.
        val shouldScroll =
            isExpanded && (holder.absoluteAdapterPosition != selectedPosition) && selectedPosition != -1
        if (isExpanded) selectedPosition = holder.absoluteAdapterPosition
        val expandedBinding = holder.binding.itemExpanded
        val collapsedBinding = holder.binding.itemCollapsed
        expandedBinding.root.isVisible = isExpanded
        collapsedBinding.root.isVisible = !isExpanded

        if (shouldScroll) {
            // Posting waits until the current layout pass is done. The parent is told not to
            // intercept touches during the smooth scroll, and that is released 500 ms later.
            recyclerView.post {
                holder.itemView.parent?.requestDisallowInterceptTouchEvent(true)
                recyclerView.smoothScrollToPosition(holder.absoluteAdapterPosition)
                recyclerView.postDelayed(
                    {
                        holder.itemView.parent?.requestDisallowInterceptTouchEvent(
                            false
                        )
                    },
                    500
                )
            }
        }

        // Listeners are set again on every bind and read absoluteAdapterPosition at tap time, so a
        // recycled or moved holder always acts on the row it shows now.
        holder.binding.root.setOnClickListener {
            val itemId = holder.absoluteAdapterPosition
            val model = getItem(itemId) ?: return@setOnClickListener
            // 折叠
            if (model.scoreInfo != null) {
                if (itemId == expandedPosition) {
                    expandedPosition = -1
                } else {
                    expandedPosition = itemId
                }
            } else {
                expandedPosition = itemId
            }
            // The whole list is rebound because the old and new expanded rows both change, and the
            // dimming of collapsed rows depends on every item.
            notifyDataSetChanged()
        }
        expandedBinding.tvSentence.setOnClickListener {
            getItem(holder.absoluteAdapterPosition)?.let { model ->
                actionListener?.onSentenceClick(model, holder.absoluteAdapterPosition)
            }
        }
        // Debounced so a quick double tap cannot start recording twice.
        ClickUtils.applySingleDebouncing(expandedBinding.btRecord) {
            getItem(holder.absoluteAdapterPosition)?.let { model ->
                actionListener?.onRecord(model, holder.absoluteAdapterPosition)
            }
        }
        expandedBinding.ivCancelRecording.setOnClickListener {
            actionListener?.onCancelRecord()
        }
        // Finishing passes only the position; cancelling passes nothing, so the listener has to
        // track the recording row itself.
        expandedBinding.ivFinishRecording.setOnClickListener {
            actionListener?.onFinishRecord(holder.absoluteAdapterPosition)
        }
        expandedBinding.voiceControllerAi.onClick = {
            getItem(holder.absoluteAdapterPosition)?.let { model ->
                actionListener?.onAiAudio(model, holder.absoluteAdapterPosition)
            }
        }
        expandedBinding.voiceControllerMine.onClick = {
            getItem(holder.absoluteAdapterPosition)?.let { model ->
                actionListener?.onPlay(model, holder.absoluteAdapterPosition)
            }
        }
        ClickUtils.applySingleDebouncing(expandedBinding.cvScoreState) {
            getItem(holder.absoluteAdapterPosition)?.let { model ->
                actionListener?.onScoreClick(model, holder.absoluteAdapterPosition)
            }
        }

        // Observers from the holder's previous bind are dropped first, so a recycled holder does
        // not animate controllers for an item it no longer shows. Collapsed rows leave both fields
        // null and so ignore playback events.
        holder.startObserver?.let { viewModel.start.removeObserver(it) }
        holder.startObserver = null
        holder.endObserver?.let { viewModel.end.removeObserver(it) }
        holder.endObserver = null
        if (isExpanded) {
            val scoreViewHeight = BarUtils.getStatusBarHeight()
            val btnRecordHeight =
                context.resources.getDimensionPixelSize(R.dimen.spacing_44)
            val clLoadingScoreHeight =
                context.resources.getDimensionPixelSize(R.dimen.spacing_32)
            // The expanded row is at least half of what is left of the screen height after the
            // status bar, the 44 spacing and the 32 spacing. Example: screen 2400 px, status bar
            // 80 px, 132 px and 96 px give (2400-80-132-96)/2 = 1046 px.
            val clRecordHeight =
                (ScreenUtils.getScreenHeight() - scoreViewHeight - btnRecordHeight - clLoadingScoreHeight) / 2
            expandedBinding.root.minimumHeight = clRecordHeight
            with(expandedBinding) {
                val currentPosition = holder.absoluteAdapterPosition
                // 设置进度
                tvProgress.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    if (ScreenType.isXL) {
                        tvProgress.resources.getDimension(R.dimen.font_14)
                    } else {
                        tvProgress.resources.getDimension(R.dimen.font_11)
                    }
                )
                // Example: for position 2 in a list of 10, the format gets 3 and 10. The
                // decoration below marks the text "3" with the on_surface color.
                val progressText = tvProgress.context.getString(
                    R.string.format_progress,
                    currentPosition + 1,
                    items.size
                )
                val progressColor = tvProgress.context?.let {
                    TextColor.IntColor(ContextCompat.getColor(it, R.color.on_surface))
                }
                tvProgress.text = progressText.clickable(
                    listOf(
                        ClickableWordItem(
                            (currentPosition + 1).toString(),
                            true,
                            false,
                            null,
                            false, null,
                            progressColor,
                            null
                        )
                    )
                )
                // 设置句子
                val isAiAudioPronouncing = data.isAiAudioPronouncing()
                with(expandedBinding.tvSentence) {
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        if (ScreenType.isXL) {
                            resources.getDimension(R.dimen.font_28)
                        } else {
                            resources.getDimension(R.dimen.font_24)
                        }
                    )
                    // XL screens use wider horizontal padding; the top and bottom padding stay as
                    // they were.
                    val padding = if (ScreenType.isXL) {
                        R.dimen.spacing_64
                    } else {
                        R.dimen.spacing_32
                    }
                    val padding2x = resources.getDimensionPixelSize(padding)
                    setPadding(
                        padding2x,
                        paddingTop,
                        padding2x,
                        paddingBottom
                    )
                }
                expandedBinding.cvAiAudio.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        if (isAiAudioPronouncing) R.color.surface_container_theme else R.color.surface_container
                    )
                )
                // Maps the AI audio state to the controller: LOADING shows the notice look, END
                // the idle look and START the playing look.
                when (data.aiAudioState) {
                    PlayState.LOADING -> {
                        expandedBinding.voiceControllerAi.toNotice()
                    }

                    PlayState.END -> {
                        expandedBinding.voiceControllerAi.toPrepare()
                    }

                    PlayState.START -> {
                        expandedBinding.voiceControllerAi.toRecording()
                    }
                }
                val isPronouncing = data.isRecordingPronouncing()
                // The card of the clip being pronounced gets the themed container color, and the
                // other card gets the plain one.
                expandedBinding.cvMineRecording.setCardBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        if (isPronouncing) R.color.surface_container_theme else R.color.surface_container
                    )
                )
                // 设置听我的
                when (data.recordingState) {
                    PlayState.LOADING -> {
                        expandedBinding.voiceControllerMine.toNotice()
                    }

                    PlayState.END -> {
                        expandedBinding.voiceControllerMine.toPrepare()
                    }

                    PlayState.START -> {
                        expandedBinding.voiceControllerMine.toRecording()
                    }
                }
                // The user's own clip can be played only once a score exists or is loading, that
                // is, after a recording was submitted.
                expandedBinding.voiceControllerMine.isEnabled =
                    data.scoreInfo != null || data.isLoadingScore
                // The idle record panel and the in-progress recording panel are never shown
                // together.
                expandedBinding.clRecord.isVisible = !data.isRecording
                expandedBinding.clRecording.isVisible = data.isRecording

                // DIY:前后样式更改逻辑
                if (data.isLoadingScore) {
                    expandedBinding.cvScoreState.isVisible = true
                    expandedBinding.clLoadingScore.isVisible = true
                    expandedBinding.clScore.isVisible = false
                } else if (data.scoreInfo != null) {
                    expandedBinding.cvScoreState.isVisible = true
                    expandedBinding.clLoadingScore.isVisible = false
                    expandedBinding.clScore.isVisible = true
                    val scoreInfo = data.scoreInfo!!
                    // The score is floored before it is shown or drawn, so 86.7 becomes 86 on a
                    // ring whose max is 100.
                    val score = floor(scoreInfo.score).toInt()
                    // The color comes from the model's evaluation, not from the number, so the
                    // ring and text color follow whatever rule set the evaluation.
                    val scoreColor = when (scoreInfo.evaluation) {
                        Evaluation.Excellent -> {
                            R.color.color_green
                        }

                        Evaluation.Passable -> {
                            R.color.color_yellow
                        }

                        Evaluation.Fail -> {
                            R.color.color_red_score
                        }
                    }
                    expandedBinding.progressIndicatorScore.apply {
                        max = 100
                        progress = score
                        setIndicatorColor(ContextCompat.getColor(context, scoreColor))
                        trackThickness =
                            if (ScreenType.type == ScreenType.XL) {
                                context.resources.getDimensionPixelSize(R.dimen.spacing_4)
                            } else {
                                context.resources.getDimensionPixelSize(R.dimen.spacing_3)
                            }
                    }
                    // Forces a new layout after the ring's track thickness and progress change.
                    cvScoreState.requestLayout()
                    expandedBinding.tvScore.text = score.toString()
                    expandedBinding.tvScore.setTextColor(
                        ContextCompat.getColor(expandedBinding.tvScore.context, scoreColor)
                    )
                    expandedBinding.tvScore.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        if (ScreenType.type == ScreenType.XL) {
                            expandedBinding.tvScore.context.resources.getDimension(R.dimen.font_16)
                        } else {
                            expandedBinding.tvScore.context.resources.getDimension(R.dimen.font_14)
                        }
                    )
                    // A full-marks result replaces the usual comprehensive-score label.
                    expandedBinding.tvScoreAppraise.text =
                        if (scoreInfo.isFullMarks) {
                            expandedBinding.tvScoreAppraise.context.getString(R.string.label_full_marks_appraise)
                        } else {
                            expandedBinding.tvScoreAppraise.context.getString(R.string.label_pronunciation_comprehensive_score)
                        }
                    expandedBinding.tvScoreAppraise.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        if (ScreenType.type == ScreenType.XL) {
                            expandedBinding.tvScoreAppraise.resources.getDimension(R.dimen.font_16)
                        } else {
                            expandedBinding.tvScoreAppraise.resources.getDimension(R.dimen.font_12)
                        }
                    )
                    expandedBinding.tvScoreTips.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        if (ScreenType.type == ScreenType.XL) {
                            expandedBinding.tvScoreTips.resources.getDimension(R.dimen.font_16)
                        } else {
                            expandedBinding.tvScoreTips.resources.getDimension(R.dimen.font_12)
                        }
                    )
                    // Tip text, text color and icon tint all follow the evaluation. Fail uses
                    // color_red here, while the ring and score text use color_red_score.
                    expandedBinding.tvScoreTips.text =
                        when (scoreInfo.evaluation) {
                            Evaluation.Excellent -> {
                                expandedBinding.tvScoreTips.context.getString(R.string.label_the_pronunciation_is_good)
                            }

                            Evaluation.Passable -> {
                                expandedBinding.tvScoreTips.context.getString(R.string.label_the_pronunciation_is_flawed)
                            }

                            Evaluation.Fail -> {
                                expandedBinding.tvScoreTips.context.getString(R.string.label_the_pronunciation_is_incorrect)
                            }
                        }
                    expandedBinding.tvScoreTips.setTextColor(
                        ContextCompat.getColor(
                            expandedBinding.tvScoreTips.context,
                            when (scoreInfo.evaluation) {
                                Evaluation.Excellent -> {
                                    R.color.color_green
                                }

                                Evaluation.Passable -> {
                                    R.color.color_yellow
                                }

                                Evaluation.Fail -> {
                                    R.color.color_red
                                }
                            }
                        )
                    )
                    TextViewCompat.setCompoundDrawableTintList(
                        expandedBinding.tvScoreTips,
                        expandedBinding.tvScoreTips.context.getColorStateList(
                            when (scoreInfo.evaluation) {
                                Evaluation.Excellent -> {
                                    R.color.color_green
                                }

                                Evaluation.Passable -> {
                                    R.color.color_yellow
                                }

                                Evaluation.Fail -> {
                                    R.color.color_red
                                }
                            }
                        )
                    )
                } else if (!data.isLoadingScore) {
                    expandedBinding.cvScoreState.isInvisible = true
                }

                // Sentence text by priority: hidden mode always wins, even over a score. A loading
                // score shows the plain sentence, a score shows the decorated scored text, and
                // otherwise the plain sentence is shown.
                val modifySentence = when {
                    data.isHidden -> {
                        setModeSentence(data)
                    }

                    data.isLoadingScore -> {
                        data.sentence
                    }

                    data.scoreInfo != null -> {
                        val scoreInfo = data.scoreInfo!!
                        // Words whose colorInt is null are dropped and stay undecorated. Each
                        // colored word gets a 2-spacing underline and text in that color, and
                        // tapping it calls onWordClick with the whole score and that word's
                        // detail.
                        val errorRows = scoreInfo.wordDetailList.mapNotNull { item ->
                            val color = item.colorInt
                            @ColorInt val colorInt = color
                            val word = item.vocabulary
                            colorInt?.let {
                                ClickableWordItem(
                                    word,
                                    false,
                                    false,
                                    Underline(
                                        colorInt,
                                        context.resources.getDimension(R.dimen.spacing_2)
                                    ),
                                    false, null,
                                    TextColor.IntColor(colorInt), null,
                                    { actionListener?.onWordClick(scoreInfo, item) }
                                )
                            }
                        }
                        // The scored text comes from scoreInfo.wordText, not from data.sentence,
                        // so word decorations match the scorer's own text.
                        scoreInfo.wordText.clickable(errorRows)
                    }

                    else -> {
                        data.sentence
                    }
                }

                expandedBinding.tvSentence.text = modifySentence
                // In hidden mode the text cannot be selected, so the card-styled words cannot be
                // copied out.
                expandedBinding.tvSentence.setTextIsSelectable(!data.isHidden)
                // A selectable text gives its word spans no taps; LinkMovementMethod hands them on.
                expandedBinding.tvSentence.movementMethod = LinkMovementMethod.getInstance()
                expandedBinding.tvSentence.isFocusable = true
                expandedBinding.tvSentence.isFocusableInTouchMode = true
                expandedBinding.tvSentence.isClickable = true
                // Asks for focus each time the expanded row is bound.
                expandedBinding.tvSentence.requestFocus()

                // A new observer is added on every bind of the expanded row, tied to the hosting
                // context as lifecycle owner; the holder's previous observers are removed at the
                // start of each bind. The cast fails if the context is not a LifecycleOwner.
                val startObserver = Observer<PronounceMode?> { state ->
                    when (state) {
                        // Follow changes neither controller. A null state falls back to the
                        // controller whose clip the item reports as pronouncing, and the AI
                        // controller is the default.
                        PronounceMode.AiSpeak -> {
                            expandedBinding.voiceControllerAi.setPronouncing()
                        }
                        PronounceMode.Follow -> {
                            /*no*/
                        }
                        PronounceMode.SelfSpeak -> {
                            expandedBinding.voiceControllerMine.setPronouncing()
                        }
                        null -> {
                            when {
                                data.isAiAudioPronouncing() -> {
                                    expandedBinding.voiceControllerAi.setPronouncing()
                                }
                                data.isRecordingPronouncing() -> {
                                    expandedBinding.voiceControllerMine.setPronouncing()
                                }
                                else -> {
                                    expandedBinding.voiceControllerAi.setPronouncing()
                                }
                            }
                        }
                    }
                }
                holder.startObserver = startObserver
                viewModel.start.observe(expandedBinding.root.context as LifecycleOwner, startObserver)
                // Any end event puts the matching controller back to idle, and a null end resets
                // both controllers.
                val endObserver = Observer<PronounceMode?> { state ->
                    when (state) {
                        PronounceMode.AiSpeak -> {
                            expandedBinding.voiceControllerAi.toPrepare()
                        }
                        PronounceMode.Follow -> {
                            /*no*/
                        }
                        PronounceMode.SelfSpeak -> {
                            expandedBinding.voiceControllerMine.toPrepare()
                        }
                        null -> {
                            expandedBinding.voiceControllerAi.toPrepare()
                            expandedBinding.voiceControllerMine.toPrepare()
                        }
                    }
                }
                holder.endObserver = endObserver
                viewModel.end.observe(expandedBinding.root.context as LifecycleOwner, endObserver)
            }
        } else {
            // If any item in the list is recording, every collapsed row is dimmed to 40% alpha.
            val isWrote =
                items.any { state -> state.isRecording }
            with(collapsedBinding.root) {
                alpha = if (isWrote) {
                    0.4f
                } else {
                    1.0f
                }
                val modifySentence = when {
                    data.isHidden -> {
                        setModeSentence(data)
                    }

                    else -> {
                        data.sentence
                    }
                }
                collapsedBinding.tvSentence.text = modifySentence
                collapsedBinding.progressIndicatorLoading.isVisible =
                    data.isLoadingScore
                // The collapsed badge has three looks: loading shows a transparent card with a
                // divider border and no text, scored shows tinted colors from the evaluation, and
                // the third look shows the "not followed up yet" label.
                if (data.isLoadingScore) {
                    collapsedBinding.cvDiyPracticeState.setCardBackgroundColor(
                        ContextCompat.getColor(
                            collapsedBinding.cvDiyPracticeState.context,
                            android.R.color.transparent
                        )
                    )
                    collapsedBinding.cvDiyPracticeState.strokeColor =
                        ContextCompat.getColor(collapsedBinding.cvDiyPracticeState.context, R.color.divider)
                    collapsedBinding.tvFollowUpExercisesState.text = null
                } else if (data.scoreInfo != null) {
                    val scoreInfo = data.scoreInfo!!
                    // Background, border and score text use 10%, 20% and 50% alpha variants of the
                    // evaluation color.
                    @ColorRes
                    val colorState = when (scoreInfo.evaluation) {
                        Evaluation.Excellent -> R.color.color_green_alpha_10
                        Evaluation.Passable -> R.color.color_yellow_alpha_10
                        Evaluation.Fail -> R.color.color_red_alpha_10
                    }
                    collapsedBinding.cvDiyPracticeState.setCardBackgroundColor(
                        ContextCompat.getColor(collapsedBinding.cvDiyPracticeState.context, colorState)
                    )
                    @ColorRes
                    val colorStroke = when (scoreInfo.evaluation) {
                        Evaluation.Excellent -> R.color.color_green_alpha_20
                        Evaluation.Passable -> R.color.color_yellow_alpha_20
                        Evaluation.Fail -> R.color.color_red_alpha_20
                    }
                    collapsedBinding.cvDiyPracticeState.strokeColor =
                        ContextCompat.getColor(collapsedBinding.cvDiyPracticeState.context, colorStroke)

                    @ColorRes
                    val colorScore = when (scoreInfo.evaluation) {
                        Evaluation.Excellent -> R.color.color_green_alpha_50
                        Evaluation.Passable -> R.color.color_yellow_alpha_50
                        Evaluation.Fail -> R.color.color_red_alpha_50
                    }
                    collapsedBinding.tvFollowUpExercisesState.setTextColor(
                        ContextCompat.getColor(collapsedBinding.tvFollowUpExercisesState.context, colorScore)
                    )
                    collapsedBinding.tvFollowUpExercisesState.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        collapsedBinding.tvFollowUpExercisesState.resources.getDimension(
                            if (ScreenType.isXL) {
                                R.dimen.font_14
                            } else {
                                R.dimen.font_12
                            }
                        )
                    )
                    // Floored the same way as in the expanded row, so both views show the same
                    // whole number.
                    collapsedBinding.tvFollowUpExercisesState.text =
                        floor(scoreInfo.score).toInt().toString()
                } else {
                    collapsedBinding.cvDiyPracticeState.setCardBackgroundColor(
                        ContextCompat.getColor(
                            collapsedBinding.cvDiyPracticeState.context,
                            android.R.color.transparent
                        )
                    )
                    collapsedBinding.cvDiyPracticeState.strokeColor =
                        ContextCompat.getColor(collapsedBinding.cvDiyPracticeState.context, R.color.divider)

                    collapsedBinding.tvFollowUpExercisesState.setTextColor(
                        ContextCompat.getColor(
                            collapsedBinding.tvFollowUpExercisesState.context,
                            R.color.on_surface_variant
                        )
                    )
                    collapsedBinding.tvFollowUpExercisesState.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        collapsedBinding.tvFollowUpExercisesState.resources.getDimension(
                            if (ScreenType.isXL) {
                                R.dimen.font_14
                            } else {
                                R.dimen.font_11
                            }
                        )
                    )
                    collapsedBinding.tvFollowUpExercisesState.text =
                        collapsedBinding.tvFollowUpExercisesState.context.getString(R.string.label_not_follow_up_yet)
                }
            }
        }
    }

    /**
     * The Context argument is not used; VH inflates from the parent's context.
     */
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    /**
     * A null list leaves expandedPosition as it is and goes straight to the base adapter.
     */
    override fun submitList(list: List<ReadSentenceUiModel>?) {
        list?.apply {
            // An existing choice is kept. Otherwise the first WaitFollowUp row is chosen, then the
            // first scored row that is not full-star, then 0. Example: scored full, scored not
            // full, unscored with no WaitFollowUp state gives index 1.
            expandedPosition = expandedPosition.takeIf { i -> i != -1 } ?: run {
                val waitIndex = indexOfFirst { item ->
                    item.followUpExercisesState == FollowUpExercisesState.WaitFollowUp
                }
                if (waitIndex != -1) {
                    waitIndex
                } else {
                    val failIndex = indexOfFirst { item ->
                        item.scoreInfo != null && !item.scoreInfo!!.isFullStar
                    }
                    if (failIndex != -1) {
                        failIndex
                    } else {
                        0
                    }
                }
            }
        }
        // The expanded index is set before the list is handed over, so the first bind of the new
        // data already sees it.
        super.submitList(list)
    }

    /**
     * Holds the view binding and the two observers registered at its last expanded bind, so the
     * next bind can remove them from the view model.
     */
    class VH(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_custom_read, parent, false
            )
        ) {
        val binding = ItemCustomReadBinding.bind(itemView)
        var startObserver: Observer<PronounceMode?>? = null
        var endObserver: Observer<PronounceMode?>? = null
    }

    // 隐藏模式：句子中的每个单词显示为卡片样式
    fun setModeSentence(data: ReadSentenceUiModel): SpannableString {
        val borderColor = ContextCompat.getColor(context, R.color.divider)
        val cardColor = ContextCompat.getColor(context, R.color.surface_container)
        // Colors come from the divider and surface_container resources, along with three spacing
        // dimensions used for the card shape.
        val style = CardSpanStyle(
            cardColor,
            borderColor,
            context.resources.getDimension(R.dimen.spacing_05),
            context.resources.getDimension(R.dimen.spacing_2),
            context.resources.getDimension(R.dimen.spacing_4),
        )

        val words = data.sentence.split(" ")
        val fullText = data.sentence
        var start = 0

        val spannable = SpannableString(fullText)

        for (word in words) {
            val foundIdx = spannable.indexOf(word, start)
            val startIdx = foundIdx.takeIf { it >= 0 } ?: 0
            val endIdx = startIdx + word.length
            start = endIdx

            // A word that is not found gets no span.
            if (foundIdx == -1) continue

            // Exclusive bounds keep the card from spreading to text placed next to the word.
            spannable.setSpan(
                RoundBackgroundSpan(word, style),
                foundIdx, foundIdx + word.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }
}
