/*
 * Suspending callable that persists isHide through appSettingUseCase.saveIsHide, so it must run
 * inside a coroutine.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail

internal class SaveHideLambda(
    private val viewModel: CustomReadDetailViewModel,
    private val isHide: Boolean
) {
    suspend operator fun invoke() {
        viewModel.appSettingUseCase.saveIsHide(isHide)
    }
}
