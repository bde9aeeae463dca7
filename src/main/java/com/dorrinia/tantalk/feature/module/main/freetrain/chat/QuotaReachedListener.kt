/*
 * Socket acknowledgement that parses the first reply argument as EmitAudioStartCallback and picks
 * one of two actions from its error code.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import com.dorrinia.tantalk.model.EmitAudioStartCallback
import io.socket.client.Ack
import com.google.gson.reflect.TypeToken
import app.media.GsonHolder

class QuotaReachedListener(
        val quotaReachedAction: () -> Unit,
        val fallbackAction: () -> Unit
) : Ack {

    override fun call(vararg args: Any?) {
        // A missing first argument becomes the text "null" through toString, not an empty string.
        val result = args.getOrNull(0).toString()
        val response = result.takeIf { it.isNotEmpty() }?.runCatching {
            GsonHolder.gson.fromJson<EmitAudioStartCallback>(this, object : TypeToken<EmitAudioStartCallback>() {}.type)
        }?.getOrNull()

        // Only this exact code runs quotaReachedAction; parse failures and every other reply run
        // fallbackAction.
        if (response?.error?.code == "message_free_user_quota_reached") {
            quotaReachedAction()
        } else {
            fallbackAction()
        }
    }
}
