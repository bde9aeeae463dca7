package com.dorrinia.tantalk

import android.os.Looper
import com.dorrinia.tantalk.feature.module.login.welcome.WelcomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the program: the app boots from its manifest, the backend stand-in runs and the app's host
 * setting points at it, the launcher opens, and what the screen shows goes to target/start/.
 * Run with: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppStart {
    @Test
    fun start() {
        val backend = AppState.withBackend()
        try {
            Robolectric.buildActivity(WelcomeActivity::class.java).setup()
            shadowOf(Looper.getMainLooper()).idle()
            val dir = File("target/start")
            Screen.write(dir)
            println("Screen written to ${dir.absolutePath}:\n" + File(dir, "screen.txt").readText())
        } finally {
            backend.stop()
        }
    }
}
