/*
 * Sends a daily-sentence thumbs-up event for a record, then posts a THUMBS_UP update for that
 * recordId.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import com.bumptech.glide.c_2
import com.dorrinia.tantalk.model.MessageFeedbackType
import com.dorrinia.tantalk.model.MessageType
import com.dorrinia.tantalk.model.SendEventsBody

suspend fun AmReadingDetailViewModel.sendThumbsUp(sentenceId: String, recordId: String) {
    val body = SendEventsBody(
        MessageFeedbackType.DAILY_SENTENCE_RECORD_THUMBS_UP,
        sentenceId,
        recordId
    )
    c_2.s().sendEvents(body)
    // This runs only if sendEvents returns without throwing.
    postUpdateEvent(recordId, MessageType.UpdateRecord.UpdateType.THUMBS_UP)
}
