/*
 * Saves the chosen dictionary dialect id through the view model's app setting use case.
 */
package com.dorrinia.tantalk.feature.module.main.basics.spoken

/** 更新词典方言 */
internal class UpdateDictDialectAction(
    private val model: SpokenViewModel,
    private val newDictDialectId: String
) {
    suspend fun run() = model.appSettingUseCase.updateDialectId(newDictDialectId)
}
