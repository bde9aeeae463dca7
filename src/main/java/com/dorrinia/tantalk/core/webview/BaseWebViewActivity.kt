/*
 * A base activity that hosts a WebView, built in initParams, which loads the subclass's url under
 * a toolbar with a progress bar. While the activity is started, the page can call native code
 * through a "Memo" JavaScript interface, added in onResume and removed in onStop. Native code
 * answers by calling a named global JS function through invokeJsCallback. A payment result reaches
 * the activity either as a sticky EventBus event or through onResume. Whichever of these runs
 * first while waitingForPay is set clears it, so each payment is reported once. Back presses go
 * through backPressHandler, and file-chooser results go through onActivityResult to
 * filePathCallback.
 */
package com.dorrinia.tantalk.core.webview

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.viewbinding.ViewBinding
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseApplication
import com.dorrinia.tantalk.core.base.BaseVBActivity
import com.dorrinia.tantalk.databinding.ActivityWebViewBinding
import com.dorrinia.tantalk.model.BindDeviceResult
import com.dorrinia.tantalk.model.GoodsInfo
import com.dorrinia.tantalk.model.MessageEvent
import com.dorrinia.tantalk.model.MessageType
import com.dorrinia.tantalk.model.NetworkException
import com.dorrinia.tantalk.model.PayResult
import com.dorrinia.tantalk.model.PayStatus
import com.dorrinia.tantalk.model.WXPayResult
import com.dorrinia.tantalk.model.WxOrder
import com.dorrinia.tantalk.model.parseNetworkException
import java.lang.ref.WeakReference
import app.media.DeviceInfo2
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

abstract class BaseWebViewActivity : BaseVBActivity<ActivityWebViewBinding>(), Finishable {
    /**
     * Inflated lazily, and createBinding returns this same instance, so the base class and this
     * class share one view tree.
     */
    val binding: ActivityWebViewBinding by lazy { ActivityWebViewBinding.inflate(layoutInflater) }

    /**
     * Set to null after a teardown. getWebView then creates a fresh, unattached WebView instead of
     * returning null.
     */
    internal var webView: WebView? = null
    /**
     * While true, the next WechatPay event or onResume reports the payment outcome. Either one
     * sets it back to false, so the outcome is handled only once.
     */
    var waitingForPay = false
    /**
     * When non-null, the payment was started from JS and the result goes to this function path.
     * When null, the page is reloaded instead.
     */
    var payCallback: String? = null


    // region customization
    abstract val url: String
    open val backgroundDrawable: Drawable?
        get() = ContextCompat.getDrawable(this, R.drawable.bg_solid_surface_bright_r14)
    open val surfaceTextColor: Int
        get() = getColor(R.color.on_surface)
    open val dividerColor: Int
        get() = getColor(R.color.divider)
    /**
     * A pending file-chooser answer. onActivityResult delivers it once for request code 0 and then
     * clears it.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * When non-null, it paints containers b and c and also becomes the WebView background.
     * Otherwise surface_bright is used.
     */
    open val statusBarColor: Int? = null
    /**
     * Controls both the user-agent rewrite in initParams and the "Memo" interface in onResume and
     * onStop.
     */
    open val isJsBridgeEnabled = true
    // endregion

    // region pay
    suspend fun fetchAlipayOrder(productId: String, priceId: String): String {
        val api = com.bumptech.glide.c_2.s()
        val goodsInfo = GoodsInfo(productId, priceId)
        // Only the orderInfo string is returned from the response.
        return api.createAlipayOrder(goodsInfo).data.orderInfo
    }

    /**
     * Makes two requests: one for the goods list to find this product's Alipay price id, then one
     * to create the order.
     */
    suspend fun fetchAlipayOrderForProduct(productId: String): String {
        val api = com.bumptech.glide.c_2.s()
        val goodsList = api.getGoods().data
        return fetchAlipayOrder(productId, goodsList.getAlipayPriceId(productId))
    }

    suspend fun fetchWxOrder(productId: String, priceId: String): WxOrder {
        val api = com.bumptech.glide.c_2.s()
        val goodsInfo = GoodsInfo(productId, priceId)
        // The order comes as JSON text.
        return app.media.GsonHolder.gson.fromJson(api.createWxPayOrder(goodsInfo).data.wxOrder, WxOrder::class.java)
    }

    /**
     * Same two-step lookup as the Alipay version, but it uses the WeChat price id and parses the
     * JSON order text.
     */
    suspend fun fetchWxOrderForProduct(productId: String): WxOrder {
        val api = com.bumptech.glide.c_2.s()
        val goodsList = api.getGoods().data
        return fetchWxOrder(productId, goodsList.getWxpayPriceId(productId))
    }
    // endregion

