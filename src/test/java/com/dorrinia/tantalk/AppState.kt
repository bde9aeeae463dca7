package com.dorrinia.tantalk

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.settings.AppSettings
import app.settings.AppSettingsHolder
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.model.LoginRegisterBody
import com.dorrinia.tantalk.model.SendLoginVerifyCodeBody
import com.dorrinia.tantalk.stub.BackendStub
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric keeps the app's static state from one test to the next in a sandbox, while each test
 * gets a new files folder: each test opens the stores anew there, as a fresh install does.
 */
object AppState {
    fun fresh() {
        // utilcode keeps the first test's Application in a static; the new one is handed over as
        // its provider does on a real start.
        Utils.init(ApplicationProvider.getApplicationContext<Application>())
        MMKV.initialize(ApplicationProvider.getApplicationContext<Context>())
        AppSettingsHolder.mmkv = MMKV.defaultMMKV()
        AppSettings.localReset()
    }

    /** A fresh store, and the backend stand-in running with the app's host setting pointed at it. */
    fun withBackend(): BackendStub {
        fresh()
        return BackendStub.start(0).also { AppSettings.instance.host = it.baseUrl() }
    }

    /** Logs in on the stand-in with the code it texts to phone, and keeps the token as the app does. */
    fun logIn(backend: BackendStub, phone: String) = runBlocking {
        val api = c_2.s()
        api.sendLoginVerifyCode(SendLoginVerifyCodeBody(phone))
        AppSettings.instance.token = api.login(LoginRegisterBody(phone, verifyCode = backend.lastCode(phone))).data.tokenObject!!.token
    }

    /**
     * Waits until the stand-in has had no request for 300 ms and the main looper has handled the answers
     * (a profile refresh answered late stores the user again).
     */
    fun settle(backend: BackendStub) =
        waitFor { backend.requestCount().let { n -> Thread.sleep(300); shadowOf(Looper.getMainLooper()).idle(); n == backend.requestCount() } }

    /** Runs the main looper until done() holds (requests to the stand-in answer on other threads), at most 10 s. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
