/*
 * Sends a typed chat message. It checks the input, adds the user's message and a waiting AI
 * placeholder to the view model's pending queue, switches the speaker to AI and sends the text
 * over the socket. SendMessageSuspend is the same work as a coroutine lambda.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.settings.AppSettings
import socket.MessageType2

suspend fun sendMessageSuspend(viewModel: ChatViewModel, input: String) {
    val canSend = viewModel.dataSource.checkCanSend(input)
    // The dismiss event gets the check result whether or not sending goes ahead.
    viewModel.mutableDismissEvent.value = canSend
    if (canSend) {
        val messageState = MessageState.Sending(SendState.SENDING)

        // Without a stored talk setting, the message is marked to sync its evaluation state by
        // default.
        val autoEvaluate = AppSettings.holder.get().getTalkSetting()?.autoEvaluate ?: true
        val userMessage = ChatMessage.User(
            id = null,
            messageState = messageState,
            content = input,
            recordingFilePath = null,
            tag = ChatViewModel.generateUuid(),
            evaluateState = EvaluateState.Loading,
            isSyncEvaluateState = autoEvaluate
        )
        viewModel.userMessage = userMessage
        // The view model keeps its own reference, and the queue is given a copy built from it.
        viewModel.pendingQueue.offer(MessageQueueType.Add(userMessage.copy()))

        // Placeholder AI message shown while waiting for the reply
        val aiMessage = ChatMessage.AI(
            id = null,
            messageState = MessageState.Waiting,
            tag = ChatViewModel.generateUuid()
        )
        viewModel.aiMessage = aiMessage
        viewModel.pendingQueue.offer(MessageQueueType.Add(aiMessage.copy()))

        viewModel.mutableSpeaker.value = ChatMode.AI

        // The socket payload gets its own fresh uuid, separate from the user message's tag.
        val msg = MessageType2.TEXT.value to MessageType2.create(
            ChatViewModel.generateUuid(),
            input
        )
        // A listener is passed with each send, built from the same view model that holds the two
        // messages just queued.
        viewModel.socketManager.send(
            msg.first,
            msg.second,
            ChatSocketListener(viewModel, 0)
        )
    }
}

/**
 * Launch block for BaseUtils.launch: runs the function above.
 */
class SendMessageSuspend(
    private val viewModel: ChatViewModel,
    private val input: String,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is not used; the call only forwards to sendMessageSuspend.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        sendMessageSuspend(viewModel, input)
    }
}
