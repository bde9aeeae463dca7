/*
 * Sends a daily-sentence-record thumbs-up event for one record of the current daily sentence, then
 * runs onSuccess.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.record

import com.dorrinia.tantalk.model.MessageFeedbackType
import com.dorrinia.tantalk.model.SendEventsBody

class SendThumbsUp(
    private val model: ThumbsUpRecordViewModel,
    private val recordId: String,
    private val onSuccess: suspend () -> Unit
) {

    suspend fun send() {
        val type = MessageFeedbackType.DAILY_SENTENCE_RECORD_THUMBS_UP
        val sid = model.mReadingData.dailySentence.sentenceId
        val body = SendEventsBody(type, sid, recordId)

        com.bumptech.glide.c_2.s()
            .sendEvents(body)

        // This line is reached only if sendEvents returns normally. An exception from sendEvents
        // skips the callback and propagates to the caller.
        onSuccess()
    }

}
