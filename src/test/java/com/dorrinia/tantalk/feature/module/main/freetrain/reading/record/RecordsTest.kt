/*
 * A Robolectric test, run on a tall w411dp-h2000dp screen, covers the recordings list under the
 * daily sentence. One user publishes a take through the backend, a second user logs in and likes
 * it, and the result is checked on screen and through getPublicSentenceRecords. The helpers find
 * the tab fragment that is both resumed and shown and read its rv_record rows. Rows are told apart
 * from other children by their thumb-up view. The list only changes on screen after
 * refreshRecords, so the test reloads it before reading the liker's name.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.record

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.settings.AppSettings
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.Screen
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.Reading
import com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading.AmReadingActivity
import com.dorrinia.tantalk.feature.module.main.mine.MineTab
import com.dorrinia.tantalk.stub.BackendStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.time.LocalDate

/** The recordings under the daily sentence (all, mine, liked) and liking one. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class RecordsTest {
    /**
     * Assigned in setUp before each test and stopped in tearDown.
     */
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = AppState.withBackend()
    }

    @After
    fun tearDown() = backend.stop()

    /**
     * The adapter keeps every tab's fragment, so only the one that is resumed and shown counts.
     * The result is null while no tab qualifies.
     */
    private fun list(activity: AmReadingActivity): RecyclerView? =
        activity.pagerAdapter.getFragments().firstOrNull { it.isResumed && it.view?.isShown == true }
            ?.view?.findViewById(R.id.rv_record)

    private fun rows(activity: AmReadingActivity): List<View> {
        val rv = list(activity) ?: return emptyList()
        // Keeps only children with iv_thumb_up, so the footer and other non-row views are dropped.
        return (0 until rv.childCount).map { rv.getChildAt(it) }.filter { it.findViewById<View>(R.id.iv_thumb_up) != null }
    }

    @Test
    fun anotherUsersRecordingShowsUnderAllAndLikingItCountsAndListsItUnderLiked() {
        val day = LocalDate.now()
        // publishAs returns the new record's id, which the liked list must contain later.
        val recordId = Reading.publishAs(backend, "13800000171", day)
        AppState.logIn(backend, "13800000172")
        // The viewer's profile is fetched and stored in AppSettings before the screen opens.
        AppSettings.instance.setUser(runBlocking { c_2.s().getUserProfile().data.userProfile })
        val activity = Reading.open().get()

        AppState.waitFor { rows(activity).isNotEmpty() }
        // single() fails unless exactly one row is laid out.
        val row = rows(activity).single()
        assertEquals("User 0171", row.findViewById<TextView>(R.id.tv_name).text.toString())
        // The list's footer shows its end alone, not its loading and failure words too.
        val footer = listOf(R.string.label_loading, R.string.label_fail_to_load_please_try_again, R.string.label_load_record_finished_tips).map(activity::getString)
        // Of the three footer strings, only the last one, the end of the list, may be on screen.
        assertEquals(footer.takeLast(1), Screen.texts().filter { it in footer })
        MineTab.tap(row.findViewById(R.id.iv_thumb_up))
        // Rebuilt on every call, so each check queries the backend afresh. The sentence id is "s"
        // followed by the date with its dashes removed.
        val liked = { runBlocking { c_2.s().getPublicSentenceRecords("s" + day.toString().replace("-", ""), 1, 10, 0, null, 0).data } }
        AppState.waitFor { liked().total == 1 }
        assertEquals(recordId, liked().sentenceRecords.single().recordId)
        assertEquals(1, liked().sentenceRecords.single().thumbsUpNum)
        // The row shows the new like once the list is reloaded (as the tab's reselection does).
        activity.refreshRecords()
        val names = { rows(activity).single().findViewById<View>(R.id.interaction_view).findViewById<TextView>(R.id.tv_thumbs_users).text.toString() }
        AppState.waitFor { names() == "User 0172" }
        assertEquals("User 0172", names())

        // Mine: this user has published nothing; Liked: the one just liked.
        MineTab.tap(activity.binding.tabLayoutReading.getTabAt(1)!!.view)
        // Also requires the fragment at index 1 to be resumed, so the empty list belongs to Mine
        // and not to the previous tab.
        AppState.waitFor { list(activity) != null && activity.pagerAdapter.getFragments()[1].isResumed }
        assertTrue(rows(activity).isEmpty())
        MineTab.tap(activity.binding.tabLayoutReading.getTabAt(2)!!.view)
        AppState.waitFor { rows(activity).isNotEmpty() }
        assertEquals("User 0171", rows(activity).single().findViewById<TextView>(R.id.tv_name).text.toString())
        Screen.write(File("target/screens/reading/liked"))

        // Unliking takes it back.
        MineTab.tap(rows(activity).single().findViewById(R.id.iv_thumb_up))
        // Unliking the row leaves nothing in the liked query.
        AppState.waitFor { liked().total == 0 }
        assertEquals(0, liked().total)
    }
}
