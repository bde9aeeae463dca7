package com.dorrinia.tantalk.core.widget

import android.os.Looper
import app.aicall.TaggedHandler

/**
 * Runs the looper of a [WXVoiceButton]'s bar animation; the button's handler lives on this thread.
 */
class AudioTimerThread(private val button: WXVoiceButton) : Runnable {
    override fun run() {
        Looper.prepare()
        button.handler = TaggedHandler(button, Looper.myLooper())
        Looper.loop()
    }
}
