/*
 * Passes WebView chrome events on to the owning BaseWebViewActivity. Load progress goes to
 * binding.d, usable page titles go to binding.g, and file-chooser requests open a system picker
 * through startActivityForResult with request code 0. The pending ValueCallback is stored on
 * activity.filePathCallback until a result is delivered to it.
 */
package com.dorrinia.tantalk.core.webview

import android.content.ActivityNotFoundException
import android.net.Uri
import android.text.TextUtils
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.blankj.utilcode.util.RegexUtils
import com.dorrinia.tantalk.R
import org.slf4j.helpers.f_2

class FileChooserChromeClient(val activity: BaseWebViewActivity) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, progress: Int) {
        super.onProgressChanged(view, progress)
        activity.binding.d.setWebProgress(progress)
        if (progress == 100) {
            activity.binding.d.setWebProgress(100)
        }
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        if (TextUtils.isEmpty(title)) {
            return
        }
        if (!activity.url.contains(title ?: "") && !RegexUtils.isMatch("[a-zA-z]+://[^\\s]*", title)) {
            activity.binding.g.text = title ?: ""
        }
    }

    //Android 5.0+ 的文件选择
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?,
    ): Boolean {
        // Only one request stays pending: an older callback is answered with null, which means
        // cancelled, before it is replaced.
        if (activity.filePathCallback != null) {
            activity.filePathCallback!!.onReceiveValue(null)
        }
        activity.filePathCallback = filePathCallback
        val intent = fileChooserParams!!.createIntent()
        try {
            activity.startActivityForResult(intent, 0)
        } catch (e: ActivityNotFoundException) {
            activity.filePathCallback = null
            f_2.q(
                activity,
                activity.getString(R.string.label_can_not_find_file_loader)
            )
            return false
        }
        return true
    }
}
