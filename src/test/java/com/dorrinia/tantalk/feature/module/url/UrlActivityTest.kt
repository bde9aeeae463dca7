package com.dorrinia.tantalk.feature.module.url

import android.net.Uri
import android.os.Looper
import android.view.View
import app.settings.AppSettings
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.Screen
import com.dorrinia.tantalk.core.webview.WebViewHost
import com.dorrinia.tantalk.feature.module.main.mine.MineTab
import com.dorrinia.tantalk.feature.module.main.mine.about.AboutActivity
import com.dorrinia.tantalk.stub.BackendStub
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

/**
 * The about screen's terms and privacy rows open UrlActivity on the page; the page is read from the
 * stand-in (which serves the page URL's path), and its bridge calls are answered by the screen.
 */
@RunWith(RobolectricTestRunner::class)
class UrlActivityTest {
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = AppState.withBackend()
        AppState.logIn(backend, "13800000051")
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun aboutLinksOpenThePageAndTheBridgeAnswersItsCalls() {
        for ((row, title) in listOf(1 to "Terms of service", 2 to "Privacy policy")) {
            val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
            MineTab.tap(if (row == 1) about.binding.g else about.binding.e)
            val intent = shadowOf(about).nextStartedActivity
            assertEquals(UrlActivity::class.java.name, intent.component?.className)

            val page = Robolectric.buildActivity(UrlActivity::class.java, intent).setup().get()
            val web = page.getWebView()
            val loaded = shadowOf(web).lastLoadedUrl
            assertEquals(intent.getStringExtra("pageUrl"), loaded)
            // The top bar with its back button, and the progress bar while the page loads.
            assertEquals(View.VISIBLE, page.binding.e.visibility)
            assertEquals(View.VISIBLE, page.binding.d.visibility)

            // The stand-in answers the page's path; its script's bridge calls go to "Memo".
            val html = URL(backend.baseUrl() + "api/v1" + Uri.parse(loaded).path).readText()
            assertTrue(html, html.contains("<h1>$title</h1>"))
            val bridge = shadowOf(web).getJavascriptInterface("Memo") as WebViewHost
            val calls = JsonParser.parseString(html.substringAfter("var BRIDGE_CALLS=").substringBefore(";\n")).asJsonArray
            val answers = calls.map { JsonParser.parseString(bridge.postMessage(it.toString())).asJsonObject }
            answers.forEach { assertTrue(it.toString(), it.get("ok").asBoolean) }
            assertEquals("android", answers[0].getAsJsonObject("data").get("os").asString)
            assertEquals(AppSettings.instance.token, answers[1].getAsJsonObject("data").get("token").asString)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(title, page.binding.g.text.toString())
            // The page's toast shows its text (utilcode's toast view holds it).
            assertEquals("$title is up to date.", Screen.toast())
            // The page's nav buttons: Share on the top bar, the rest under its more item.
            val menu = page.binding.e.menu
            assertEquals(listOf("Share", page.getString(com.dorrinia.tantalk.R.string.label_more)),
                (0 until menu.size()).map { menu.getItem(it).title.toString() })
            menu.getItem(0).actionView!!.performClick()
            assertEquals("javascript:onNav(\"share\")", shadowOf(web).lastEvaluatedJavascript)

            // The page finishes loading: the progress bar hides.
            shadowOf(web).webViewClient.onPageFinished(web, loaded)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(page.binding.d.visibility != View.VISIBLE)

            // An unknown method is refused; "finish" closes the screen.
            val refused = JsonParser.parseString(bridge.postMessage("""{"module":"common","method":"nope","params":{}}""")).asJsonObject
            assertTrue(refused.toString(), refused.get("ok")?.asBoolean != true)
            bridge.postMessage("""{"module":"common","method":"finish","params":{}}""")
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(page.isFinishing)
        }
    }
}
