/*
 * Checks that AppSettings values outlive a restart: values set on the shared instance are read
 * back by a newly built AppSettings after MMKV is initialized again. It also checks the defaults a
 * fresh state gives. setUp calls AppState.fresh() before each test, so neither test sees what the
 * other stored.
 */
package com.dorrinia.tantalk.app

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.settings.AppSettings
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.model.NightMode
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppSettingsTest {

    @Before
    fun setUp() = AppState.fresh()

    @Test
    fun valuesSurviveARestartOfTheApp() {
        val settings = AppSettings.instance
        settings.token = "t-1"
        settings.isAgreePolicy = true
        settings.cumulativeDays = 7
        settings.host = "http://127.0.0.1:9/"

        // A new process opens the stores anew from their files.
        MMKV.initialize(ApplicationProvider.getApplicationContext<Context>())
        // A second object rather than AppSettings.instance, so the four values can only come from
        // storage and not from the first object's fields.
        val again = AppSettings()
        assertEquals("t-1", again.token)
        assertTrue(again.isAgreePolicy)
        assertEquals(7, again.cumulativeDays)
        assertEquals("http://127.0.0.1:9/", again.host)
    }

    @Test
    fun defaultsBeforeAnythingIsStored() {
        val settings = AppSettings.instance
        assertEquals("https://app.example", settings.host)
        assertEquals(1, settings.cumulativeDays)
        assertEquals(NightMode.System, settings.getNightMode())
        assertEquals(null, settings.getUser())
    }
}
