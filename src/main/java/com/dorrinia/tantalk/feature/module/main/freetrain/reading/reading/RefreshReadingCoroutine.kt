package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading

/**
 * Refreshes the reading by delegating entirely to reloadReading.
 */
internal suspend fun AmReadingViewModel.refreshReading() {
    reloadReading()
}
