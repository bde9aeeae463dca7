/*
 * Suspends while the model's userUseCase refreshes the user profile.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain

class ProfileRefresher(private val model: FreeTrainViewModel) {
    suspend fun refresh() {
        model.userUseCase.refreshUserProfile()
    }
}
