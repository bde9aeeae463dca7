package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import com.bumptech.glide.c_2
import com.dorrinia.tantalk.model.MessageFeedbackType
import com.dorrinia.tantalk.model.SendEventsBody

// Reports that a correction of a daily sentence record was presented.
suspend fun sendCorrectionPresentEvent(sentenceId: String, recordId: String, correctionId: String) {
    // The suspend call runs on the caller's coroutine; any failure from the send reaches the
    // caller, since nothing here catches it.
    c_2.s().sendEvents(
        SendEventsBody(
            MessageFeedbackType.DAILY_SENTENCE_RECORD_CORRECTION_PRESENT,
            sentenceId,
            recordId,
            correctionId,
        )
    )
}
