/*
 * Suspending callable that stores newDictDialectId through the view model's
 * appSettingUseCase.updateDialectId, so it must run inside a coroutine.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail

internal class SaveDictDialectLambda(
    private val viewModel: CustomReadDetailViewModel,
    private val newDictDialectId: String
) {
    suspend operator fun invoke() {
        viewModel.appSettingUseCase.updateDialectId(newDictDialectId)
    }
}
