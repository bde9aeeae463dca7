/*
 * Shows one dictionary per page. Each bind builds a new WebView for the dictionary's URL with the
 * keyword substituted, replaces any earlier WebView in the page's container, and resets the error
 * label and the progress bar. Changing keyword and notifying the adapter therefore reloads every
 * page.
 */
package com.dorrinia.tantalk.feature.module.dict.onlinedict

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.core.widget.ScrollConflictWebView
import com.dorrinia.tantalk.databinding.ItemOnlineDictBinding
import com.dorrinia.tantalk.model.Dictionary
import app.settings.AppSettings
import java.net.URLEncoder

class OnlineDictAdapter(var keyword: String) :
    BaseQuickAdapter<Dictionary, OnlineDictAdapter.OnlineDictViewHolder>() {

    /**
     * Read once, on first bind; later setting changes reach only a new adapter.
     */
    val enableCache = lazy {
        AppSettings.holder.get().isEnableDictCache
    }

    override fun onBindViewHolder(
        holder: OnlineDictViewHolder, position: Int, item: Dictionary?
    ) {
        item ?: return
        // Each space-separated word is UTF-8 URL-encoded, joined with spaceReplacement and put in
        // place of placeHolder; for example, "ice café" with "+" gives "ice+caf%C3%A9".
        val url = item.url.replace(
            item.placeHolder,
            keyword.split(" ").joinToString(item.spaceReplacement) { URLEncoder.encode(it, "UTF-8") }
        )
        // 新建一个 WebView
        val webView = ScrollConflictWebView(BaseUtils.getApplicationInstance())
        webView.overScrollMode = View.OVER_SCROLL_NEVER
        val setting = webView.settings
        setting.javaScriptEnabled = true
        setting.domStorageEnabled = true
        setting.setSupportZoom(true)

        setting.builtInZoomControls = true
        setting.displayZoomControls = false
        setting.useWideViewPort = true
        setting.loadWithOverviewMode = true
        webView.webChromeClient = ProgressWebChromeClient(holder)
        // The callback only shows the error label on failure and never hides it; hiding is done on
        // each bind below.
        webView.webViewClient = AdFilterWebViewClient(this, enableCache.value) { failed ->
            if (failed) holder.binding.tvError.visibility = View.VISIBLE
        }
        webView.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT
        )
        webView.setInitialScale(25)

        holder.binding.apply {
            // Iterating from the last child down keeps the indices valid while removing, and each
            // removed WebView is destroyed, so only the new one remains.
            for (i in content.childCount - 1 downTo 0) {
                val old = content.getChildAt(i)
                if (old is ScrollConflictWebView) {
                    content.removeViewAt(i)
                    old.destroy()
                }
            }
            // Hidden before loading, so an error from an earlier bind of this holder does not
            // persist.
            tvError.visibility = View.GONE
            content.addView(webView)
            webView.loadUrl(url)

            val primaryColor = ContextCompat.getColor(context, R.color.primary)
            progress.apply {
                setColor(primaryColor)
                show()
                visibility = View.VISIBLE
                // The progress bar is reset to zero on every bind.
                setWebProgress(0)
            }
        }

    }

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): OnlineDictViewHolder {
        return OnlineDictViewHolder(parent)
    }

    inner class OnlineDictViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_online_dict, parent, false)
    ) {

        val binding: ItemOnlineDictBinding = ItemOnlineDictBinding.bind(itemView)

    }

}
