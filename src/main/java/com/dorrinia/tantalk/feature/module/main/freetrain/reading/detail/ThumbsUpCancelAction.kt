/*
 * Sends a thumbs-up feedback event for the sentence and record through the c_2 sender, then posts
 * a DELETE update for that record.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import com.dorrinia.tantalk.model.MessageFeedbackType
import com.dorrinia.tantalk.model.MessageType
import com.dorrinia.tantalk.model.SendEventsBody

suspend fun AmReadingDetailViewModel.cancelThumbsUp(sentenceId: String, recordId: String) {
    com.bumptech.glide.c_2.s().sendEvents(
        SendEventsBody(MessageFeedbackType.DAILY_SENTENCE_RECORD_THUMBS_UP, sentenceId, recordId)
    )
    postUpdateEvent(recordId, MessageType.UpdateRecord.UpdateType.DELETE)
}
