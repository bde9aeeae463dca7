/*
 * Shows a web page in the shared web-view screen, in a night or a light colour scheme the caller
 * chooses. start() packs the URL, the title and two flags into intent extras, and the delegated
 * properties read them back on every access. The overridden drawable and colour properties,
 * together with initParams(), turn the night flag into background, bar, text and divider colours.
 */
package com.dorrinia.tantalk.feature.module.url

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ColorUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.webview.BaseWebViewActivity
import com.dorrinia.tantalk.model.NightMode
import app.settings.AppSettings
import kotlin.properties.ReadOnlyProperty

class UrlActivity : BaseWebViewActivity() {

    /**
     * The two strings are keyed by property name ("pageUrl", "title") and the flags by index ("2",
     * "3"), matching start(). Renaming a property or changing an index breaks the lookup.
     */
    private val pageUrl by argument<String>()
    private val title by argument<String>()
    /**
     * Holds what start() stores under "2" from its jsBridge argument, which isJsBridgeEnabled
     * returns.
     */
    private val allowZoom by argument<Boolean>(2)
    private val nightModeOption by argument<Boolean>(3)

    override val isJsBridgeEnabled: Boolean get() = allowZoom

    /** 是否使用夜间配色。 */
    val isNightMode: Boolean get() = nightModeOption

    override val backgroundDrawable: Drawable? get() {
        return if (isNightMode) {
            ContextCompat.getDrawable(this, R.drawable.bg_challenge_r14)
        } else {
            ContextCompat.getDrawable(this, R.drawable.bg_solid_surface_bright_r14)
        }
    }

    override val statusBarColor: Int? get() {
        return if (isNightMode) {
            ColorUtils.getColor(R.color.bg_challenge)
        } else {
            ContextCompat.getColor(this, R.color.surface_bright)
        }
    }

    override val url: String get() {
        // A missing URL extra becomes an empty string.
        return pageUrl ?: ""
    }

    override fun initParams(savedInstanceState: Bundle?) {
        super.initParams(savedInstanceState)
        // These match statusBarColor and surfaceTextColor, so change them together to keep the
        // screen consistent.
        val bgColor = if (isNightMode) {
            ColorUtils.getColor(R.color.bg_challenge)
        } else {
            ContextCompat.getColor(this, R.color.surface_bright)
        }
        val textColor = if (isNightMode) {
            getColor(android.R.color.white)
        } else {
            getColor(R.color.on_surface)
        }
        binding.root.setBackgroundColor(bgColor)
        binding.e.apply {
            setBackgroundColor(bgColor)
            setNavigationIconTint(textColor)
            overflowIcon?.setTint(textColor)
        }
        binding.g.setTextColor(textColor)
        applyStatusBarColor()
        // With the night option on, light status-bar mode is off. Otherwise it follows the app
        // setting: for example, System with the device in dark UI gives false, and in light UI
        // gives true.
        val statusBarMode = if (isNightMode) false else {
            when (AppSettings.get().getNightMode()) {
                NightMode.System -> resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_YES
                NightMode.Day -> true
                NightMode.Night -> false
            }
        }
        BarUtils.setStatusBarLightMode(this, statusBarMode)
    }

    override fun initViews() {
        super.initViews()
        // Shows the title extra, which start() defaults to an empty string.
        binding.g.text = title
    }

    override val surfaceTextColor: Int get() {
        if (isNightMode) {
            return getColor(android.R.color.white)
        }
        return getColor(R.color.on_surface)
    }

    override val dividerColor: Int get() {
        if (isNightMode) {
            return getColor(R.color.divider_night)
        }
        return getColor(R.color.divider)
    }

    companion object {
        @JvmStatic
        fun start(context: Context, title: String = "", url: String, nightMode: Boolean = false, jsBridge: Boolean = true) {
            val intent = Intent(context, UrlActivity::class.java)
                .putExtra("pageUrl", url)
                .putExtra("title", title)
                .putExtra("2", jsBridge)
                .putExtra("3", nightMode)
            context.startActivity(intent)
        }
    }
}

/** Reads an intent extra keyed by the property name, or by the position given in start(). */
@Suppress("UNCHECKED_CAST")
private fun <T> argument(index: Int = -1): ReadOnlyProperty<Activity, T> =
    ReadOnlyProperty { activity, property ->
        activity.intent.extras?.get(if (index < 0) property.name else index.toString()) as T
    }
