/*
 * Fetches the app-settings response from the shared API and returns only its data payload.
 */
package com.dorrinia.tantalk.feature.usecase.appsetting

import com.dorrinia.tantalk.ServiceLocator
import com.dorrinia.tantalk.core.base.BaseRepository

class AppSettingsRemoteSource : BaseRepository() {
    suspend fun fetchAppSettings() = ServiceLocator.tantalkApi().getAppSetting().data
}
