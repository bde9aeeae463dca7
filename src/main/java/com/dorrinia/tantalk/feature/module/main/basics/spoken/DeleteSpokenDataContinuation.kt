package com.dorrinia.tantalk.feature.module.main.basics.spoken

import com.bumptech.glide.c_2
import com.dorrinia.tantalk.core.base.BaseActionEvent
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.model.DeleteSpokenReadingDataBody

/** Deletes the reading data of [spokenTag], then reloads its pages. */
suspend fun SpokenViewModel.deleteSpokenData(spokenTag: String) {
    // Clears the message before the request.
    eventLiveData.value = BaseActionEvent(action = BaseActionEvent.SHOW_MESSAGE)
    val body = DeleteSpokenReadingDataBody(this.spokenTypeId, spokenTag)
    // If the delete fails, the reload is never started.
    c_2.s().resetSpokenReadingData(body)
    // true forces a reload of the tag's pages after the delete.
    BaseUtils.launchInViewModelScope(this) { LoadSpokenPagesAction(this@deleteSpokenData, spokenTag, true).run() }
    showLoading()
}
