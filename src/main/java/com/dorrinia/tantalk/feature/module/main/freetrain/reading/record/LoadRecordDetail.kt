/*
 * Fetches one record by id from the repository and stores the result in loadingState.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.record

class LoadRecordDetail(
    private val model: AllRecordViewModel,
    private val recordId: String
) {
    suspend fun load() {

        model.loadingState.value = model.repository.fetchRecord(recordId)

    }
}
