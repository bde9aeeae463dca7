package com.dorrinia.tantalk.model

import xa.d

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

/**
 * Every MessageEvent is sent through this one function, so callers share a single send path.
 */
fun postEvent(event: MessageEvent) {
    d.b().e(event)
}
