/*
 * Sends a record pick event, runs the caller's success hook, then shows a picked or failure
 * message through the view model.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.record

import com.dorrinia.tantalk.ServiceLocator
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.model.MessageFeedbackType
import com.dorrinia.tantalk.model.SendEventsBody

class PickRecordAction(
    private val model: MyRecordViewModel,
    private val sentenceId: String,
    private val recordId: String,
    private val onSuccess: suspend () -> Unit
) {
    suspend operator fun invoke() {
        try {
            ServiceLocator.tantalkApi().sendEvents(
                SendEventsBody(
                    MessageFeedbackType.DAILY_SENTENCE_RECORD_PICK,
                    sentenceId,
                    recordId
                ),
            )
            // onSuccess runs before the picked message, so if it throws, the catch shows the
            // failure tips even though the event was already sent.
            onSuccess.invoke()
            model.showErrorRes(R.string.label_picked)
        } catch (ex: Throwable) {
            model.showErrorRes(R.string.label_picked_fail_tips)
        }
    }

}
