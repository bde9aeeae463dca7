package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import kotlinx.coroutines.CoroutineScope

/** Launch block for the retry event: brings the list to its newest message. */
class ChatLaunchTask(private val activity: ChatActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.scrollToBottom()
    }
}
