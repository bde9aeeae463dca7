/*
 * Reads the custom read settings and publishes their dictionary dialect list to the view model's
 * event holder.
 */
package com.dorrinia.tantalk.feature.module.main.basics.spoken

/** 加载词典方言 */
internal class LoadDictDialectsAction(
    private val model: SpokenViewModel
) {

    suspend fun run() {
        val event = model.mutableEvents
        val settings = model.appSettingUseCase.getCustomReadSettings()
        event.value = settings.options.dictDialectList
    }
}
