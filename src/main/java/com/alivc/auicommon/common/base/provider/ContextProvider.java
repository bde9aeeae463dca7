/*
 * Captures an application Context when the app starts by acting as a content provider that serves
 * no data. onCreate passes the provider's context to attachBaseContextForHandler, which writes it
 * into f_2.c only while that field is still null. Every query, insert, update, delete and getType
 * call does nothing and returns null or 0.
 */
package com.alivc.auicommon.common.base.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.slf4j.helpers.f_2;

import logging.LogLevel;
import logging.LogSettings;
import logging.Logger;

public class ContextProvider  extends ContentProvider {


    @Override
    public final boolean onCreate() {
        Context context = getContext();
        // The null check is repeated inside attachBaseContextForHandler; a null context from
        // getContext leaves f_2.c untouched.
        if (f_2.c == null && context != null) {
            attachBaseContextForHandler(context);
        }
        // Returning true reports a successful start even when nothing was stored.
        return true;
    }

    @Nullable
    @Override
    public final Cursor query(@NonNull Uri uri, @Nullable String[] strings, @Nullable String s, @Nullable String[] strings1, @Nullable String s1) {
        return null;
    }

    @Nullable
    @Override
    public final String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public final Uri insert(@NonNull Uri uri, @Nullable ContentValues contentValues) {
        return null;
    }

    @Override
    public final int delete(@NonNull Uri uri, @Nullable String s, @Nullable String[] strings) {
        return 0;
    }

    @Override
    public final int update(@NonNull Uri uri, @Nullable ContentValues contentValues, @Nullable String s, @Nullable String[] strings) {
        return 0;
    }

    private void attachBaseContextForHandler(Context base) {
        Context source = base;
        if (f_2.c == null) {
            // The application context is tried first; the passed context is used only when
            // getApplicationContext returns null.
            Context[] candidates = {source.getApplicationContext(), source};
            int count = 2;
            Context context = null;
            for (int i = 0; i < count; i++) {
                context = candidates[i];
                if (context != null) {
                    break;
                }
            }
            f_2.c = context;
            // Remainder of an info log call that only runs when logging is enabled
            LogSettings settings = Logger.settings;
            LogLevel level = LogLevel.INFO;
            // f_2.c is already assigned at this point, so returning early when logging is disabled
            // only skips the log.
            if (!settings.enabled) {
                return;
            }
            level.ordinal();
        }
    }
}
