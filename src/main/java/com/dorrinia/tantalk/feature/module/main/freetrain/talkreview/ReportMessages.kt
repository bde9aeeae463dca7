/*
 * Turns a fetched report into chat list items. Assistant messages become AI items. User messages
 * become User items that carry their stored score, grammar and two polish results. Messages with
 * null content, or with any other role, are dropped. Every user item is built as an evaluated
 * result with syncing off, so its evaluations come only from the report.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.talkreview

import app.settings.AppSettings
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
import com.dorrinia.tantalk.model.RoleType
import com.dorrinia.tantalk.model.ScoringResult

/**
 * The report's messages as chat items with their stored evaluations; messages without content or
 * role are left out.
 */
fun FetchReportResult.ReportInfo.toChatMessages(): List<ChatMessage> {
    // Replies start blocked only when auto block is on.
    val autoBlock = if (AppSettings.instance.getTalkSetting()?.autoBlock == true) true else null
    // mapNotNull keeps the report's order and skips each message mapped to null.
    return messages.mapNotNull { message ->
        val content = message.content ?: return@mapNotNull null
        when (message.role) {
            // messageId serves as both id and tag. If the talk setting itself is null, isBlock is
            // null as well.
            RoleType.ASSISTANT -> ChatMessage.AI(
                id = message.messageId,
                messageState = MessageState.Succeeded,
                content = content,
                tag = message.messageId,
                isBlock = autoBlock
            )

            // Only the remote audioUrl is set; there is no local recording path for report
            // messages.
            RoleType.USER -> ChatMessage.User(
                id = message.messageId,
                messageState = MessageState.Succeeded,
                content = content,
                recordingFilePath = null,
                tag = message.messageId,
                evaluateState = EvaluateState.Result(true),
                isSyncEvaluateState = false,
                recordingUrl = message.audioUrl,
            ).apply {
                evaluateData = EvaluateData(
                    scoreState = message.scoreMes?.let {
                        // The score value is used twice: as the state's value and inside the
                        // ScoringResult built with its input and scoreInfo. A missing scoreMes
                        // gives ScoreState.Empty.
                        ScoreState.Success(it.score.score, ScoringResult(it.score.input, it.score.score, it.score.scoreInfo))
                    } ?: ScoreState.Empty,
                    grammarState = message.grammarMes?.let {
                        // The grammar output fields are copied positionally into the result. A
                        // missing grammarMes gives GrammarState.Empty.
                        GrammarState.Success(
                            EvaluateGrammarResult(
                                EvaluateGrammarResult.Grammar(
                                    it.output.original, it.output.hasErrors, it.output.corrected,
                                    it.output.diff, it.output.errorList
                                )
                            )
                        )
                    } ?: GrammarState.Empty,
                    everyDayPolish = message.polishEverydayMes?.toPolishResult(conversationId),
                    businessPolish = message.polishBusinessMes?.toPolishResult(conversationId),
                )
            }

            else -> null
        }
    }
}

/**
 * conversationId comes from the outer report receiver. The polish keeps its context, original,
 * polished, thoughts, type and record id, while an empty string, TranslateState.NONE and true fill
 * the remaining slots.
 */
private fun FetchReportResult.ReportInfo.Message.PolishMes.toPolishResult(conversationId: String) =
    FetchPolishResult(
        conversationId,
        FetchPolishResult.Polish(
            output.context, output.original, output.polished, output.thoughts, type, llmRecordId,
            "", TranslateState.NONE, true
        )
    )
