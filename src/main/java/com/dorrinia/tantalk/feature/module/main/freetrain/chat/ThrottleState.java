/*
 * Mutable holder of start and end times, two listener slots and a Handler. All fields are public
 * and are filled in by callers.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat;

import android.os.Handler;
import android.os.Looper;

import app.aicall.BackgroundTask;
import app.aicall.ListenerAdapter;

public final class ThrottleState {
   public long endTime;
   public final Handler handler;
   public BackgroundTask listener;
   public ListenerAdapter secondaryListener;
   public long startTime;

   public ThrottleState() {
      // The Handler is bound to the main looper, so work posted through it runs on the UI thread
      // whichever thread built this object.
      this.handler = new Handler(Looper.getMainLooper());
   }
}
