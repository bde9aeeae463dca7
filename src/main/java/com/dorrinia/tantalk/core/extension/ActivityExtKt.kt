/*
 * Adds or clears the window's keep-screen-on flag, which stays set until releaseKeepScreenOn runs.
 */
package com.dorrinia.tantalk.core.extension

import android.app.Activity
import android.view.WindowManager

fun Activity.releaseKeepScreenOn() {
    window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}
fun Activity.keepScreenOn() {
    window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}
