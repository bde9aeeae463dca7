/*
 * A top-level suspend wrapper that returns once refresh returns.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

/**
 * 在协程中调用 [ChatViewModel.refresh]。
 */
suspend fun chatRefreshCoroutine(chatViewModel: ChatViewModel) {
    chatViewModel.refresh()
}
