package com.dorrinia.tantalk.feature.module.main.mine.personal

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.view.View
import app.settings.AppSettings
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.Screen
import com.dorrinia.tantalk.feature.module.main.mine.MineTab
import com.dorrinia.tantalk.feature.module.main.mine.name.NameActivity
import com.dorrinia.tantalk.stub.BackendStub
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL

/** Mine tab -> user card -> personal data: a new avatar (picked, cropped, uploaded) and a new name. */
@RunWith(RobolectricTestRunner::class)
class PersonalTest {
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = AppState.withBackend()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aPickedAvatarIsUploadedAndANewNameShowsOnTheMineTab() {
        val mine = MineTab.open(backend, "13800000021")
        val personal = MineTab.next<PersonalActivity>(mine.requireActivity(), mine.binding.cvUser)
        assertTrue(Screen.texts().contains("User 0021"))

        // The gallery answers with an image; the crop screen (uCrop stand-in) hands back its copy.
        personal.findViewById<View>(R.id.b).performClick()
        val pick = shadowOf(personal).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val image = byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10) + ByteArray(64) { it.toByte() }
        val picked = File(personal.cacheDir, "picked.png").apply { writeBytes(image) }
        shadowOf(personal).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val cropRequest = shadowOf(personal).nextStartedActivityForResult
        // Robolectric's content resolver serves the picked file and the crop's output file.
        val output = cropRequest.intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        shadowOf(personal.contentResolver).registerInputStream(Uri.fromFile(picked), picked.inputStream())
        shadowOf(personal.contentResolver).registerOutputStream(output, File(output.path!!).outputStream())
        val crop = Robolectric.buildActivity(UCropActivity::class.java, cropRequest.intent).setup().get()
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        shadowOf(personal).receiveResult(cropRequest.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)

        // the server's profile holds the upload (the local copy may be refreshed from the server meanwhile)
        val avatar = { runBlocking { c_2.s().getUserProfile().data.userProfile.avatar } }
        AppState.waitFor { avatar().isNotEmpty() }
        val url = avatar()
        assertTrue(url, url.startsWith(backend.baseUrl()))
        assertArrayEquals(image, URL(url).readBytes())

        // The name row opens the name screen; back on the Mine tab the new name shows.
        val name = MineTab.next<NameActivity>(personal, personal.findViewById(R.id.h))
        name.findViewById<EditText>(R.id.b).setText("Ann")
        name.findViewById<View>(R.id.right_text).performClick()
        AppState.waitFor { name.isFinishing }
        MineTab.main.pause().resume()
        AppState.waitFor { mine.binding.tvUserName.text.toString() == "Ann" }
        assertEquals("Ann", mine.binding.tvUserName.text.toString())
        // the resumed tab's profile refresh brings the server's avatar into the local copy
        AppState.waitFor { AppSettings.instance.getUser()?.avatar == url }
        assertEquals(url, AppSettings.instance.getUser()!!.avatar)
    }
}
