/*
 * Refreshes the reading view model's current detail. It runs after a record is picked.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.record

class RefreshReadingJob(private val fragment: MyRecordFragment) : JobItem {
    override suspend fun invoke() {
        fragment.readingViewModel.refreshCurrentDetail()
    }
}
