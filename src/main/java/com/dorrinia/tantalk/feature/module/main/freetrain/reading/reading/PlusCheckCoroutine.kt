package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading

import app.settings.AppSettings
import com.dorrinia.tantalk.ServiceLocator

/**
 * Premium-access check for the reading screen. Does nothing if the cached
 * profile already has premium access. Otherwise the profile is refreshed;
 * on a positive result it is cached and the loaded detail is unlocked.
 */
internal suspend fun AmReadingViewModel.checkPlus() {
    // A cached premium flag skips the network call entirely.
    if (AppSettings.settings.getPlus().isPlus) {
        return
    }

    val plus = ServiceLocator.tantalkApi().getUserProfile().data.plus
    // A non-premium answer changes nothing, so permitted keeps its current value.
    if (plus.isPlus) {
        AppSettings.settings.setPlus(plus)
        currentDetail()?.dailySentenceDetail?.isPermitted = true
    }
}
