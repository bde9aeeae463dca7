/*
 * Enumerates feedback kinds, mostly actions on daily sentence records, plus closing a banner and
 * rating an AI call.
 */
package com.dorrinia.tantalk.model

enum class MessageFeedbackType {
    BANNER_NOTIFICATION_CLOSE,
    DAILY_SENTENCE_RECORD_THUMBS_UP,
    AI_CALL_EXPERIENCE_RATING,
    DAILY_SENTENCE_RECORD_PICK,
    DAILY_SENTENCE_RECORD_CORRECTION_PRESENT,
    DAILY_SENTENCE_RECORD_CORRECTION_BEST,
    DAILY_SENTENCE_RECORD_EXPLORATION_IGNORE

}
