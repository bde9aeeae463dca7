/*
 * Maps a fixed integer index to one value built on demand: list adapters, the current user's name
 * or phone, a rotation animation, or a user-agent style string. That string describes the app, OS,
 * channel, device, screen, memory and theme. It reads package metadata, secure settings, display
 * metrics, ActivityManager and StatFs, and wraps the channel, device id, RAM and ROM reads in
 * try/catch so a failure there yields a placeholder ("unknown", "null" or 0) instead of an
 * exception. Each invoke call recomputes its result; nothing is kept between calls.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.talkreview

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import app.media.AudioPlayerManager
import app.media.DeviceInfo2
import app.settings.AppSettings
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.ChatMessageAdapter
import com.dorrinia.tantalk.feature.module.main.mine.StatisticsAdapter
import com.dorrinia.tantalk.model.NightMode
import java.math.BigInteger
import java.security.MessageDigest
import java.text.DecimalFormat
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * A no-argument function returning Any?, so callers must cast the result to the type their index
 * produces; the index is fixed at construction and alone picks the branch.
 */
class TalkReviewLazyValue(private val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Any index outside 0..5, negative ones included, falls through to the animation branch.
        return when (index) {
            0 -> ChatMessageAdapter()
            // Index 1 and 2 both yield a new StatisticsAdapter.
            1, 2 -> StatisticsAdapter()
            // Null when there is no current user or the user has no name.
            3 -> AppSettings.get().getUser()?.name
            // Falls back to an empty string, never null, when the user or the phone is missing.
            4 -> AppSettings.get().getUser()?.phone?.toString() ?: ""
            5 -> {
                // Segments are appended in a fixed order, each followed by one space except the
                // final DorriNia, e.g. "TanTalk/… okhttp/4.12.0 Android/… Channel/unknown …
                // Theme/day DorriNia".
                val userAgent =
                    StringBuilder().apply {
                        // App name
                        append("TanTalk/${AppUtils.getAppVersionName().trim()} ")

                        // okhttp version
                        append("okhttp/4.12.0 ")

                        // OS version
                        append("Android/${Build.VERSION.RELEASE} ")

                        // Channel
                        var channel = ""
                        // The outer catch covers failures the inner one does not, such as a null
                        // metaData bundle throwing NullPointerException; channel then stays empty.
                        try {
                            val packageManager = Utils.getApp().packageManager
                            val packageName = Utils.getApp().packageName
                            try {
                                // A missing CHANNEL_ID key gives null, whose toString is the text
                                // "null", which the check below turns into "unknown".
                                channel = packageManager.getApplicationInfo(
                                    packageName,
                                    PackageManager.GET_META_DATA
                                ).metaData.get("CHANNEL_ID").toString()
                            } catch (e: PackageManager.NameNotFoundException) {
                                e.printStackTrace()
                            }
                        } catch (e: Exception) {
                            // channel stays empty and is reported as unknown
                        }
                        // An empty channel or "null" in any letter case is reported as unknown,
                        // e.g. "NULL" becomes Channel/unknown.
                        append(
                            "Channel/${
                                if (channel.isEmpty() || channel.equals(
                                        "null",
                                        true
                                    )
                                ) "unknown" else channel
                            } "
                        )

                        // Device name and hashed device id
                        append("Device/${DeviceInfo2.getDeviceType()} ")
                        // Both Device and DeviceName carry the same getDeviceType value.
                        append("DeviceName/${DeviceInfo2.getDeviceType()} ")
                        val context = BaseUtils.getApplicationInstance()
                        // Any Throwable from the settings lookup or from the replacement id leaves
                        // androidId null.
                        val androidId: String? = try {
                            var id: String? = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                            // Known id shared by many devices, replaced by an own one
                            if ("9774d56d682e549c" == id) {
                                id = AudioPlayerManager.getInstallationId(context)
                            }
                            id
                        } catch (e: Throwable) {
                            null
                        }
                        // A null or empty id yields the literal DId/null; any other id is hashed
                        // with MD5.
                        val deviceId = androidId?.takeIf { it.isNotEmpty() }?.let {
                            val digest = MessageDigest.getInstance("MD5").digest(it.toByteArray())
                            // BigInteger with signum 1 reads the digest as unsigned, and
                            // toString(16) drops leading zeros, so padStart restores all 32 hex
                            // digits; a digest starting with byte 0x0a would otherwise print only
                            // 31 characters.
                            BigInteger(1, digest).toString(16).padStart(32, '0')
                        } ?: "null"
                        append("DId/${deviceId} ")

                        // Screen
                        val dm = context.resources.displayMetrics
                        // Pixels divided by dpi give inches per side, and the diagonal follows by
                        // Pythagoras: 1080 px and 2340 px at 420 dpi give about 2.571 and 5.571
                        // inches, and sqrt(6.612 + 31.041) ≈ 6.136, formatted as 6.14.
                        val diagonal = sqrt(
                            (ScreenUtils.getScreenWidth() / dm.xdpi)
                                .toDouble().pow(2.0) + (ScreenUtils.getScreenHeight() / dm.ydpi)
                                .toDouble().pow(2.0)
                        )
                        val screen: String = DecimalFormat("0.00").format(diagonal)
                        append(
                            "Screen/${screen} Resolution/${ScreenUtils.getScreenWidth()}x${ScreenUtils.getScreenHeight()} "
                        )

                        // RAM/ROM
                        val totalRam = try {
                            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                            val memoryInfo = ActivityManager.MemoryInfo()
                            activityManager.getMemoryInfo(memoryInfo)
                            // totalMem is in bytes.
                            memoryInfo.totalMem
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // A failed lookup reports RAM/0.00.
                            0L
                        }
                        // Stays 0 if StatFs fails, which prints ROM/0.00.
                        var totalRom = 0L
                        try {
                            val statFs = StatFs(Environment.getDataDirectory().path)
                            val blockCount = statFs.blockCountLong
                            // Total capacity of the data partition in bytes, block size times
                            // block count, both read as Long.
                            totalRom = statFs.blockSizeLong * blockCount
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Dividing bytes by 1073741824 (2^30) gives GiB with two decimals, e.g.
                        // 8589934592 bytes prints RAM/8.00.
                        append("RAM/${DecimalFormat("0.00").format(totalRam / 1073741824F)} ")
                        append("ROM/${DecimalFormat("0.00").format(totalRom / 1073741824F)} ")

                        // Theme
                        val theme =
                            when (AppSettings.get().getNightMode()) {
                                NightMode.System -> {
                                    // Masking uiMode keeps only the night bits, so the System
                                    // setting follows the current configuration; undefined or
                                    // unexpected values count as day.
                                    when (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                                        Configuration.UI_MODE_NIGHT_UNDEFINED,
                                        Configuration.UI_MODE_NIGHT_NO,
                                            -> "day"
                                        Configuration.UI_MODE_NIGHT_YES -> "night"
                                        else -> "day"
                                    }
                                }
                                NightMode.Day -> "day"
                                NightMode.Night -> "night"
                            }
                        append("Theme/${theme} ")

                        // Last segment
                        append("DorriNia")
                    }.toString()
                userAgent
            }
            else -> {
                // A pivot at 0.5 of the view's own width and height rotates it around its centre.
                val animation = RotateAnimation(
                    0f,
                    360f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                )
                // One full turn every 999 ms, repeating until the animation is cancelled.
                animation.duration = 999L
                animation.repeatCount = Animation.INFINITE
                animation
            }
        }
    }
}
