/*
 * Sends a thumbs-up event for a record under the view model's current daily sentence, then runs
 * the caller's success hook.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.record

import com.dorrinia.tantalk.ServiceLocator
import com.dorrinia.tantalk.model.MessageFeedbackType
import com.dorrinia.tantalk.model.SendEventsBody

class ThumbsUpAction(
    private val model: MyRecordViewModel,
    private val recordId: String,
    private val onSuccess: suspend () -> Unit
) {
    suspend operator fun invoke() {
        ServiceLocator.tantalkApi()
            .sendEvents(
                SendEventsBody(
                    MessageFeedbackType.DAILY_SENTENCE_RECORD_THUMBS_UP,
                    model.mReadingData.dailySentence.sentenceId,
                    recordId
                )
            )
        // Runs only after sendEvents returns; an exception from the request propagates to the
        // caller and skips the hook.
        onSuccess.invoke()
    }
}
