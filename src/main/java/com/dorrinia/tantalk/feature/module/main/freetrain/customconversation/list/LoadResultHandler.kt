/*
 * Turns a list load Result into view model state: success sets mutableSubItems to Success without
 * reading the list, and failure resets mutableSettings to 0 and hands the error with
 * mutableSubItems to b_2.k.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.list

import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.scene.CustomConversation

class LoadResultHandler(
    private val model: CustomConversationListViewModel
) : suspend (Result<List<CustomConversation>>) -> Unit {
    override suspend fun invoke(result: Result<List<CustomConversation>>) {
        result.onSuccess { list ->
            model.mutableSubItems.value = LoadStatus.Success(Unit)
        }.onFailure {
            model.mutableSettings.value = 0
            androidx.media3.common.util.b_2.k(it, model.mutableSubItems)
            // Rethrowing after the state updates lets the caller see the failure as well.
            throw it
        }
    }
}
