package com.dorrinia.tantalk.feature.module.main.freetrain.reading.corrections.record

import android.os.Handler
import android.os.Looper
import android.os.Message

/** A main-thread handler that runs [onMessage] for every message it gets. */
class MyHandler(private val onMessage: () -> Unit) : Handler(Looper.getMainLooper()) {
    override fun handleMessage(msg: Message) {
        onMessage()
    }
}
