/*
 * Reports Loading to the callback, then Success with the fetched topic or Failure with the error.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.list

import com.dorrinia.tantalk.model.LoadStatus

class FetchRandomTopic(
    private val callback: (LoadStatus<String>) -> Unit,
    private val viewModel: CustomConversationListViewModel,
) {
    suspend operator fun invoke() {
        callback(LoadStatus.Loading)
        val result = runCatching { viewModel.repository.fetchRandomScenesTopic() }
        result.onSuccess { callback(LoadStatus.Success(it.topic)) }
        result.onFailure { throwable ->
            callback(LoadStatus.Failure(throwable))
            // The error is rethrown after reporting, so the calling coroutine still fails.
            throw throwable
        }
    }
}
