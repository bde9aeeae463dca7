package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.media3.common.Player
import androidx.media3.session.MediaSessionService
import androidx.test.core.app.ApplicationProvider
import app.settings.AppSettings
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.core.data.database.AppDatabase
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.list.CustomReadListActivity
import com.dorrinia.tantalk.model.CreateDiyPracticeBody
import com.dorrinia.tantalk.stub.BackendStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowNetworkCapabilities

/** Listening to a list, opened from its row on the custom lists screen. */
@RunWith(RobolectricTestRunner::class)
class CustomReadHearTest {
    private lateinit var backend: BackendStub
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    private val services = mutableListOf<ServiceController<*>>()

    @Before
    fun setUp() {
        backend = AppState.withBackend()
        AppState.logIn(backend, "13800000018")
        AppSettings.instance.setUser(runBlocking { c_2.s().getUserProfile().data.userProfile })
        // a device online with validated internet, which the download manager requires
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().apply {
            shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
    }

    @After
    fun tearDown() {
        services.forEach { it.destroy() }
        backend.stop()
    }

    /**
     * Robolectric runs no service by itself: the media session service is created here and its
     * binder handed to the controller's bind call; started services (downloads) are run as started.
     */
    private fun bindSessionService() {
        val controller = Robolectric.buildService(CustomReadHearService::class.java).create()
        services += controller
        val bind = Intent(MediaSessionService.SERVICE_INTERFACE).setClassName(app.packageName, CustomReadHearService::class.java.name)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            bind, ComponentName(app, CustomReadHearService::class.java), controller.get().onBind(bind))
    }

    private var startId = 0
    private var downloads: ServiceController<AudioDownloadService>? = null
    private fun runStartedServices() {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return
            if (intent.component?.className == AudioDownloadService::class.java.name) {
                // one running instance takes every start, as on a device
                val service = downloads ?: Robolectric.buildService(AudioDownloadService::class.java, intent).create()
                    .also { downloads = it; services += it }
                service.withIntent(intent).startCommand(0, ++startId)
            }
        }
    }

    private fun waitFor(done: () -> Boolean) = AppState.waitFor { runStartedServices(); done() }

    private fun openFromList(title: String): ActivityController<CustomReadHearActivity> {
        val list = Robolectric.buildActivity(CustomReadListActivity::class.java,
            Intent(app, CustomReadListActivity::class.java)).setup().visible().get()
        AppState.waitFor { list.listAdapter.items.isNotEmpty() }
        val rv = list.binding.rvList
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        val index = list.listAdapter.items.indexOfFirst { it.title == title }
        rv.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        val started = shadowOf(list).nextStartedActivity
        assertEquals(CustomReadHearActivity::class.java.name, started.component?.className)
        if (services.none { it.get() is CustomReadHearService }) bindSessionService()
        return Robolectric.buildActivity(CustomReadHearActivity::class.java, started).setup().visible()
    }

    /** Waits until the list's audio is fetched and timed and the player holds its sentences. */
    private fun waitForTimeline(hear: CustomReadHearActivity) {
        repeat(3) { waitFor { hear.viewModel.sentenceIds.value != null && hear.mediaController?.mediaItemCount == 2 } }
        assertEquals(2, hear.mediaController?.mediaItemCount)
    }

    private fun durations(id: String) = runBlocking { AppDatabase.getInstance(app).customReadDurationDao.loadSentences(id) }

    @Test
    fun aListPlaysAndItsListeningTimeIsKeptAcrossARestart() {
        val id = runBlocking {
            c_2.s().createDiyPractice(CreateDiyPracticeBody("Airport", "Where is gate five?\nMy flight is late.")).data.practiceCustomList.id
        }
        val first = openFromList("Airport")
        val hear = first.get()
        waitForTimeline(hear)
        // each stand-in sentence is a 1 s WAV: the list lasts 2 s, measured by the player and stored
        assertEquals(2000L, hear.viewModel.sentenceIds.value)
        assertEquals("00:02", hear.binding.v.text.toString())
        assertEquals(listOf(1000L, 1000L), durations(id).map { it.durationMs })

        hear.binding.l.performClick()
        repeat(2) { waitFor { hear.mediaController?.isPlaying == true } }
        val player = hear.mediaController!!
        assertTrue("state ${player.playbackState}, error ${player.playerError}", player.isPlaying)
        assertEquals(1.0f, player.playbackParameters.speed) // the "normal" speed of the settings
        assertEquals(Player.REPEAT_MODE_ALL, player.repeatMode) // the whole list loops
        assertEquals("1.0", hear.binding.y.text.toString())
        println("[hear] playing ${player.isPlaying}, ${player.mediaItemCount} sentences, speed ${player.playbackParameters.speed}, repeat ${player.repeatMode}, length ${hear.binding.v.text}, show type ${hear.binding.x.text}")

        // leave the screen, and open the database anew as after a restart
        hear.onBackPressedDispatcher.onBackPressed()
        first.pause().stop().destroy()
        AppDatabase.INSTANCE?.close()
        AppDatabase.INSTANCE = null

        val again = openFromList("Airport").get()
        waitForTimeline(again)
        // the stored durations give the length again; nothing was measured or stored twice
        assertEquals("00:02", again.binding.v.text.toString())
        assertEquals(2, durations(id).size)
        println("[hear] after a restart: length ${again.binding.v.text}, ${durations(id).size} stored durations")
        again.onBackPressedDispatcher.onBackPressed()
    }
}
