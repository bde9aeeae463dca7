/*
 * Wraps two API calls for the record screen: an events request of thumbs-up type, and fetching one
 * morning-read record.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.record

import com.dorrinia.tantalk.ServiceLocator
import com.dorrinia.tantalk.core.base.BaseRepository
import com.dorrinia.tantalk.model.MessageFeedbackType
import com.dorrinia.tantalk.model.SendEventsBody

class RecordRepository : BaseRepository() {
    suspend fun sendThumbsUp(sentenceId: String, recordId: String) =
        ServiceLocator.tantalkApi().deleteEvents(
            SendEventsBody(
                type = MessageFeedbackType.DAILY_SENTENCE_RECORD_THUMBS_UP,
                key = sentenceId,
                value = recordId
            )
        )


    /**
     * Returns only the response's data field rather than the whole response.
     */
    suspend fun fetchRecord(
        recordId: String
    ) = ServiceLocator.tantalkApi().getMorningReadRecord(recordId).data

}
