package com.dorrinia.tantalk.feature.module.dict

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.dorrinia.tantalk.AppState
import com.dorrinia.tantalk.feature.module.dict.onlinedict.OnlineDictActivity
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the online dictionary screen offers: its tab names, and the URL a tab's page loaded. */
object Dict {
    fun tabs(activity: OnlineDictActivity): List<String> =
        (0 until activity.binding.tabLayout.tabCount).map { activity.binding.tabLayout.getTabAt(it)!!.text.toString() }

    /** Selects tab i, as a tap does, and returns the URL its page's WebView loaded. */
    fun urlOfTab(activity: OnlineDictActivity, i: Int): String? {
        activity.binding.tabLayout.getTabAt(i)!!.select()
        val pages = activity.binding.viewPager2.getChildAt(0) as RecyclerView
        fun url() = pages.findViewHolderForAdapterPosition(i)?.itemView
            ?.let { webViews(it).lastOrNull() }?.let { shadowOf(it).lastLoadedUrl }
        AppState.waitFor {
            // Frames (layout of the pages) run on the Robolectric clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            url() != null
        }
        return url()
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
