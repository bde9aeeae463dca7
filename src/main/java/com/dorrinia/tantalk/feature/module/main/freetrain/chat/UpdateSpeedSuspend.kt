package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import com.dorrinia.tantalk.model.SpeedId

/**
 * Persists the chosen talk speed through the settings use case.
 */
suspend fun ChatViewModel.updateSpeed(value: SpeedId){
    appSettingUseCase.updateTalkSpeedId(value)
}
