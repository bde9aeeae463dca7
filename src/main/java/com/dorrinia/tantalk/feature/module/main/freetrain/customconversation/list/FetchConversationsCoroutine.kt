/*
 * A coroutine block that only calls loadPage on the view model with the refresh flag given at
 * construction; it never uses its receiving scope.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.list

import kotlinx.coroutines.CoroutineScope

class FetchConversationsCoroutine(
    private val model: CustomConversationListViewModel,
    private val isRefresh: Boolean
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.loadPage(isRefresh)
    }
}
