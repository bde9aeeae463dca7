/*
 * Describes a change queued for the chat message list; each variant carries the message it
 * concerns, and kotlinx.parcelize makes all of them Parcelable.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A change queued for the message list. */
@Parcelize
sealed class MessageQueueType : Parcelable {
    abstract val chatMessage: ChatMessage

    @Parcelize
    data class Add(override val chatMessage: ChatMessage) : MessageQueueType()

    /**
     * ChatTranslationCallback queues one of these with a copy of the AI message on each
     * translation step.
     */
    @Parcelize
    data class Translate(override val chatMessage: ChatMessage) : MessageQueueType()

    @Parcelize
    data class Update(override val chatMessage: ChatMessage) : MessageQueueType()
}
