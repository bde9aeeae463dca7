package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import com.dorrinia.tantalk.core.base.launchInViewModelScope

fun AmReadingDetailViewModel.fetchSecondLiveData() {
    launchInViewModelScope {
        // No runCatching here, so a failure propagates to the scope and messageData keeps its old
        // value.
        val value = dialogConfigUseCase.getFreeUserCorrectionLimit2()
        messageData.value = value
    }
}
