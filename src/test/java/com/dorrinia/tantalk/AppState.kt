package com.dorrinia.tantalk

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.settings.AppSettings
import app.settings.AppSettingsHolder
import com.dorrinia.tantalk.stub.BackendStub
import com.tencent.mmkv.MMKV

/**
 * Robolectric keeps the app's static state from one test to the next in a sandbox, while each test
 * gets a new files folder: each test opens the stores anew there, as a fresh install does.
 */
object AppState {
    fun fresh() {
        MMKV.initialize(ApplicationProvider.getApplicationContext<Context>())
        AppSettingsHolder.mmkv = MMKV.defaultMMKV()
        AppSettings.localReset()
    }

    /** A fresh store, and the backend stand-in running with the app's host setting pointed at it. */
    fun withBackend(): BackendStub {
        fresh()
        return BackendStub.start(0).also { AppSettings.instance.host = it.baseUrl() }
    }
}
