/*
 * Blocks and hides ads in a WebView using rules read once from the bundled ads.txt asset. Each
 * request URL is checked against the block rules, and a match gets an empty text response. After
 * each page finishes, CSS hide rules are injected as JavaScript, then onFinished reports whether
 * the main frame failed. With filterAds false, both rule lists stay empty and nothing is filtered.
 */
package com.dorrinia.tantalk.feature.module.dict.onlinedict

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import java.io.BufferedReader
import java.io.InputStreamReader

internal class AdFilterWebViewClient(
    adapter: OnlineDictAdapter,
    filterAds: Boolean,
    val onFinished: (Boolean) -> Unit,
) : WebViewClient() {
    private val blockRules = mutableListOf<String>()
    private val hideRules = mutableListOf<String>() // 隐藏元素规则列表
    /**
     * Set by onReceivedError and cleared after onFinished reads it, so each report covers only
     * errors since the previous finished page.
     */
    private var mainFrameError = false

    init {
        val context = adapter.context
        if (filterAds) {
            try {
                // Blank lines and lines starting with "!" are skipped; any line containing "##"
                // becomes a hide rule, and every other line becomes a trimmed block rule.
                context.assets.open("ads.txt").use { stream ->
                    BufferedReader(InputStreamReader(stream)).use { reader ->
                        reader.lineSequence().forEach { rule ->
                            if (rule.isBlank() || rule.startsWith("!")) return@forEach
                            // CSS 隐藏
                            if (rule.contains("##")) {
                                hideRules.add(rule.trim())
                                return@forEach
                            }
                            // 黑名单规则
                            blockRules.add(rule.trim())
                        }
                    }
                }
            } catch (e: Exception) {
                // A missing or unreadable asset is only logged; rules read before the failure stay
                // loaded.
                e.printStackTrace()
            }
        }
    }


    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        return false
    }

    override fun shouldInterceptRequest(
        view: WebView,
        webResourceRequest: WebResourceRequest
    ): WebResourceResponse? {
        // 捕获底层 URL 的异常
        try {
            val url = webResourceRequest.url.toString()
            if (isUrlBlocked(url)) {
                // A response with null data stands in for the resource; an exception falls through
                // to default loading.
                return WebResourceResponse("text/plain", "UTF-8", null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return super.shouldInterceptRequest(view, webResourceRequest)
    }

    // 通过 CSS 注入隐藏强行插入的广告元素
    override fun onPageFinished(view: WebView, url: String) {
        injectHideStyles(view, url)
        onFinished(mainFrameError)
        mainFrameError = false
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // Only main-frame errors count; failed subresources leave the flag unchanged.
        if (request?.isForMainFrame == true && error != null)
            mainFrameError = true
    }

    private fun isUrlBlocked(url: String): Boolean {
        if (blockRules.isEmpty()) return false

        // 核心判断逻辑
        for (rule in blockRules) {
            // The first matching rule wins. For example, "||example.com^" gives domain
            // "example.com", which blocks hosts "example.com" and "ads.example.com" but not
            // "badexample.com".
            val isBlocked = when {
                // 情况 1：精确域名拦截 (如 ||onclickmega.com^)
                rule.startsWith("||") && rule.endsWith("^") -> {
                    val domain = rule.substring(2, rule.length - 1)
                    // 使用容错处理获取 Host，防止非标准 URL 抛出异常
                    try {
                        val host = Uri.parse(url).host
                        host != null && (host == domain || host.endsWith(".$domain"))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                }
                // 情况 2：包含通配符的 URL 拦截 (如 *.googlesyndication.com/*)
                rule.contains("*") -> {
                    val regexRule = rule.replace("*", ".*")
                    url.matches(regexRule.toRegex())
                }
                // 情况 3：最基础的字符串包含 (备用)
                else -> {
                    url.contains(rule)
                }
            }

            if (isBlocked) return true
        }

        return false
    }

    private fun injectHideStyles(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // 遍历 CSS 隐藏规则
        for (rule in hideRules) {
            // "example.com##.banner" splits into domain "example.com" and selector ".banner"; a
            // rule with more than one "##" is skipped.
            val parts = rule.split("##")
            if (parts.size != 2) continue

            // The domain is a substring test on the full URL, and an empty domain, as in "##.ad",
            // applies to every page.
            val domain = parts[0]
            val selector = parts[1]

            // 如果没有指定域名，则全局生效；如果指定了域名，则检查当前 URL 是否包含该域名
            if (domain.isEmpty() || url.contains(domain)) {
                // 使用 JavaScript 将 CSS 样式注入到页面中隐藏元素
                val cssStyle = """
                    javascript:(function() {
                        var style = document.createElement('style');
                        style.type = 'text/css';
                        style.innerHTML = '$selector { display: none !important; }';
                        document.head.appendChild(style);
                    })()
                """.trimIndent()

                // Each matching rule loads its own javascript: URL, adding one style element to
                // the page head.
                view.loadUrl(cssStyle)
            }
        }
    }
}
