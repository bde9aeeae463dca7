/*
 * Passes the current daily sentence id and the record id to the repository's sendThumbsUp, then
 * awaits the onSuccess callback.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.record

class RemoveRecord(
    private val model: AllRecordViewModel,
    private val recordId: String,
    private val onSuccess: suspend () -> Unit
) {

    suspend fun remove() {

        val sentenceId = model.mReadingData.dailySentence.sentenceId

        model.repository.sendThumbsUp(sentenceId, recordId)

        onSuccess()
    }
}
