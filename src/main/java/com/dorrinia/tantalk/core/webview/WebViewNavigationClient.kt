package com.dorrinia.tantalk.core.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.provider.Browser
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import appstore.AppStoreHelper
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.RomUtils
import com.dorrinia.tantalk.feature.module.url.UrlActivity
import com.dorrinia.tantalk.model.Constant
import holder.ActivityHolder
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import app.settings.AppSettings

class WebViewNavigationClient(val activity: BaseWebViewActivity) : WebViewClient() {

    /**
     * Queue of URLs to load in order; each finished page loads and removes one entry, so the next
     * URL waits until the previous page has finished.
     */
    val pendingUrls = ArrayList<String>()
    /**
     * Set by onReceivedError and cleared in onPageFinished, so the error view reflects only the
     * load that just ended.
     */
    var hasPendingError = false

    // Run when a page has finished loading.
    var onPageFinished: (() -> Unit)? = null

    /**
     * While this is null, the error view, the hiding of binding.c and the pendingFlag reload are
     * all skipped.
     */
    var lazyHolder: ActivityHolder? = null

    val appStoreHelper = AppStoreHelper()

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {

        val url = request.url.toString()
        // True when any path segment is exactly "challenge", as in /a/challenge/b; this value only
        // goes to UrlActivity.
        val isChallenge = request.url.pathSegments.contains("challenge")

        // 获取open_mode参数
        val openMode = request.url.getQueryParameter("open_mode")

        // 查找OpenMode枚举
        val mode = OpenMode.entries.find { it.code == openMode }

        // 如果open_mode参数存在，说明是要跳转外部浏览器或WebView
        if (mode != null) {
            val uri = Uri.parse(url)

            val builder = uri.buildUpon()
            // Rebuilds the query without open_mode, keeping repeated values in order:
            // ?open_mode=X&a=1&a=2 becomes ?a=1&a=2.
            builder.clearQuery()
            val names = uri.queryParameterNames
            for (name in names) {
                // 过滤掉open_mode参数，不传递给目标页面
                if (name == "open_mode") {
                    continue
                }
                val params = uri.getQueryParameters(name)
                for (value in params) {
                    builder.appendQueryParameter(name, value)
                }
            }
            val newUrl = builder.build().toString()

            if (openMode == OpenMode.URL_BROWSER.code) {

                val authInfo = AppSettings.instance
                val user = authInfo.token

                val target = newUrl.toHttpUrlOrNull()
                val builder = target?.newBuilder()
                // The token is added only when the target host equals the current page's host; a
                // URL that okhttp cannot parse as http(s) is opened unchanged as newUrl.
                if (target != null && target.host == view.url?.toHttpUrlOrNull()?.host) {
                    builder?.addQueryParameter("token", user)
                }
                val fullUrl = builder?.build()?.toString() ?: newUrl
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fullUrl)))
                } catch (ex: ActivityNotFoundException) {
                    // No app opens the link, so the page stays as it is.
                }
            } else if (openMode == OpenMode.URL_WEB_VIEW.code) {
                UrlActivity.start(activity, "", newUrl, isChallenge)
            }
            // Consumed in both modes, so the current WebView never loads a link that carries a
            // matched open_mode.
            return true
        }

        val intentUri = request.url.toString()
        var shouldStartActivity = false
        if (intentUri.startsWith("market://details?id=")
            || intentUri.startsWith("market://search?q=")
        ) {

            val packageName =
                intentUri.replace("market://details?id=", "").replace("?action=write-review", "")

            val falg = "?action=write-review"
            val hasWriteReview = intentUri.contains(falg)

            // On OPPO devices the heytap store is tried first, then the older oppo store, each
            // only at version 84000 or above; the link is consumed even when neither store
            // qualifies.
            if (hasWriteReview && RomUtils.isOppo()) {

                val intent =
                    Uri.parse("oaps://mk/developer/comment?pkg=###".replace("###", packageName))
                if (appStoreHelper.getAppVersionCode(activity, "com.heytap.market") >= 84000L) {
                    appStoreHelper.openExternalApp(activity, intent, "com.heytap.market")
                    return true
                }
                if (appStoreHelper.getAppVersionCode(activity, "com.oppo.market") >= 84000L) {
                    appStoreHelper.openExternalApp(activity, intent, "com.oppo.market")
                }

                return true
            }

            // On vivo devices the review request goes to the bbk store at version 5020 or above;
            // the link is consumed either way.
            if (hasWriteReview && RomUtils.isVivo()) {
                val intent = "market://details?id=###&th_name=need_comment".replace(
                    "###",
                    packageName
                )

                if (appStoreHelper.getAppVersionCode(activity, "com.bbk.appstore") >= 5020L) {
                    appStoreHelper.openExternalApp(activity, Uri.parse(intent), "com.bbk.appstore")
                }
                return true
            }

            val httpUri = if (hasWriteReview) {
                intentUri.replace(falg, "")
            } else {
                intentUri
            }

            var preResultUri: String
            if (RomUtils.isHuawei() && httpUri.startsWith("market://details?id=")) {

                val name = Constant.pkg2AppName[packageName]
                preResultUri =
                    if (null != name) {
                        "market://search?q=${name}"
                    } else {
                        httpUri
                    }
            } else {
                preResultUri = httpUri
            }

            val preIntent: Intent? = try {
                // A Huawei details URI that had no mapped name becomes a search for this app's own
                // name.
                if (preResultUri.startsWith("market://details?id=") && RomUtils.isHuawei()) {
                    preResultUri = "market://search?q=${AppUtils.getAppName()}"
                }
                // A URI that fails to parse yields null, so control skips the launch and goes on
                // to the payment check.
                Intent.parseUri(preResultUri, Intent.URI_INTENT_SCHEME)
            } catch (ex: Throwable) {
                ex.toString()
                null
            }

            if (preIntent != null) {
                // For web-like schemes the intent is launched only when some resolving activity's
                // filter declares a data authority or path; any other scheme is launched directly.
                if (URL_SCHEME_PATTERN.matcher(preResultUri).matches()) {
                    val packageManager: PackageManager = activity.packageManager
                    val matchedActivities = packageManager.queryIntentActivities(
                        preIntent, PackageManager.GET_RESOLVED_FILTER
                    )
                    var hasBrowsable = false
                    for (mainInfo in matchedActivities) {
                        val filter = mainInfo.filter
                        if (filter != null && (filter.countDataAuthorities() != 0 || filter.countDataPaths() != 0)) {
                            hasBrowsable = true
                            break
                        }
                    }
                    if (hasBrowsable) {
                        shouldStartActivity = true
                    }
                } else {
                    shouldStartActivity = true
                }
                if (shouldStartActivity) {
                    // The BROWSABLE category and the cleared components, including the selector's,
                    // limit the launch to activities that accept browsable links, and
                    // EXTRA_APPLICATION_ID names this app to the receiver.
                    preIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                    preIntent.setComponent(null)
                    val selector = preIntent.selector
                    selector?.addCategory(Intent.CATEGORY_BROWSABLE)
                    selector?.setComponent(null)
                    preIntent.putExtra(Browser.EXTRA_APPLICATION_ID, activity.packageName)

                    try {
                        activity.startActivity(preIntent)
                        return true
                    } catch (ex: ActivityNotFoundException) {

                        // After a failed launch, control falls through to the payment check and
                        // then returns false, so the WebView handles the URI itself.
                        ex.toString()
                        // Ignore
                    } catch (ex: SecurityException) {
                        ex.toString()
                        // Ignore
                    }
                }
            }
        }

        // 检查应用内支付URL
        val paymentUrl = request.url.toString()
        // Needs both goods_id and pay_type: ...&goods_id=7&pay_type=X runs aliOrWxPay("X",
        // activity, "7") in the activity's lifecycle scope. If either parameter is missing, the
        // method returns false.
        if (paymentUrl.startsWith("tantalk://appPage?page=buyGoodsAlert&goods_id=")) {
            val uri = Uri.parse(paymentUrl)
            val goodsId = uri.getQueryParameter("goods_id")
            if (goodsId != null) {
                val payMode = uri.getQueryParameter("pay_type")
                if (payMode != null) {
                    activity.lifecycleScope.launch {
                        aliOrWxPay(payMode, activity, goodsId)
                    }
                    return true
                }
            }
        }
        // False lets the WebView load the URL itself.
        return false
    }

    override fun onPageFinished(view: WebView, url: String) {
        // The caller's hook runs before the error view and the queue are handled.
        onPageFinished?.invoke()
        if (hasPendingError) {
            lazyHolder?.let { holder ->
                val activityNotNull = holder.target as BaseWebViewActivity
                activityNotNull.binding.f.visibility = View.VISIBLE
                activityNotNull.binding.b.visibility = View.GONE
            }
            hasPendingError = false
        }
        if (pendingUrls.isNotEmpty()) {
            // Loads the oldest queued URL; removing the first occurrence of that string removes
            // this same head entry.
            view.loadUrl(pendingUrls.first())
            pendingUrls.remove(pendingUrls.first())
        }

        lazyHolder?.let { holder ->
            (holder.target as BaseWebViewActivity).binding.c.visibility = View.GONE
        }
        super.onPageFinished(view, url)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        // Only main-frame failures count; errors in images, scripts and other sub-resources leave
        // the page view unchanged.
        if (request != null && request.isForMainFrame && error != null) {
            hasPendingError = true
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        lazyHolder?.let { holder ->
            val activityNotNull = holder.target as BaseWebViewActivity
            // The reload runs once: the flag is cleared so that the reload's own onPageStarted
            // does not trigger it again.
            if (activityNotNull.pendingFlag) {
                view?.reload()
                activityNotNull.pendingFlag = false
            }
        }
    }

    companion object {
        @JvmField
        val URL_SCHEME_PATTERN: Pattern =
            Pattern.compile("(?i)((?:http|https|file):\\/\\/|(?:inline|data|about|chrome|javascript):)(.*)")
    }
}
