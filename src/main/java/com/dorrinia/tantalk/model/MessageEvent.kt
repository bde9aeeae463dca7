/*
 * Builds typed events that carry their values in a Bundle and posts them on the default EventBus.
 * Senders fill the bundle with put before calling postEvent, and receivers read the values back by
 * key.
 */
package com.dorrinia.tantalk.model

import android.os.Bundle
import android.os.Parcelable
import org.greenrobot.eventbus.EventBus
import java.io.Serializable

/**
 * 定义消息类型
 */
const val KEY_PARCELABLE = "key_parcelable"
const val KEY_SERIALIZABLE = "key_serializable"

/**
 * 消息内容的几个类型
 */
private const val KEY_BOOL = "key_bool"
private const val KEY_INT = "key_int"
private const val KEY_STRING = "key_string"

fun postEvent(event: MessageEvent) {
    EventBus.getDefault().post(event)
}

/**
 * An EventBus message: its type, and values put into a Bundle under their keys.
 */
class MessageEvent(val type: MessageType) {
    val bundle = Bundle()

    /**
     * Boolean, Int and String are checked before Parcelable and Serializable, so a String goes
     * through putString even though it is Serializable. Null and values of any other type match no
     * branch and are not stored.
     */
    fun put(key: String, value: Any?) {
        when (value) {
            is Boolean -> bundle.putBoolean(key, value)
            is Int -> bundle.putInt(key, value)
            is String -> bundle.putString(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is Serializable -> bundle.putSerializable(key, value)
        }
    }

    /**
     * Returns null when the key is absent or holds a non-String value.
     */
    fun getString(key: String): String? = bundle.getString(key)
}
