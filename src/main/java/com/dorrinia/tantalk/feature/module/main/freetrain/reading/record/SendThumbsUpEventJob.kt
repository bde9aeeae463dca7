/*
 * Sends a thumbs-up event that pairs the current daily sentence id, as key, with the record id, as
 * value. onSuccess runs only after sendEvents returns. If sendEvents throws, the exception
 * propagates and onSuccess is skipped.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.record

import com.dorrinia.tantalk.model.MessageFeedbackType
import com.dorrinia.tantalk.model.SendEventsBody

class SendThumbsUpEventJob(
    private val model: AllRecordViewModel,
    private val recordId: String,
    private val onSuccess: suspend () -> Unit
) : JobItem {

    override suspend fun invoke() {
        val body = SendEventsBody(
            MessageFeedbackType.DAILY_SENTENCE_RECORD_THUMBS_UP,
            key = model.mReadingData.dailySentence.sentenceId, value = recordId
        )
        com.bumptech.glide.c_2.s().sendEvents(body)
        onSuccess.invoke()
    }
}
