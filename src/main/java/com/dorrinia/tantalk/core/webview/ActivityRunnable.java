/*
 * Runnable that runs a Kotlin function, either directly or by posting it to the main thread,
 * depending on mode.
 */
package com.dorrinia.tantalk.core.webview;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;

public final class ActivityRunnable implements Runnable {
    public final int mode;
    public final Function0<?> action;

    public ActivityRunnable(int mode, Function0<?> action) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final void run() {
        Function0<?> action = this.action;
        switch (this.mode) {
            // Mode 0 never invokes the action itself: it posts a mode-1 copy, so the action runs
            // later, even when the caller is already on the main thread.
            case 0:
                // Runs the action on the main thread
                new Handler(Looper.getMainLooper()).post(new ActivityRunnable(1, action));
                return;
            default:
                // Any mode other than 0 invokes the action at once, on whatever thread runs this.
                action.invoke();
                return;
        }
    }
}