    fun showNetworkError(e: Throwable) {
        // An API error shows the server's message. A null result, meaning the error was not
        // recognised as a network error, asks the user to update. Any other network error shows a
        // connection error.
        when (val exception = e.parseNetworkException()) {
            is NetworkException.ApiError -> {
                com.blankj.utilcode.util.ToastUtils.showShort(exception.body.message)
            }
            null -> {
                com.blankj.utilcode.util.ToastUtils.showShort(R.string.toast_the_client_is_abnormal_please_check_app_update)
            }
            else -> {
                com.blankj.utilcode.util.ToastUtils.showShort(R.string.toast_network_connection_error)
            }
        }
    }

    fun sendDeviceResultToJs(callback: String, result: BindDeviceResult) {
        result.toString()
        invokeJsCallback(callback, app.collections.o0_2.q(result))
    }

    /**
     * Walks the dotted callback path from window, keeping the parent as t. For "app.onPay", t ends
     * as window.app and f as window.app.onPay, which is then called as app.onPay(payload). If any
     * step is missing or f is not a function, nothing runs. Both arguments go through
     * JSONObject.quote, so the JS side receives payload as a string.
     */
    private fun invokeJsCallback(callback: String, payload: String) {
        val script = "javascript:(function(n,a){var t=window,f=window;" +
            "n.split('.').forEach(function(k){t=f;f=(f==null)?undefined:f[k];});" +
            "if(typeof f==='function'){f.call(t,a);}})" +
            "(${JSONObject.quote(callback)},${JSONObject.quote(payload)})"
        // Goes through getWebView, so if the page's WebView has been torn down, the script runs in
        // a new WebView that has no page loaded.
        getWebView().evaluateJavascript(script, null)
    }

    fun getWebView(): WebView {
        return webView
            ?: WebView(BaseApplication.instance).also { webView = it }
    }

    final override fun createBinding(): ViewBinding = binding
    override fun initParams(bundle: Bundle?) {
        // Registered with this activity as the lifecycle owner, so the callback is active only
        // while the activity is started.
        onBackPressedDispatcher.addCallback(this, backPressCallback)

        // status bar color
        statusBarColor?.let {
            binding.b.setBackgroundColor(it)
            binding.c.setBackgroundColor(it)
        }

        val view = WebView(BaseApplication.instance)
        webView = view

        // Copied to locals so that the lambdas below clearly read the activity's values rather
        // than members of the WebView or WebSettings receivers.
        val isJsBridgeEnabled = isJsBridgeEnabled
        val backgroundColor = statusBarColor

        view.apply {
            overScrollMode = View.OVER_SCROLL_NEVER

            settings.apply {
                // When the bridge is on, the whole user-agent string is replaced by the
                // device-info value.
                if (isJsBridgeEnabled) userAgentString = DeviceInfo2.deviceInfoLazy.value as String? // rewrite user agent
                javaScriptEnabled = true // enable javascript
                domStorageEnabled = true // enable localstorage
                useWideViewPort = true // enable viewport
                setSupportZoom(true) // enable zoom
                builtInZoomControls = true
                displayZoomControls = false // hide zoom buttons

                loadWithOverviewMode = true

                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )

            val finalColor = backgroundColor ?: ContextCompat.getColor(this@BaseWebViewActivity, R.color.surface_bright)

            setBackgroundColor(finalColor)

            // Files picked through the chooser come back to onActivityResult with request code 0.
            webChromeClient = FileChooserChromeClient(this@BaseWebViewActivity)
            val navigationClient = WebViewNavigationClient(this@BaseWebViewActivity)
            // hide the progress bar once loading is done
            navigationClient.onPageFinished = { binding.d.hide() }
            webViewClient = navigationClient

            binding.b.addView(view)

            // The url getter is the subclass's, and it is read once here.
            loadUrl(this@BaseWebViewActivity.url)

            binding.d.apply {
                setColor(getColor(R.color.primary))
            }

            binding.d.show()
        }
    }

