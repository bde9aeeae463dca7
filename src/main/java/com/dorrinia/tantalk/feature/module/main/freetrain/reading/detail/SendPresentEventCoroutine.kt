/*
 * Builds a SendEventsBody of type DAILY_SENTENCE_RECORD_CORRECTION_PRESENT for the given sentence,
 * record and correction. It passes the body to deleteEvents on the object from c_2.s().
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import com.dorrinia.tantalk.model.MessageFeedbackType
import com.dorrinia.tantalk.model.SendEventsBody

suspend fun AmReadingDetailViewModel.sendPresentEvent(
        sentenceId: String,
        recordId: String,
        correctionId: String
    ) {
        val service = com.bumptech.glide.c_2.s()
        val body = SendEventsBody(
                MessageFeedbackType.DAILY_SENTENCE_RECORD_CORRECTION_PRESENT,
                sentenceId, recordId,
                correctionId
            )
        service.deleteEvents(body)
    }
