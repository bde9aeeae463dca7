/*
 * Runs a suspend job that fetches one record by its id from sentenceStore and publishes the result
 * to loadStatus.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.record

class LoadThumbsUpStateJob(
    private val model: ThumbsUpRecordViewModel,
    private val recordId: String
) : JobItem {
    override suspend fun invoke() {
        model.loadStatus.value = model.sentenceStore.fetchRecord(recordId)
    }
}
