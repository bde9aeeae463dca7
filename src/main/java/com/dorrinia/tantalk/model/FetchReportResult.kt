/*
 * Gson-mapped data classes that describe one fetched conversation report. The outer wrapper holds
 * a single ReportInfo, which carries report metadata and a list of messages. Each message may
 * carry grammar, score and polish analyses. The annotation strings, not the property names, decide
 * which JSON keys are read, and the keys mix snake_case and camelCase, so keep them exactly as
 * they are.
 */
package com.dorrinia.tantalk.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The whole payload sits under one reportInfo key.
 */
data class FetchReportResult(
    @SerializedName("reportInfo") val reportInfo: ReportInfo
) {
    /**
     * createdTime and updatedTime are Date fields, so their JSON text must match the date format
     * the Gson instance is configured to parse.
     */
    data class ReportInfo(
        @SerializedName("_id") val id: String,
        @SerializedName("conversation_id") val conversationId: String,
        @SerializedName("scene_id") val sceneId: String,
        @SerializedName("user_id") val userId: Int,
        @SerializedName("title") val title: String,
        @SerializedName("duration") val duration: Int,
        @SerializedName("status") val status: ReportStatus,
        @SerializedName("created_time") val createdTime: Date,
        @SerializedName("updated_time") val updatedTime: Date,
        @SerializedName("messages") val messages: List<Message>,
        @SerializedName("pronunciation_score") val pronunciationScore: Int,
        @SerializedName("dialogue_rounds") val dialogueRounds: Int
    ) {
        /**
         * Unlike ReportInfo, most fields here are nullable, so a message can carry only messageId
         * and type, and callers must null-check role, content and every analysis block.
         */
        data class Message(
            @SerializedName("message_id") val messageId: String,
            @SerializedName("type") val type: String,
            @SerializedName("role") val role: RoleType?,
            @SerializedName("content") val content: String?,
            @SerializedName("audio_url") val audioUrl: String?,
            @SerializedName("score") val score: Double?,
            @SerializedName("grammarMes") val grammarMes: GrammarMes?,
            @SerializedName("scoreMes") val scoreMes: ScoreMes?,
            @SerializedName("polishEverydayMes") val polishEverydayMes: PolishMes?,
            @SerializedName("polishBusinessMes") val polishBusinessMes: PolishMes?,
            @SerializedName("llm_record_id") val llmRecordId: String?,
            @SerializedName("output") val output: Output?,
        ) {
            /**
             * GrammarMes and PolishMes both repeat llm_record_id and message_id, which tie each
             * analysis back to its message.
             */
            data class GrammarMes(
                @SerializedName("llm_record_id") val llmRecordId: String,
                @SerializedName("message_id") val messageId: String,
                @SerializedName("type") val type: String,
                @SerializedName("output") val output: Output
            ) {
                /**
                 * This Output is scoped to GrammarMes and differs from the Output classes in
                 * PolishMes and Message.
                 */
                data class Output(
                    @SerializedName("original") val original: String,
                    @SerializedName("has_errors") val hasErrors: Boolean,
                    @SerializedName("corrected") val corrected: String,
                    @SerializedName("diff") val diff: String,
                    @SerializedName("error_list") val errorList: List<String>
                )
            }

            /**
             * PolishMes is reused for both the everyday and the business polish fields of Message.
             */
            data class PolishMes(
                @SerializedName("llm_record_id") val llmRecordId: String,
                @SerializedName("message_id") val messageId: String,
                @SerializedName("type") val type: String,
                @SerializedName("output") val output: Output
            ) {
                data class Output(
                    @SerializedName("context") val context: String,
                    @SerializedName("original") val original: String,
                    @SerializedName("polished") val polished: String,
                    @SerializedName("thoughts") val thoughts: String
                )
            }

            /**
             * The score nests twice, so the Double is read as scoreMes.score.score.
             */
            data class ScoreMes(
                @SerializedName("message_id") val messageId: String,
                @SerializedName("type") val type: String,
                @SerializedName("score") val score: Score
            ) {
                data class Score(
                    @SerializedName("input") val input: String,
                    @SerializedName("score") val score: Double,
                    @SerializedName("scoreInfo") val scoreInfo: ScoreInfo
                )
            }

            /**
             * Inside Message the unqualified Output used by the output field resolves to this
             * class.
             */
            data class Output(
                @SerializedName("suggestion") val suggestion: String,
                @SerializedName("reason") val reason: String,
                @SerializedName("comment") val comment: String
            )
        }
    }
}
