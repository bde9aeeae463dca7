/*
 * Acts as a single callback object whose behaviour is chosen by `type`. Types 0 to 5 each run one
 * fixed action: a notice, deleting the report through the view model, closing the screen, updating
 * the title, triggering a list pass, or replacing one user message. Every other type treats the
 * value as the report's `LoadStatus` and drives the screen's loading, content and failure states.
 * On success the report's messages become `ChatMessage.AI` and `ChatMessage.User` items, with
 * score, grammar and polish data attached, and are submitted to `chatAdapter` as a whole new list.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.talkreview

import android.view.View
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.launchInViewModelScope
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ChatMessage
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.EvaluateData
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.EvaluateState
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.GrammarState
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.MessageState
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ScoreState
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.TranslateState
import com.dorrinia.tantalk.model.EvaluateGrammarResult
import com.dorrinia.tantalk.model.FetchPolishResult
import com.dorrinia.tantalk.model.FetchReportResult
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.RoleType
import com.dorrinia.tantalk.model.ScoringResult
import org.slf4j.helpers.f_2
import app.settings.AppSettings
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Single-argument callbacks of [TalkReviewActivity]; [type] selects which one runs.
 */
class ChatReviewLoader(val activity: TalkReviewActivity, val type: Int) : (Any?) -> Unit {

