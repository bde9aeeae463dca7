/*
 * Fetches a page from infoService inside the view-model scope and stores it in PageData, with
 * nothing caught here.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import com.dorrinia.tantalk.core.base.launchInViewModelScope

fun AmReadingDetailViewModel.fetchThirdLiveData() {
    launchInViewModelScope {
        val value = infoService.fetchPage()
        PageData.value = value
    }
}
