package com.dorrinia.tantalk.core.router

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.feature.module.main.MainActivity
import com.dorrinia.tantalk.stub.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Links of the tantalk://apppage scheme reach DeepLinkActivity through the manifest; it opens the
 * page the link names from the route table, the main screen when no page is named, and closes.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = AppState.withBackend()
        AppState.logIn(backend, "13800000052")
    }

    @After
    fun tearDown() = backend.stop()

    private fun open(link: String): DeepLinkActivity {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        // The manifest's filter sends the link to DeepLinkActivity.
        val resolved = context.packageManager.queryIntentActivities(intent, 0).map { it.activityInfo.name }
        assertEquals(listOf(DeepLinkActivity::class.java.name), resolved)
        return Robolectric.buildActivity(DeepLinkActivity::class.java, intent).setup().get()
    }

    @Test
    fun linkWithoutPageOpensTheMainScreen() {
        val link = open("tantalk://apppage")
        assertEquals(MainActivity::class.java.name, shadowOf(link).nextStartedActivity.component?.className)
        assertTrue(link.isFinishing)
        // The main screen opens from that link for the logged-in user.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(!main.isFinishing)
    }

    @Test
    fun linkToAnUnknownPageOpensNothing() {
        val link = open("tantalk://apppage?page=nosuchpage&id=3")
        assertNull(shadowOf(link).nextStartedActivity)
        assertTrue(link.isFinishing)
    }
}
