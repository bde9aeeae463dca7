package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import android.os.Handler
import android.os.Looper

/** The chat's running clock: a posted tick and the times it counts from. */
class TimeoutHolder {
    val handler = Handler(Looper.getMainLooper())
    var listener: Runnable? = null
    var startTime = 0L
    var endTime = 0L

    val elapsedMillis: Long
        get() = System.currentTimeMillis() - startTime

    fun removeCallback() {
        listener?.let { handler.removeCallbacks(it) }
    }
}
