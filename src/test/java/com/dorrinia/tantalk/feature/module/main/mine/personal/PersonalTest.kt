package com.dorrinia.tantalk.feature.module.main.mine.personal

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL
import java.util.Random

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
        // A 1400 x 1000 photo-like picture (noise, so it does not pack small as a PNG).
        val random = Random(7)
        val photo = Bitmap.createBitmap(IntArray(1400 * 1000) { random.nextInt() or (0xFF shl 24) }, 1400, 1000, Bitmap.Config.ARGB_8888)
        val picked = File(personal.cacheDir, "picked.png")
        picked.outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }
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
        // The upload is the compressed picture: a JPEG, halved until its longer side fits 1280 pixels.
        val uploaded = URL(url).readBytes()
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), uploaded.take(2))
        assertTrue("${uploaded.size} of ${picked.length()}", uploaded.size < picked.length())
        val size = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(uploaded, 0, uploaded.size, size)
        assertEquals(700 to 500, size.outWidth to size.outHeight)
        // The loading dialog of the upload closes when the upload ends.
        AppState.waitFor { personal.loadingDialog?.isShowing != true }
        assertFalse(personal.loadingDialog?.isShowing == true)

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
