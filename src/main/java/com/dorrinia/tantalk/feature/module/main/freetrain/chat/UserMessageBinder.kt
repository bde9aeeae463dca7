/*
 * Binds the user's own chat messages and handles only ChatMessage.User items. A first pass over
 * messageState switches between the waiting view, the message text and the retry button, and turns
 * a Sending message whose state is END into Succeeded with a posted rebind. A second pass builds
 * the action bar for every state except Failed: message playback, playback of the user's
 * recording, and an evaluation toggle. It then fills the evaluation panel with either a loading
 * line or grammar and pronunciation results. Taps go to MessageClickListener with a different int
 * code for each control, and everything shown is derived from fields on the message.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.a_2
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.extension.CompoundDrawableSide
import com.chad.library.adapter.base.BaseMultiItemAdapter
import java.text.DecimalFormat

/**
 * Keeps no state of its own. It reads the message and the adapter, and writes back only
 * messageState.
 */
class UserMessageBinder(private val adapter: ChatMessageAdapter) : BaseMultiItemAdapter.OnMultiItemAdapterListener<ChatMessage, RecyclerView.ViewHolder> {

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ChatMessageAdapter.UserVH(parent)
    }

    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, data: ChatMessage?) {
        // The casts require a UserVH holder and a non-null item, and anything else throws.
        // Non-User items are then ignored by the if below.
        holder as ChatMessageAdapter.UserVH
        data as ChatMessage
        if (data is ChatMessage.User) {
            // A null messageState skips both this pass and the action pass.
            data.messageState?.let {
                when (it) {
                    MessageState.Waiting -> {
                        // Waiting shows only waitingView, with the content and retry button
                        // hidden.
                        holder.binding.waitingView.isVisible = true
                        holder.binding.contentLayout.isGone = true
                        holder.binding.retryButton.isGone = true
                    }

                    is MessageState.Failed -> {
                        holder.binding.waitingView.isGone = true
                        holder.binding.contentLayout.isVisible = true
                        // A failed send replaces the message text with the retry prompt instead of
                        // showing content.
                        holder.binding.tvContent.text =
                            adapter.context
                                .getString(R.string.label_send_failed_please_try_again)
                        holder.binding.retryButton.isVisible = true
                        // The retry listener is built from the adapter, this bind's position and
                        // the message.
                        holder.binding.retryButton.setOnClickListener(
                            a_2(
                                adapter,
                                position,
                                data
                            )
                        )
                    }

                    is MessageState.Sending -> {
                        holder.binding.waitingView.isGone = true
                        holder.binding.contentLayout.isVisible = true
                        holder.binding.retryButton.isGone = true
                        holder.binding.tvContent.text = data.content
                        // Unlike the help binder, which streams text, Sending END is promoted
                        // straight to Succeeded here. The notification is posted because
                        // RecyclerView rejects change notifications during a layout pass, and the
                        // SET_USER_SUCCEEDED rebind then takes the Succeeded branch.
                        if (it.state == SendState.END) {
                            data.messageState = MessageState.Succeeded
                            adapter.recyclerView.post {
                                adapter.notifyItemChanged(
                                    position,
                                    ItemChangePayload.SET_USER_SUCCEEDED
                                )
                            }
                        }
                    }

                    is MessageState.Succeeded -> {
                        holder.binding.waitingView.isGone = true
                        holder.binding.contentLayout.isVisible = true
                        holder.binding.retryButton.isGone = true
                        holder.binding.tvContent.text = data.content
                    }
                }
            }

            // In the action pass, Failed hides the action bar and the evaluation panel. Waiting,
            // Sending and Succeeded all show the bar, although Waiting later hides the evaluation
            // panel.
            data.messageState?.let {
                when (it) {
                    is MessageState.Failed -> {
                        holder.binding.actionDivider.isGone = true
                        holder.binding.actionLayout.isGone = true
                        holder.binding.evaluateLayout.isGone = true
                    }

                    else -> {

                        holder.binding.actionDivider.isVisible = true
                        holder.binding.actionLayout.isVisible = true
                        // playing drives both the text color and the icon tint: primary while
                        // loading or started, black otherwise.
                        val playing = data.isLoadingOrStarted()
                        holder.binding.tvPlay.isVisible = true
                        holder.binding.tvPlay.setTextColor(
                            if (playing) ContextCompat.getColor(
                                holder.binding.tvPlay.context,
                                R.color.primary
                            ) else holder.binding.tvPlay.context.getColor(
                                android.R.color.black
                            )
                        )

                        TextViewCompat.setCompoundDrawableTintList(
                            holder.binding.tvPlay,
                            ColorStateList.valueOf(
                                if (playing) ContextCompat.getColor(
                                    holder.binding.tvPlay.context,
                                    R.color.primary
                                ) else holder.binding.tvPlay.context.getColor(
                                    android.R.color.black
                                )
                            )
                        )

                        // A speaker AnimationDrawable is set as the left drawable on every bind.
                        // The cast throws if the resource is not an AnimationDrawable.
                        val speakerDrawable = AppCompatResources.getDrawable(
                            holder.binding.tvPlay.context,
                            R.drawable.speaker_animation_ai_16
                        ) as AnimationDrawable
                        holder.binding.tvPlay.setCompoundDrawablesWithIntrinsicBounds(
                            speakerDrawable,
                            null,
                            null,
                            null
                        )

                        app.collections.j0_2.x(holder.binding.tvPlay, playing, CompoundDrawableSide.LEFT)

                        // Click codes used in this binder: 0 evaluate, 1 score, 2 detail, 3
                        // grammar, 4 play, 5 recording. Each code is passed with this bind's
                        // position and the message.
                        holder.binding.tvPlay.setOnClickListener(
                            MessageClickListener(
                                adapter,
                                position,
                                data,
                                4
                            )
                        )

                        // The recording control appears when either recordingFilePath or
                        // recordingUrl is non-null. The loading text further down checks only
                        // recordingFilePath.
                        val isRecording =
                            data.recordingFilePath != null || data.recordingUrl != null

                        holder.binding.recordingDivider.isVisible = isRecording
                        holder.binding.tvPlayRecording.isVisible = isRecording
                        // Recording playback follows the same primary-or-black scheme, keyed on
                        // isPlayingRecording instead of isLoadingOrStarted.
                        holder.binding.tvPlayRecording.setTextColor(
                            if (data.isPlayingRecording) ContextCompat.getColor(
                                holder.binding.tvPlayRecording.context,
                                R.color.primary
                            ) else holder.binding.tvPlayRecording.context.getColor(
                                android.R.color.black
                            )
                        )

                        TextViewCompat.setCompoundDrawableTintList(
                            holder.binding.tvPlayRecording,
                            ColorStateList.valueOf(
                                if (data.isPlayingRecording) ContextCompat.getColor(
                                    holder.binding.tvPlayRecording.context,
                                    R.color.primary
                                ) else holder.binding.tvPlayRecording.context.getColor(
                                    android.R.color.black
                                )
                            )
                        )

                        val speakerRecordingDrawable = AppCompatResources.getDrawable(
                            holder.binding.tvPlayRecording.context,
                            R.drawable.speaker_animation_ai_16
                        ) as AnimationDrawable
                        holder.binding.tvPlayRecording.setCompoundDrawablesWithIntrinsicBounds(
                            speakerRecordingDrawable,
                            null,
                            null,
                            null
                        )

                        app.collections.j0_2.x(holder.binding.tvPlayRecording, data.isPlayingRecording, CompoundDrawableSide.LEFT)

                        holder.binding.tvPlayRecording.setOnClickListener(
                            MessageClickListener(
                                adapter,
                                position,
                                data,
                                5
                            )
                        )

                        //评测结果
                        val evaluateResult = data.evaluateState

                        // tvEvaluate is shown for every state except Failed. It is primary only
                        // when isSyncEvaluateState is true and the evaluation is Loading, or a
                        // Result with isShow set. Example: a Result with isShow false, or any
                        // state while isSyncEvaluateState is false, stays black.
                        holder.binding.tvEvaluate.isVisible = true
                        holder.binding.tvEvaluate.setTextColor(
                            if (data.isSyncEvaluateState && evaluateResult is EvaluateState.Loading) {
                                ContextCompat.getColor(
                                    holder.binding.tvEvaluate.context,
                                    R.color.primary
                                )
                            } else if (data.isSyncEvaluateState && evaluateResult is EvaluateState.Result && evaluateResult.isShow) {
                                ContextCompat.getColor(
                                    holder.binding.tvEvaluate.context,
                                    R.color.primary
                                )
                            } else {
                                ContextCompat.getColor(
                                    holder.binding.tvEvaluate.context,
                                    android.R.color.black
                                )
                            }
                        )

                        // The tint repeats the same three-way test but passes a color resource id
                        // to a single getColor call. Both tests must change together, or text and
                        // icon will disagree.
                        TextViewCompat.setCompoundDrawableTintList(
                            holder.binding.tvEvaluate,
                            ColorStateList.valueOf(
                                ContextCompat.getColor(
                                    holder.binding.tvEvaluate.context,
                                    if (data.isSyncEvaluateState && evaluateResult is EvaluateState.Loading) {
                                        R.color.primary
                                    } else if (data.isSyncEvaluateState && evaluateResult is EvaluateState.Result && evaluateResult.isShow) {
                                        R.color.primary
                                    } else {
                                        android.R.color.black
                                    }
                                )
                            )
                        )

                        // While a synced evaluation is Loading, the listener is set to null and
                        // taps do nothing. Otherwise a tap sends code 0.
                        holder.binding.tvEvaluate.setOnClickListener(
                            if (data.isSyncEvaluateState && data.evaluateState is EvaluateState.Loading) null
                            else MessageClickListener(
                                adapter,
                                position,
                                data,
                                0
                            )
                        )

                        // Waiting has the action bar but never the evaluation panel.
                        when (data.messageState) {
                            MessageState.Waiting -> {
                                holder.binding.evaluateLayout.isGone = true
                            }

                            else -> {
                                val evaluateCurrentState = data.evaluateState
                                // The panel depends on synced state only. Loading shows the
                                // loading line, Result shows the results, and anything else,
                                // including unsynced state, hides all three layouts.
                                if (data.isSyncEvaluateState && evaluateCurrentState is EvaluateState.Loading) {
                                    holder.binding.evaluateLayout.isVisible = true
                                    holder.binding.loadingLayout.isVisible = true
                                    holder.binding.resultLayout.isGone = true
                                    // The loading text mentions pronunciation only when
                                    // recordingFilePath is set. A message with only recordingUrl
                                    // gets the grammar-only text.
                                    if (data.recordingFilePath != null) {
                                        holder.binding.tvLoading.text =
                                            adapter.context
                                                .getString(R.string.label_evaluating_grammar_and_pronunciation)
                                    } else {
                                        holder.binding.tvLoading.text =
                                            adapter.context
                                                .getString(R.string.label_evaluating_grammar)
                                    }
                                } else if (data.isSyncEvaluateState && evaluateCurrentState is EvaluateState.Result) {
                                    holder.binding.evaluateLayout.isVisible = true
                                    holder.binding.loadingLayout.isGone = true
                                    // With isShow false, the panel stays visible but its result
                                    // layout is hidden, which matches tvEvaluate staying black.
                                    holder.binding.resultLayout.isVisible = evaluateCurrentState.isShow
                                    // Grammar line rules: Empty hides it. Failed shows the
                                    // correction label in on_surface with no icon. A Success whose
                                    // grammar has errors shows the problems label, color_attention
                                    // and ic_attension. Any other case, including a Success whose
                                    // result or grammar is null, shows the correct label in
                                    // primary with ic_pass.
                                    holder.binding.tvGrammar.isVisible =
                                        data.evaluateData.grammarState !is GrammarState.Empty
                                    if (data.evaluateData.grammarState !is GrammarState.Empty) {
                                        val isFailedGrammar =
                                            data.evaluateData.grammarState is GrammarState.Failed
                                        val grammarHasError =
                                            (data.evaluateData.grammarState as? GrammarState.Success)?.evaluateGrammarResult?.grammar?.hasErrors
                                                ?: false
                                        val color = when {
                                            isFailedGrammar -> ContextCompat.getColor(
                                                holder.binding.tvGrammar.context,
                                                R.color.on_surface
                                            )

                                            grammarHasError -> ContextCompat.getColor(
                                                holder.binding.tvGrammar.context,
                                                R.color.color_attention
                                            )

                                            else -> ContextCompat.getColor(
                                                holder.binding.tvGrammar.context,
                                                R.color.primary
                                            )
                                        }
                                        holder.binding.tvGrammar.setTextColor(color)
                                        val message = when {
                                            isFailedGrammar -> holder.binding.tvGrammar.context.getString(
                                                R.string.label_grammatical_correction
                                            )

                                            grammarHasError -> holder.binding.tvGrammar.context.getString(
                                                R.string.label_grammar_have_problems
                                            )

                                            else -> holder.binding.tvGrammar.context.getString(
                                                R.string.label_grammar_correct
                                            )
                                        }
                                        holder.binding.tvGrammar.text = message
                                        val drawable = when {
                                            isFailedGrammar -> null
                                            grammarHasError -> ContextCompat.getDrawable(
                                                holder.binding.tvGrammar.context,
                                                R.drawable.ic_attension
                                            )

                                            else -> ContextCompat.getDrawable(
                                                holder.binding.tvGrammar.context,
                                                R.drawable.ic_pass
                                            )
                                        }
                                        app.collections.j0_2.m(holder.binding.tvGrammar, drawable, null, 0)
                                        holder.binding.tvGrammar.setOnClickListener(
                                            MessageClickListener(
                                                adapter,
                                                position,
                                                data,
                                                3
                                            )
                                        )
                                    }

                                    if (data.evaluateData.scoreState !is ScoreState.Empty) {
                                        // score prefers Success.score and falls back to
                                        // scoringResult.score. For any state other than Success,
                                        // both lookups give null.
                                        val score =
                                            (data.evaluateData.scoreState as? ScoreState.Success)?.score
                                                ?: ((data.evaluateData.scoreState as? ScoreState.Success)?.scoringResult?.score)
                                        // isSttError matters only when no score is available.
                                        val canBeAccessed =
                                            data.evaluateData.isSttError()
                                        holder.binding.scoreDivider.visibility = View.VISIBLE
                                        holder.binding.tvScore.visibility = View.VISIBLE
                                        // Example: a score of 72 shows as "72.00" through
                                        // format_pr_score. With no score, isSttError true shows
                                        // the cannot-be-accessed label, and otherwise the plain
                                        // assessment label is shown.
                                        val message = when {
                                            score != null -> holder.binding.tvScore.context.getString(
                                                R.string.format_pr_score,
                                                DecimalFormat("0.00").format(score)
                                            )

                                            canBeAccessed -> holder.binding.tvScore.context.getString(
                                                R.string.label_pronunciation_can_not_be_accessed
                                            )

                                            else -> holder.binding.tvScore.context.getString(
                                                R.string.label_pronunciation_assessment
                                            )
                                        }
                                        holder.binding.tvScore.text = message
                                        val color = when {
                                            // The bands are strict comparisons: above 80 is
                                            // color_excellent, above 60 up to 80 is color_improve,
                                            // and 60 or less is color_attention. Example: exactly
                                            // 80 gives color_improve, and exactly 60 gives
                                            // color_attention.
                                            score != null -> when {
                                                score > 80 -> ContextCompat.getColor(
                                                    holder.binding.tvScore.context,
                                                    R.color.color_excellent
                                                )

                                                score > 60 -> ContextCompat.getColor(
                                                    holder.binding.tvScore.context,
                                                    R.color.color_improve
                                                )

                                                else -> ContextCompat.getColor(
                                                    holder.binding.tvScore.context,
                                                    R.color.color_attention
                                                )
                                            }

                                            canBeAccessed -> ContextCompat.getColor(
                                                holder.binding.tvScore.context,
                                                R.color.on_surface_variant
                                            )

                                            else -> ContextCompat.getColor(
                                                holder.binding.tvScore.context,
                                                R.color.on_surface
                                            )
                                        }
                                        holder.binding.tvScore.setTextColor(color)
                                        holder.binding.tvScore.setOnClickListener(
                                            MessageClickListener(
                                                adapter,
                                                position,
                                                data,
                                                1
                                            )
                                        )
                                    } else {
                                        // An Empty score state hides both the divider and the
                                        // score, resetting what a recycled holder showed.
                                        holder.binding.scoreDivider.isGone = true
                                        holder.binding.tvScore.isGone = true
                                    }
                                    // tvDetail gets code 2 whenever a synced Result is bound, even
                                    // if grammar and score are both Empty.
                                    holder.binding.tvDetail.setOnClickListener(
                                        MessageClickListener(
                                            adapter,
                                            position,
                                            data,
                                            2
                                        )
                                    )
                                } else {
                                    // Unsynced evaluation, or a synced state that is neither
                                    // Loading nor Result, hides the panel along with its loading
                                    // and result layouts.
                                    holder.binding.evaluateLayout.isGone = true
                                    holder.binding.loadingLayout.isGone = true
                                    holder.binding.resultLayout.isGone = true
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
