package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear

/**
 * Persists the selected speed by its id.
 */
private suspend fun CustomReadHearViewModel.saveSpeed(speedId: String) {
    appSettingUseCase.updateNewSpeedId(speedId)
}
