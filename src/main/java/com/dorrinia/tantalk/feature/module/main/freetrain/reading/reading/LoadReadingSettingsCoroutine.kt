/*
 * Reads the daily-sentence speech options and the custom read settings, then emits launch
 * parameters for the settings dialog through navigationEvent, with voice names, speeds and
 * dialects.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading

import com.dorrinia.tantalk.feature.module.main.freetrain.reading.dialog.AmReadingSettingDialogFragment

internal suspend fun AmReadingViewModel.loadReadingSettings() {
    val speechOptions = appSettingUseCase.getDailySentenceSpeechOptions()
    val settings = appSettingUseCase.getCustomReadSettings()
    val translationList = settings.options.dictDialectList

    navigationEvent.value = AmReadingSettingDialogFragment.LaunchParams(speechOptions.voiceNames, speechOptions.speeds, translationList)
}
