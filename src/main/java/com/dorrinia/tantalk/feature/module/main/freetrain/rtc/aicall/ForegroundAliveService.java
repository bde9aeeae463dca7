/*
 * Keeps the app running as a foreground service during an AI call. On Android O and later,
 * onCreate first registers a silent, low-importance notification channel, then calls
 * startForeground with the notification built by createNotification. That notification shows the
 * app icon and reopens the in-call activity when tapped. The channel ID here and the channel ID
 * passed to the builder are both the class's simple name, so they must stay equal for the
 * notification to use this channel.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.rtc.aicall;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.dorrinia.tantalk.R;

public class ForegroundAliveService extends Service {
    /**
     * Builds the ongoing notification, and is called from onCreate after the channel has been
     * registered.
     */
    public final Notification createNotification() {
        Drawable drawable = null;
        Bitmap bitmap = null;
        PackageManager packageManager = this.getPackageManager();
        try {
            drawable = packageManager.getApplicationIcon(getPackageName());
        } catch (PackageManager.NameNotFoundException e) {
        }
        // A bitmap drawable is used as it is, while any other icon type is drawn onto a new ARGB
        // bitmap at its intrinsic size.
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();

            // A drawable with no intrinsic size reports -1, and createBitmap rejects sizes of zero
            // or less, so such a side falls back to 1 pixel; for example, -1 by 48 becomes 1 by
            // 48.
            bitmap = Bitmap.createBitmap(
                    // 确保宽度和高度不为0
                    intrinsicWidth > 0 ? intrinsicWidth : 1,
                    intrinsicHeight > 0 ? intrinsicHeight : 1,
                    Bitmap.Config.ARGB_8888
            );
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }

        Intent intent = new Intent(this, com.aliyun.auikits.aicall.AUIAICallInCallActivity.class);
        // CLEAR_TOP together with SINGLE_TOP brings an existing in-call activity to the front and
        // hands it the intent, instead of stacking a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Android 12 and later require every PendingIntent to state its mutability explicitly.
        int flag = PendingIntent.FLAG_IMMUTABLE;
        PendingIntent pi = PendingIntent.getActivity(this, 0, intent, flag);

        return new NotificationCompat.Builder(this, ForegroundAliveService.class.getSimpleName())
                .setContentTitle(getResources().getString(R.string.entry_title))
                .setContentText(getResources().getString(R.string.foreground_service_tips))
                .setSmallIcon(R.drawable.aui_ic_resume_call)
                .setLargeIcon(bitmap)
                .setContentIntent(pi)
                .build();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Notification channels exist only from Android O, and on older versions
        // NotificationCompat ignores the channel ID given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    ForegroundAliveService.class.getSimpleName(),
                    getResources().getString(R.string.entry_title), NotificationManager.IMPORTANCE_LOW);
            // 为该渠道设置声音
            if (channel != null) {
                channel.setSound(null, null);
            }
            // No sound, an empty vibration pattern and low importance together keep the call
            // notification quiet.
            channel.setVibrationPattern(new long[0]);
            channel.setLightColor(Color.GRAY);
            channel.setBypassDnd(true);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        // Android 14 and later take a foreground service type in startForeground, so special use
        // is passed there, while older versions use the two-argument form.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // Notification ID 1 names this notification, so a later post with the same ID replaces
            // it instead of adding a second one.
            startForeground(1, createNotification());
        } else {
            startForeground(1, createNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, possibly with a
        // null intent, which is harmless here because start commands carry no data.
        return START_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and can only be started.
        return null;
    }
}
