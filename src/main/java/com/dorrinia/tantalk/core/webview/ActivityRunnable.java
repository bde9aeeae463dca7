package com.dorrinia.tantalk.core.webview;

import android.os.Handler;
import android.os.Looper;

import e9.a_2;

public final class ActivityRunnable implements Runnable {
    public final int mode;
    public final a_2 action;

    public ActivityRunnable(int mode, a_2 action) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final void run() {
        a_2 action = this.action;
        switch (this.mode) {
            case 0:
                // Runs the action on the main thread
                new Handler(Looper.getMainLooper()).post(new ActivityRunnable(1, action));
                return;
            default:
                action.invoke();
                return;
        }
    }
}
