/*
 * Asks the fragment's reading view model to refresh its current detail, nothing more.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.record

class LoadReadingAction(private val fragment: MyRecordFragment) {
    suspend operator fun invoke() {
        fragment.readingViewModel.refreshCurrentDetail()
    }
}
