/*
 * Sends a DAILY_SENTENCE_RECORD_EXPLORATION_IGNORE event for the given sentence and record ids.
 * runCatching swallows any failure, so callers never see an error.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections

import com.dorrinia.tantalk.model.MessageFeedbackType
import com.dorrinia.tantalk.model.SendEventsBody

suspend fun CorrectionsViewModel.ignoreFeedback(sentenceId: String, recordId:String) {
    kotlin.runCatching {
        com.bumptech.glide.c_2.s().sendEvents(SendEventsBody(MessageFeedbackType.DAILY_SENTENCE_RECORD_EXPLORATION_IGNORE, sentenceId, recordId))
    }
}
