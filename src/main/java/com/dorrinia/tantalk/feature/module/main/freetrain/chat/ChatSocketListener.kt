/*
 * Handles the server's acknowledgement of an emitted chat message. The first argument is turned
 * into a string, parsed as EmitTextCallback, and checked for the free-user quota error code. kind
 * chooses who is told: 0 posts true to the view model's toast LiveData, and any other value
 * invokes the provider. target must match kind, or the cast throws.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import com.bumptech.glide.c_2
import com.dorrinia.tantalk.model.EmitTextCallback
import io.socket.client.Ack
import java.lang.reflect.Type
import app.media.GsonHolder

/**
 * Socket.IO 发送消息的 Ack 回调：解析 [EmitTextCallback]，
 * 免费用户额度用尽时通知 [target]。
 */
class ChatSocketListener<in T : Any>(
    private val target: T,
    private val kind: Int,
) : Ack {
    override fun call(vararg args: Any?) {
        val gson = GsonHolder.gson
        when (kind) {
            // 额度用尽时通知 ChatViewModel
            0 -> {
                var callback: EmitTextCallback? = null
                // A missing argument becomes the text "null", which Gson parses to null, so
                // nothing is notified. A parse failure is caught and also leaves callback null.
                val data = args.getOrNull(0).toString()
                if (data.isNotEmpty()) {
                    try {
                        val type: Type = EmitTextCallbackType().type
                        callback = gson.fromJson<EmitTextCallback>(data, type)
                    } catch (ex: Throwable) {
                        c_2.x(ex)
                    }
                }
                if (callback != null && callback.error != null) {
                    // Any other error code, or no error at all, is ignored.
                    if (callback.error.code == "message_free_user_quota_reached") {
                        (target as ChatViewModel).mutableToast.postValue(true)
                    }
                }
            }
            // 额度用尽时调用 ChatLazyProvider
            else -> {
                var callback: EmitTextCallback? = null
                val data = args.getOrNull(0).toString()
                if (data.isNotEmpty()) {
                    try {
                        val type: Type = EmitTextCallbackType().type
                        callback = gson.fromJson<EmitTextCallback>(data, type)
                    } catch (ex: Throwable) {
                        c_2.x(ex)
                    }
                }
                if (callback != null && callback.error != null) {
                    if (callback.error.code == "message_free_user_quota_reached") {
                        (target as ChatLazyProvider).invoke()
                    }
                }
            }
        }
    }
}