    override fun initViews() {
        setSupportActionBar(binding.e)
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
        binding.e.run {
            setNavigationIcon(R.drawable.ic_back)
            // Routes the toolbar's back arrow through the dispatcher, so it follows the same
            // backPressCallback logic as the system back key.
            setNavigationOnClickListener {
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    /**
     * backPressHandler's result picks the action. DO_NOTHING swallows the press and QUIT finishes
     * at once. DEFAULT, or no handler at all, steps back in the page history or else tears down
     * the WebView and finishes. Any other code is ignored.
     */
    val backPressCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            when (backPressHandler?.invoke()) {
                BackPressAction.DO_NOTHING.code -> {
                    return
                }
                BackPressAction.QUIT.code -> {
                    finish()
                    return
                }
                BackPressAction.DEFAULT.code, null -> {
                    webView?.run {
                        if (canGoBack()) {
                            goBack()
                        } else {
                            // Teardown before finishing. Nulling webView makes onDestroy skip a
                            // second destroy.
                            clearHistory()
                            loadUrl("about:blank")
                            removeAllViews()
                            destroy()
                            webView = null
                            finish()
                        }
                    }
                }
                else -> { /*no op*/ }
            }
        }
    }

    /**
     * Sticky, so a payment event posted before onResume registers the activity is still delivered
     * once it registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent) {
        if (messageEvent.type is MessageType.WechatPay) {
            val payResult: WXPayResult? = BundleCompat.getParcelable(
                messageEvent.bundle, "key_parcelable", WXPayResult::class.java
            )

            // When not waiting, the result is ignored, but the sticky event below is still
            // removed.
            if (waitingForPay) {
                waitingForPay = false
                val callback = payCallback
                if (callback == null) {
                    // its from pay
                    when (payResult?.errCode) {
                        -1 -> {
                            org.slf4j.helpers.f_2.q(this, getString(R.string.label_pay_failed))
                        }
                        -2 -> {
                            org.slf4j.helpers.f_2.q(this, getString(R.string.label_cancel_pay))
                        }
                        0 -> {}
                        else -> {
                            org.slf4j.helpers.f_2.q(
                                this,
                                getString(R.string.format_wechat_error, payResult?.errCode ?: 0)
                            )
                        }
                    }
                    // Reloads so the page shows its state after the payment.
                    webView?.reload()
                } else {
                    // its from js call
                    val status = when(payResult?.errCode) {
                        null -> PayStatus.Failed
                        0 -> PayStatus.Success
                        -2 -> PayStatus.Cancel
                        else -> PayStatus.Failed
                    }
                    val result = PayResult(status)
                    invokeJsCallback(callback, app.collections.o0_2.q(result))

                    payCallback = null
                }
            }
            // drop the consumed sticky event
            val bus = EventBus.getDefault()
            // The event is removed only when some sticky MessageEvent is stored, so a replay after
            // the next registration cannot trigger a second report.
            val stickyEvent = bus.getStickyEvent(MessageEvent::class.java)
            if (stickyEvent != null) {
                bus.removeStickyEvent(messageEvent)
            }
        }
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A var, because a non-null dataString replaces the collected list below.
        var results: ArrayList<Uri> = ArrayList()

        // Check that the response is a good one
        if (requestCode == 0) {
            if (filePathCallback != null) {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        val dataString = data.dataString

                        val clipData = data.clipData

                        // With multiple picks, each clip item is added in order. If dataString is
                        // also present, it then replaces the whole list with that single Uri.
                        if (clipData != null) {
                            for (i in 0 until clipData.itemCount) {
                                val item = clipData.getItemAt(i)
                                results.add(i, item.uri)
                            }
                        }

                        dataString?.let {
                            results = arrayListOf(Uri.parse(it))
                        }
                    }
                }

                // Called even on cancel or when data is null, with an empty array, so the page's
                // chooser request is always answered once.
                filePathCallback?.onReceiveValue(results.toTypedArray())
                filePathCallback = null
            }
        }
    }

    final override fun onResume() {
        super.onResume()

        if (isJsBridgeEnabled) {
            webView?.let {
                val bridge = WebViewHost()
                // Held weakly so the bridge does not keep this activity alive.
                bridge.finishableWeakRef = WeakReference(this)
                // Added on every resume, and removed again in onStop.
                it.addJavascriptInterface(bridge, "Memo")
            }
        }

        val bus = EventBus.getDefault()
        val registered = bus.isRegistered(this)
        // EventBus throws if the same subscriber registers twice, hence the check.
        if (!registered) {
            EventBus.getDefault().register(this@BaseWebViewActivity)
        }

        // Registration happens first, so a stored sticky payment event is handled during register
        // on the main thread and clears waitingForPay before this check. Resumed, or a reload, is
        // used only when no result has arrived.
        if (waitingForPay) {
            waitingForPay = false
            val callback = payCallback
            if (callback != null) {
                invokeJsCallback(callback, app.collections.o0_2.q(PayResult(PayStatus.Resumed)))
                payCallback = null
            } else {
                webView?.reload()
            }
        }
    }

    /**
     * Undoes onResume's setup, so events and JS bridge calls reach the activity only between
     * onResume and onStop.
     */
    final override fun onStop() {
        super.onStop()

        val bus = EventBus.getDefault()
        val registered = bus.isRegistered(this)
        if (registered) {
            EventBus.getDefault().unregister(this@BaseWebViewActivity)
        }

        if (isJsBridgeEnabled) {
            webView?.removeJavascriptInterface("Memo")
        }
    }

    /**
     * Skipped when the back-press path has already destroyed the WebView and set it to null.
     */
    final override fun onDestroy() {
        super.onDestroy()
        webView?.apply {
            clearHistory()
            loadUrl("about:blank")
            removeAllViews()
            destroy()
        }
        webView = null
    }

    final override fun onConfigurationChanged(newConfig: Configuration) {
        // Runs the listener before the framework applies the new configuration.
        configChangeListener?.invoke()
        super.onConfigurationChanged(newConfig)
    }
    var pendingFlag = false

    /**
     * Its invoke() result is matched against BackPressAction codes in backPressCallback. A null
     * handler means the default behaviour.
     */
    var backPressHandler: JsBridgeCallTask? = null

    var configChangeListener: JsBridgeCallTask? = null

    companion object {
        const val NO_FLAG = 0
    }
}
