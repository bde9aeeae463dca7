package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading

internal suspend fun AmReadingViewModel.loadReadingData() {
    // Shows the loading state while the config is fetched.
    showLoading()
    configState.value = dialogConfigUseCase.getFreeUserDailyReadingLimit2()
    hideLoading()
}
