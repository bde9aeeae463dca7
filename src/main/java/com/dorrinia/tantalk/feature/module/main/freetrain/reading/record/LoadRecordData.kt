/*
 * Fetches one record by id through the view model's repository and publishes it to loadingState;
 * failures propagate.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.record

class LoadRecordData(private val model: MyRecordViewModel, private val recordId: String) {
    suspend operator fun invoke() {
        model.loadingState.value = model.repository.fetchRecord(recordId)
    }
}
