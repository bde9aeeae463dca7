/*
 * Loads one page of custom conversations through the view model's repository, stores the reported
 * total in mutableSettings and returns that page's list.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.list

import com.dorrinia.tantalk.model.scene.CustomConversation

class FetchConversationListFunction(
    private val model: CustomConversationListViewModel,
    private val isRefresh: Boolean,
    private val currentItemCount: Int
) : suspend (Int, Int) -> List<CustomConversation> {
    override suspend fun invoke(page: Int, pageSize: Int): List<CustomConversation> {
        // On refresh the request size is currentItemCount, so with 45 items shown and pageSize 20,
        // 45 items are asked for.
        val size = if (isRefresh) currentItemCount else pageSize
        val result = model.repository.fetchScenes(page, size)
        model.mutableSettings.value = result.total
        return result.list
    }
}
