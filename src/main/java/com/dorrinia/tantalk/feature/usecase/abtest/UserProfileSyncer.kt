/*
 * Copies the user-guide and laboratory flags from the remote profile into AppSettings. When the
 * fetch throws, the error is swallowed and the old values stay.
 */
package com.dorrinia.tantalk.feature.usecase.abtest

import app.settings.AppSettings

class UserProfileSyncer {

    private val remoteSource = AbTestRemoteSource()
    suspend fun syncUserProfile() {
        runCatching {
            val userProfile = remoteSource.fetchAbTestConfig()
            AppSettings.get().isShowUserGuide = userProfile.isShowUserGuide
            AppSettings.get().isShowLaboratory = userProfile.isShowLaboratory
        }
    }
}