    /**
     * Each branch casts `value` to the type it expects. A value of another type for the chosen
     * branch throws `ClassCastException` instead of being ignored.
     */
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                f_2.q(
                    activity,
                    activity.getString(R.string.label_the_maximum_number_of_characters_has_been_reached)
                )
            }

            1 -> {
                val viewModel = activity.reportViewModel
                // The delete job is launched in the view model's scope, so it runs in that scope
                // rather than in the activity's.
                viewModel.launchInViewModelScope(DeleteReportCoroutine(viewModel, null))
            }

            2 -> {
                activity.finish()
            }

            3 -> {
                // The cast is nullable, so a null title clears the text view and stores a null
                // "title" extra.
                val title = value as String?
                activity.binding.tvTitle.text = title
                // Writing the title back into the activity's intent means later reads of the
                // "title" extra see the new title.
                activity.intent.putExtra("title", title)
            }

            4 -> {
                // This is a non-null cast, so a null value throws here. A false value does
                // nothing.
                val refresh = value as Boolean
                if (refresh) {
                    // Message 0 is posted to the handler held in `scrollHelper` only when a
                    // refresh is asked for.
                    activity.scrollHelper.value.sendEmptyMessage(0)
                }
            }

            5 -> {
                val item = value as ChatMessage.User
                // The item is matched by `tag`, not by `id`, and only the first match is replaced.
                // When no item matches, `indexOfFirst` returns -1 and the update is silently
                // dropped.
                activity.chatAdapter.items.indexOfFirst {
                    it.tag == item.tag
                }.let {
                    if (it != -1) {
                        activity.chatAdapter.set(it, item)
                    }
                }
            }

            else -> {
                // Every `type` outside 0 to 5, including negative values, ends up here and must
                // carry a `LoadStatus`.
                when (val status = value as LoadStatus<*>) {
                    LoadStatus.Loading -> {
                        // The content is hidden while loading, so only the placeholder's loading
                        // view is visible.
                        activity.binding.layoutContent.visibility = View.GONE
                        activity.placeHolder.setLoading(activity)
                    }

                    is LoadStatus.Success -> {
                        activity.binding.layoutContent.visibility = View.VISIBLE
                        activity.placeHolder.hide()

                        // This cast assumes every `Success` reaching this callback carries a
                        // `FetchReportResult`.
                        val reportInfo = (status.data as FetchReportResult).reportInfo

                        activity.binding.tvPronunciationScore.text = reportInfo.pronunciationScore.toString()
                        activity.binding.tvDialogueRounds.text = reportInfo.dialogueRounds.toString()

                        // The creation time is formatted as yyyy-MM-dd in the device's default
                        // locale. The duration divided by 60 fills the second slot of the format
                        // string.
                        activity.binding.tvReviewTime.text = activity.getString(
                            R.string.format_review_time_message,
                            SimpleDateFormat(
                                "yyyy-MM-dd",
                                Locale.getDefault(),
                            ).format(reportInfo.createdTime), (reportInfo.duration / 60).toString(),
                        )

                        // The flag is true only when a talk setting exists and its `autoBlock` is
                        // true. When the setting is missing or off, the value is null rather than
                        // false.
                        val finalAutoHide =
                            if (AppSettings.instance.getTalkSetting()?.autoBlock == true) true else null
                        // `mapNotNull` drops every message whose content is null and every role
                        // other than AI and USER. `return@mapNotNull null` skips only the current
                        // message.
                        val data = reportInfo.messages.mapNotNull { message ->
                            when (message.role) {
                                RoleType.AI ->
                                    ChatMessage.AI(
                                        id = message.messageId,
                                        state = MessageState.Succeeded,
                                        content = message.content ?: return@mapNotNull null,
                                        isEnabled = finalAutoHide
                                    )

                                // Review user items start with the evaluation shown
                                // (`Result(true)`), an empty `recordId`, preview mode on, and
                                // their recording URL taken from the report.
                                RoleType.USER -> ChatMessage.User(
                                    id = message.messageId,
                                    state = MessageState.Succeeded,
                                    content = message.content ?: return@mapNotNull null,
                                    displayId = null,
                                    evaluateState = EvaluateState.Result(true), recordId = "",
                                    previewView = true,
                                    recordingUrl = message.audioUrl,
                                ).apply {
                                    // `evaluateData` is assigned in `apply` after the item is
                                    // built, so it is part of the item handed to the adapter.
                                    evaluateData = EvaluateData(
                                        scoreState = message.scoreMes?.let {
                                            // A message without score data gets
                                            // `ScoreState.Empty`. Otherwise the score input, value
                                            // and info are copied into a `Success` state.
                                            ScoreState.Success(
                                                scoringResult = ScoringResult(
                                                    it.score.input,
                                                    it.score.score,
                                                    it.score.scoreInfo
                                                )
                                            )
                                        } ?: ScoreState.Empty,
                                        grammarState = message.grammarMes?.let {
                                            // Grammar data is handled the same way as the score:
                                            // it is missing → `GrammarState.Empty`, and present →
                                            // the original, error flag, corrected text, diff and
                                            // error list are copied.
                                            GrammarState.Success(
                                                grammarResult = EvaluateGrammarResult(
                                                    grammar = EvaluateGrammarResult.Grammar(
                                                        it.output.original,
                                                        it.output.hasErrors,
                                                        it.output.corrected,
                                                        it.output.diff,
                                                        it.output.errorList,
                                                    )
                                                )
                                            )
                                        } ?: GrammarState.Empty,
                                        polishEveryResult = message.polishEverydayMes?.let {
                                            // Unlike score and grammar, a missing everyday polish
                                            // stays null, with no empty state. The
                                            // `conversationId` comes from the report, not the
                                            // message, and the translation fields start as empty
                                            // content with `TranslateState.NONE`.
                                            FetchPolishResult(
                                                conversationId = reportInfo.conversationId,
                                                polish = FetchPolishResult.Polish(
                                                    context = it.output.context,
                                                    original = it.output.original,
                                                    polished = it.output.polished,
                                                    thoughts = it.output.thoughts,
                                                    type = it.type,
                                                    llmRecordId = it.llmRecordId,
                                                    content = "",
                                                    state = TranslateState.NONE,
                                                    true
                                                )
                                            )
                                        },
                                        polishBusinessResult = message.polishBusinessMes?.let {
                                            // The business polish is built in exactly the same
                                            // shape as the everyday one, and is also null when
                                            // absent.
                                            FetchPolishResult(
                                                conversationId = reportInfo.conversationId,
                                                polish = FetchPolishResult.Polish(
                                                    context = it.output.context,
                                                    original = it.output.original,
                                                    polished = it.output.polished,
                                                    thoughts = it.output.thoughts,
                                                    type = it.type,
                                                    llmRecordId = it.llmRecordId,
                                                    content = "",
                                                    state = TranslateState.NONE,
                                                    true
                                                )
                                            )
                                        },
                                    )
                                }

                                else -> null
                            }
                        }
                        // `submitList` replaces the whole adapter list with the mapped items.
                        activity.chatAdapter.submitList(data)
                    }

                    is LoadStatus.Failure -> {
                        // The content visibility is not changed here, so it stays as the previous
                        // state left it (GONE after `Loading`). `TalkReviewAction` with type 3 is
                        // handed to the placeholder as its action.
                        activity.placeHolder.setFailure(activity, TalkReviewAction(activity, 3))
                    }
                }
            }
        }
    }
}
