/*
 * Stores the Plus user correction limit from dialogConfigUseCase in errorData.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

suspend fun AmReadingDetailViewModel.loadValue() {
    errorData.value = dialogConfigUseCase.getPlusUserCorrectionLimit2()
}
