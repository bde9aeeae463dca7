package com.dorrinia.tantalk.feature.module.url

import android.net.Uri
import android.os.Looper
import com.alipay.sdk.app.PayTask
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.Screen
import com.dorrinia.tantalk.core.webview.WebViewHost
import com.dorrinia.tantalk.feature.module.main.MainActivity
import com.dorrinia.tantalk.feature.module.main.mine.MineFragment
import com.dorrinia.tantalk.stub.BackendStub
import com.dorrinia.tantalk.stub.WebRoutes
import com.google.gson.JsonParser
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
import java.net.URL

/**
 * The mine tab's plus button opens the subscription page; its buy button asks the bridge to pay:
 * the app fetches the goods, makes an Alipay order at the stand-in and pays through the Alipay
 * stand-in, which answers unpaid, so the page hears "failed" and the server keeps the user free.
 * Its WeChat button makes a WeChat order; with no WeChat app the SDK sends nothing and the page hears
 * "canceled".
 */
@RunWith(RobolectricTestRunner::class)
class PurchaseTest {
    private lateinit var backend: BackendStub

    @Before
    fun setUp() {
        backend = AppState.withBackend()
        AppState.logIn(backend, "13800000053")
    }

    @After
    fun tearDown() {
        PayTask.answerPaid(false)
        backend.stop()
    }

    /** Opens the subscription page from the mine tab and taps the buy button of call; returns what the page heard. */
    private fun buy(call: String = "BUY_CALL"): String {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.binding.page.viewPager.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        mine.binding.btPlusState.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(UrlActivity::class.java.name, intent.component?.className)

        val page = Robolectric.buildActivity(UrlActivity::class.java, intent).setup().get()
        val web = page.getWebView()
        val loaded = shadowOf(web).lastLoadedUrl
        val html = URL(backend.baseUrl() + "api/v1" + Uri.parse(loaded).path).readText()
        val buy = html.substringAfter("var $call=").substringBefore(";\n")
        val bridge = shadowOf(web).getJavascriptInterface("Memo") as WebViewHost
        val answer = JsonParser.parseString(bridge.postMessage(buy)).asJsonObject
        assertTrue(answer.toString(), answer.get("ok").asBoolean)

        AppState.waitFor { shadowOf(web).lastEvaluatedJavascript?.contains("onPaid") == true }
        return shadowOf(web).lastEvaluatedJavascript
    }

    private fun isPlus() = runBlocking { c_2.s().getUserProfile().data.plus.isPlus }

    @Test
    fun unpaidPurchaseLeavesTheUserFree() {
        assertEquals("javascript:onPaid('{\"status\":\"failed\"}')", buy())
        assertEquals(listOf("order1 ALIPAY plus_month"), WebRoutes.orders(backend))
        assertFalse(isPlus())
    }

    @Test
    fun weChatPurchaseWithoutWeChatLeavesTheUserFree() {
        assertEquals("javascript:onPaid('{\"status\":\"canceled\"}')", buy("BUY_WX_CALL"))
        assertEquals(listOf("order1 WXPAY plus_month"), WebRoutes.orders(backend))
        assertEquals("WeChat is not installed", Screen.toast())
        assertFalse(isPlus())
    }

    @Test
    fun paidPurchaseMakesTheUserPlusOnceTheServerHearsOfIt() {
        PayTask.answerPaid(true)
        assertEquals("javascript:onPaid('{\"status\":\"success\"}')", buy())
        // Plus comes from the server's profile, only after the pay service's notice of the order.
        assertFalse(isPlus())
        WebRoutes.alipayNotify(backend, "order1")
        assertTrue(isPlus())
    }
}
