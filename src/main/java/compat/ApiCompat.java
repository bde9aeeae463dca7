/*
 * Static one-call helpers over platform objects: they null out BitmapFactory.Options color fields,
 * fetch or build a high-importance notification channel under one fixed id, read a sticky
 * broadcast, and build a MethodHandle that skips virtual dispatch. The helpers share no state and
 * may be called in any order.
 */
package compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;

import app.api.ApiService;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;

public abstract class ApiCompat {
    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    /**
     * Uses the same literal id as createAvailabilityChannel, so the two must stay identical or
     * this lookup returns null for the channel that method builds.
     */
    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createAvailabilityChannel(String channelName) {
        return new NotificationChannel("com.google.android.gms.availability", channelName, NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * With a null receiver nothing is registered; the call only returns the latest sticky
     * broadcast matching the filter, or null when there is none.
     */
    public static Intent registerReceiverCompat(Context context, IntentFilter intentFilter) {
        return context.registerReceiver(null, intentFilter, Context.RECEIVER_EXPORTED);
    }

    /**
     * unreflectSpecial binds the call to ApiService as the special caller, so the handle runs that
     * exact implementation the way a super call would; the lookup needs private access to
     * ApiService or IllegalAccessException is thrown.
     */
    public static MethodHandle unreflectSuper(MethodHandles.Lookup lookup, Method method) throws IllegalAccessException {
        return lookup.unreflectSpecial(method, ApiService.class);
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void clearColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }
}
