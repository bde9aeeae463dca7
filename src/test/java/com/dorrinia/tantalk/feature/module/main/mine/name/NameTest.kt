package com.dorrinia.tantalk.feature.module.main.mine.name

import android.os.Looper
import android.widget.EditText
import app.settings.AppSettings
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.model.LoginRegisterBody
import com.dorrinia.tantalk.model.SendLoginVerifyCodeBody
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Changing the nickname: the screen sends it to the backend stand-in and keeps it in the local user. */
@RunWith(RobolectricTestRunner::class)
class NameTest {
    @Test
    fun savingANewNameUpdatesTheProfileAndClosesTheScreen() {
        val backend = AppState.withBackend()
        try {
            val phone = "13800000002"
            runBlocking {
                val api = c_2.s()
                api.sendLoginVerifyCode(SendLoginVerifyCodeBody(phone))
                val login = api.login(LoginRegisterBody(phone, verifyCode = backend.lastCode(phone)))
                AppSettings.instance.token = login.data.tokenObject!!.token
                AppSettings.instance.setUser(api.getUserProfile().data.userProfile)
            }
            val activity = Robolectric.buildActivity(NameActivity::class.java).setup().get()
            activity.findViewById<EditText>(R.id.b).setText("Ann")
            activity.findViewById<android.view.View>(R.id.right_text).performClick()
            val end = System.currentTimeMillis() + 5000
            while (!activity.isFinishing && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertTrue(activity.isFinishing)
            assertEquals("Ann", AppSettings.instance.getUser()?.name)
            assertEquals("Ann", runBlocking { c_2.s().getUserProfile().data.userProfile.name })
        } finally {
            backend.stop()
        }
    }
}
