package com.dorrinia.tantalk

import android.os.Looper
import android.view.View
import android.widget.EditText
import com.dorrinia.tantalk.feature.module.login.LoginActivity
import com.dorrinia.tantalk.feature.module.login.welcome.WelcomeActivity
import com.dorrinia.tantalk.feature.module.main.MainActivity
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
 * setting points at it, and the launcher opens. As a first-time user does, it then accepts the
 * agreement and logs in with the code the stand-in texts. What the screen shows at the start and
 * on the main screen goes to target/start/ and target/start/main/.
 * Run with: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppStart {
    private val phone = "13800000000"

    @Test
    fun start() {
        val backend = AppState.withBackend()
        try {
            val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup()
            shadowOf(Looper.getMainLooper()).idle()
            write(File("target/start"))

            Screen.roots().firstNotNullOf { it.findViewById<View>(R.id.bt_agree) }.performClick()
            val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(welcome.get()).nextStartedActivity).setup()
            welcome.destroy()
            login.get().findViewById<EditText>(R.id.et_phone).setText(phone)
            login.get().findViewById<View>(R.id.tv_code_verify).performClick()
            AppState.waitFor { backend.lastCode(phone) != null }
            login.get().findViewById<EditText>(R.id.et_auth_code).setText(backend.lastCode(phone))
            shadowOf(Looper.getMainLooper()).idle()
            login.get().findViewById<View>(R.id.bt_login_submit).performClick()
            AppState.waitFor { shadowOf(login.get()).peekNextStartedActivity() != null }
            Robolectric.buildActivity(MainActivity::class.java, shadowOf(login.get()).nextStartedActivity).setup()
            login.destroy()
            // The main screen's first requests answer within a few seconds.
            val settled = System.currentTimeMillis() + 3000
            AppState.waitFor { System.currentTimeMillis() > settled }
            write(File("target/start/main"))
        } finally {
            backend.stop()
        }
    }

    private fun write(dir: File) {
        Screen.write(dir)
        println("Screen written to ${dir.absolutePath}:\n" + File(dir, "screen.txt").readText())
    }
}
