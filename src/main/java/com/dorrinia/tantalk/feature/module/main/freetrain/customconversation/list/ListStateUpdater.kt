/*
 * A coroutine block that runs the view model's useCase.load() and writes the result into
 * mutableStatus; its scope goes unused.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.list

import kotlinx.coroutines.CoroutineScope

class ListStateUpdater(
    private val model: CustomConversationListViewModel
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.mutableStatus.value = model.useCase.load()
    }
}
