/*
 * Sends currentText through dataSource for a help message and returns the raw Retrofit response.
 * The cast throws ClassCastException for any other message type.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import okhttp3.ResponseBody
import retrofit2.Response

private suspend fun ChatViewModel.fetchHelp(translatableMessage: TranslatableMessage): Response<ResponseBody> {
    return dataSource.sendMessage(
        text = currentText,
        conversationId = (translatableMessage as ChatMessage.Help).id
    )
}
