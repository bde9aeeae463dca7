/*
 * Loads settings into the view model only when none are cached, then publishes them to
 * settingsEvent.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail

private suspend fun CustomReadDetailViewModel.loadCustomReadSettingsTask() {
    if (settings == null) {
        showMessage(null)
        loadSettings()
        hideLoading()
    }
    settingsEvent.value = settings!!
}
