package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading

/**
 * A failed settings update is swallowed; the caller gets no signal.
 */
suspend fun AmReadingViewModel.setSlowSpeed(newSlowSpeedId: String) {
    runCatching {
        appSettingUseCase.updateSlowSpeedId(newSlowSpeedId)
    }
}
