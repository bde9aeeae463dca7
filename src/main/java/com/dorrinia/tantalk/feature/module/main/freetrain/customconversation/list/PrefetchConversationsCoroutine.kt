/*
 * A coroutine block that only calls fetchSettings on the view model and ignores the scope it
 * receives.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.list

import kotlinx.coroutines.CoroutineScope

class PrefetchConversationsCoroutine(
    private val model: CustomConversationListViewModel
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.fetchSettings()
    }
}
