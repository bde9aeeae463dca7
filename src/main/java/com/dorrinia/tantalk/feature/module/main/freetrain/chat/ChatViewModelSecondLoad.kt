/*
 * Suspend function object that loads the given ChatViewModel's talk settings when it is invoked in
 * a coroutine.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import kotlinx.coroutines.CoroutineScope

class ChatViewModelSecondLoad (private val model: ChatViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.loadTalkSetting()
    }
}
