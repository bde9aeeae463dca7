/*
 * A sealed, Parcelable delivery state for a chat message, in which only the sending and failed
 * cases carry data.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Delivery state of a chat message. */
@Parcelize
sealed class MessageState : Parcelable {
    @Parcelize
    data class Sending(val state: SendState) : MessageState()

    @Parcelize
    data object Waiting : MessageState()

    @Parcelize
    data object Succeeded : MessageState()

    /**
     * The code is nullable, so a failure can be recorded without one.
     */
    @Parcelize
    data class Failed(val errorCode: String?) : MessageState()
}
