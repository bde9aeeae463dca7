package com.dorrinia.tantalk.feature.module.userguide

import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.Home
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.feature.module.main.MainActivity
import com.dorrinia.tantalk.stub.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** "How to use" on the practice tab opens the user guide: five pages with dots, skip and start. */
@RunWith(RobolectricTestRunner::class)
class UserGuideTest {
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = AppState.withBackend()
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun howToUseOpensTheGuideWhoseLastPageStartsTheApp() {
        val main = Home.open(backend, "13800000036").get()
        AppState.waitFor { main.findViewById<View>(R.id.bt_how_to_use).isShown }
        main.findViewById<View>(R.id.bt_how_to_use).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(UserGuideActivity::class.java.name, intent.component?.className)

        // Turned, the guide is built again with its pages and their pictures.
        val guide = Robolectric.buildActivity(UserGuideActivity::class.java, intent).setup().recreate().get()
        val pager = guide.findViewById<ViewPager2>(R.id.view_pager)
        assertEquals(5, pager.adapter?.itemCount)
        // Idling the main looper lets ViewPager2 attach and resume the first page's fragment, so
        // the single { isResumed } lookup finds exactly one fragment.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(guide.supportFragmentManager.fragments.single { it.isResumed }.view!!.findViewById<ImageView>(R.id.image_view).drawable)
        assertTrue(guide.findViewById<View>(R.id.dots_indicator).isShown)
        assertFalse(guide.findViewById<View>(R.id.bt_start).isShown)
        // Index 4 is the last of the five pages, and false skips the scroll animation so the page
        // changes at once.
        pager.setCurrentItem(4, false)
        Home.text(guide.getString(R.string.label_start))
        // The start button shows only on the last page; the earlier check found it hidden on the
        // first page.
        assertTrue(guide.findViewById<View>(R.id.bt_start).isShown)
        guide.findViewById<View>(R.id.bt_start).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(guide).nextStartedActivity.component?.className)
        assertTrue(guide.isFinishing)
    }
}
