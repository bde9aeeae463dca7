package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading

internal suspend fun AmReadingViewModel.loadReadingData() {
    // Clears any earlier message before the config is fetched.
    showMessage(null)
    configState.value = dialogConfigUseCase.getDialogConfig()
    showLoading()
}
