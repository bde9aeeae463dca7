/*
 * Suspending callable that passes its isHide flag to saveIsVisibility, not saveIsHide, inside a
 * coroutine.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail

internal class SaveVisibilityLambda(
    private val viewModel: CustomReadDetailViewModel,
    private val isHide: Boolean
) {
    suspend operator fun invoke() {
        viewModel.appSettingUseCase.saveIsVisibility(isHide)
    }
}
