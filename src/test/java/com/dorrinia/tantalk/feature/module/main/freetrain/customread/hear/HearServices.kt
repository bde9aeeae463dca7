package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.media3.session.MediaSessionService
import androidx.test.core.app.ApplicationProvider
import com.dorrinia.tantalk.AppState
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/**
 * The listen screen's services under Robolectric, which runs none by itself: the media session
 * service is created and its binder handed to the controller's bind call; started services
 * (downloads) run as started, one instance taking every start as on a device.
 */
class HearServices {
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    private val services = mutableListOf<ServiceController<*>>()
    private var startId = 0
    private var downloads: ServiceController<AudioDownloadService>? = null

    /** A device online with validated internet, which the download manager requires. */
    fun goOnline() {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().apply {
            shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
    }

    fun bindSessionService() {
        if (services.any { it.get() is CustomReadHearService }) return
        val controller = Robolectric.buildService(CustomReadHearService::class.java).create()
        services += controller
        val bind = Intent(MediaSessionService.SERVICE_INTERFACE).setClassName(app.packageName, CustomReadHearService::class.java.name)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            bind, ComponentName(app, CustomReadHearService::class.java), controller.get().onBind(bind))
    }

    private fun runStartedServices() {
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: return
            if (intent.component?.className == AudioDownloadService::class.java.name) {
                val service = downloads ?: Robolectric.buildService(AudioDownloadService::class.java, intent).create()
                    .also { downloads = it; services += it }
                service.withIntent(intent).startCommand(0, ++startId)
            }
        }
    }

    /** AppState.waitFor, running started services and letting the player's clock (the main looper's time) move. */
    fun waitFor(done: () -> Boolean) = AppState.waitFor {
        runStartedServices()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        done()
    }

    fun destroy() = services.forEach { it.destroy() }
}
