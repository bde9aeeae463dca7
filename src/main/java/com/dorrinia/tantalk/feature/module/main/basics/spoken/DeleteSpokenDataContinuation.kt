package com.dorrinia.tantalk.feature.module.main.basics.spoken

import com.bumptech.glide.c_2
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.model.DeleteSpokenReadingDataBody

/** Deletes the reading data of [spokenTag], then reloads its pages. */
suspend fun SpokenViewModel.deleteSpokenData(spokenTag: String) {
    // The loading dialog shows while the request runs; a failure closes it with the error.
    showLoading()
    val body = DeleteSpokenReadingDataBody(this.spokenTypeId, spokenTag)
    // If the delete fails, the reload is never started.
    c_2.s().resetSpokenReadingData(body)
    // true forces a reload of the tag's pages after the delete.
    BaseUtils.launchInViewModelScope(this) { LoadSpokenPagesAction(this@deleteSpokenData, spokenTag, true).run() }
    hideLoading()
}
