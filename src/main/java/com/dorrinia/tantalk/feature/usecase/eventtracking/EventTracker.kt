/*
 * Each method builds a SendEventsBody for one event type and passes it to sendEvents on c_2.s().
 * The whole build-and-send step sits inside runCatching, so any failure is dropped and never
 * reaches the caller.
 */
package com.dorrinia.tantalk.feature.usecase.eventtracking

import app.media.toJson
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.model.AiCallRatingList
import com.dorrinia.tantalk.model.MessageFeedbackType
import com.dorrinia.tantalk.model.SendEventsBody

class EventTracker {
    /** Send AI call experience rating. */
    suspend fun sendAiCallRating(
        sessionId: String,
        ratings: AiCallRatingList,
    ) {
        runCatching {
            // The ratings object is wrapped in a one-element list before toJson, so the payload is
            // serialized as a list, not a single object.
            val body = SendEventsBody(
                MessageFeedbackType.AI_CALL_EXPERIENCE_RATING,
                sessionId,
                listOf(ratings).toJson(),
            )
            c_2.s().sendEvents(body)
        }
    }

    /** Send banner notification close event. */
    suspend fun sendBannerNotificationClose(sessionId: String) {
        runCatching {
            // No JSON payload is passed for this event, unlike the rating event.
            val body = SendEventsBody(
                MessageFeedbackType.BANNER_NOTIFICATION_CLOSE,
                sessionId,
            )
            c_2.s().sendEvents(body)
        }
    }
}
