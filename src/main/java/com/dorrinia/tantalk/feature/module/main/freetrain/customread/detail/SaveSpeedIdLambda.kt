/*
 * Suspending callable that stores newSpeedId through appSettingUseCase.updateSpeedId, so it must
 * run inside a coroutine.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail

internal class SaveSpeedIdLambda(
    private val viewModel: CustomReadDetailViewModel,
    private val newSpeedId: String
) {
    suspend operator fun invoke() {
        viewModel.appSettingUseCase.updateSpeedId(newSpeedId)
    }
}
