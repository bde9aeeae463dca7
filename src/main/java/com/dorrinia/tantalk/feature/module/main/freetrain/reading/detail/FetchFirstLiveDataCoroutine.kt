/*
 * Fetches status from infoService inside the view-model scope and stores it in StatusData, with no
 * error handling here.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import com.dorrinia.tantalk.core.base.launchInViewModelScope

fun AmReadingDetailViewModel.fetchFirstLiveData() {
    launchInViewModelScope {
        val value = infoService.fetchStatus()
        StatusData.value = value
    }
}
