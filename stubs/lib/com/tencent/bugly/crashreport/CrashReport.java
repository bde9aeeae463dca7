// Stand-in for the Bugly crash reporter (its real AAR needs native code): nothing is sent anywhere;
// caught exceptions are logged.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public final class CrashReport {
    private static final String TAG = "CrashReport";

    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Log.i(TAG, "crash reporting stand-in, app " + appId);
    }

    public static void setUserId(Context context, String userId) {
        Log.i(TAG, "user " + userId);
    }

    public static void postCatchedException(Throwable thr) {
        Log.w(TAG, "caught exception", thr);
    }
}
