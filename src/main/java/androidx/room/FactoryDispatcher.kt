/*
 * Maps an integer kind, fixed when the instance is constructed, to one producing branch, and runs
 * that branch again on each call to invoke. Most branches build a new adapter, view pool or
 * calendar. Others read a stored setting or a feature flag. One branch plays a vibration and
 * returns Unit. Results come back as Any, so callers must cast to the type their kind yields, and
 * any kind above 28 falls through to a new RecycledViewPool.
 */
package androidx.room

import android.app.Activity
import android.os.Build
import android.os.Vibrator

import androidx.recyclerview.widget.RecyclerView
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase

import app.settings.AppSettings
import app.settings.ReadAlongDataTypeToken

import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.feature.module.main.basics.glossarylist.FullSpanLoadMoreAdapter
import com.dorrinia.tantalk.feature.module.main.basics.spelling.SpellingAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.ChatSectionsAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.FunctionsAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.detail.CustomConversationDetailAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.customconversation.setting.CustomConversationSettingSubItemAdapter
import com.dorrinia.tantalk.feature.module.main.freetrain.customread.editor.CustomReadPreviewFragment
import com.dorrinia.tantalk.feature.module.main.freetrain.readscenes.ReadSectionsAdapter
import com.dorrinia.tantalk.model.ReadAlongData
import com.dorrinia.tantalk.model.ScreenType
import com.tencent.bugly.crashreport.CrashReport

import app.media.GsonHolder
import growth.GrowthBookHolder
import trailing.TrailingCallbackDispatcher
import loadmore.LoadMoreCallbackDispatcher
import compat.ProducerFunction

import java.util.GregorianCalendar

/** Produces one of several values, selected by [kind]. */
class FactoryDispatcher(val kind: Int) : ProducerFunction {

    /**
     * Nothing is cached, so two calls on the same instance return two distinct objects for every
     * constructing branch.
     */
    override fun invoke(): Any = when (kind) {
        0 -> TriggerBasedInvalidationTracker.e()
        1 -> TriggerBasedInvalidationTracker.b()
        2 -> TriggerBasedInvalidationTracker.a()
        3 -> TriggerBasedInvalidationTracker.f()
        4 -> TriggerBasedInvalidationTracker.d()
        5 -> FrameworkSQLiteDatabase.i()
        6 -> FrameworkSQLiteDatabase.c()
        7 -> {
            runCatching {
                // If the system service is null, the cast throws, and runCatching captures it like
                // any other failure in this branch.
                val vibrator = Utils.getApp().getSystemService("vibrator") as Vibrator
                // From API 26, amplitudes can be set per segment. Below that, the fallback
                // stretches the pulses to 15, 22 (15 × 1.5 truncated) and 30 ms, and the -1 means
                // the pattern plays once.
                if (Build.VERSION.SDK_INT >= 26) {
                    // The two arrays pair up index by index: the zero-amplitude entries are silent
                    // gaps of 0, 100 and 200 ms, and the three 15 ms pulses rise through
                    // amplitudes 32, 128 and 255.
                    vibrator.vibrate(
                        androidx.media3.exoplayer.mediacodec.a_2.g(
                            longArrayOf(0L, 15L, 100L, 15L, 200L, 15L),
                            intArrayOf(0, 32, 0, 128, 0, 255)
                        )
                    )
                } else {
                    // Without amplitude control, longer pulses stand in for stronger ones.
                    vibrator.vibrate(longArrayOf(0L, 15L, 100L, (15L * 1.5).toLong(), 200L, 2 * 15L), -1)
                }
            }.exceptionOrNull()?.let { e ->
                if (!AppUtils.isAppDebug()) {
                    // The exception is posted to the crash reporter only when AppUtils.isAppDebug() is false.
                    // Otherwise it is just printed.
                    CrashReport.postCatchedException(e)
                } else {
                    e.printStackTrace()
                }
                // The exception is logged in both debug and release builds, after it is reported
                // or printed.
                LogUtils.log(6, "Exception", com.bumptech.glide.c_2.x(e))
            }
            // The branch yields Unit whether or not the vibration succeeded, so a failure never
            // reaches the caller.
            Unit
        }

        8 -> {
            // A missing SDK is a hard error here rather than falling back to the default value.
            val sdk = GrowthBookHolder.sdk
                ?: throw IllegalStateException("If you use GrowthBookSDK in Application, you should initialize first.")
            val value = sdk.feature("is_adblock_enabled").value
            // Defaults to enabled when the feature has no boolean value.
            (value as? Boolean) ?: true
        }

        // The list order is the order the three images are listed in.
        9 -> listOf(R.drawable.introduce1, R.drawable.introduce2, R.drawable.introduce3)
        // Each call builds a separate pool, so views are shared only among RecyclerViews given
        // this same returned instance.
        10 -> RecyclerView.RecycledViewPool()
        11 -> {
            // The three labels are read from resources on every call, so each new adapter picks up
            // the app's current string resources.
            val loading = StringUtils.getString(R.string.label_loading)
            val failed = StringUtils.getString(R.string.label_fail_to_load_please_try_again)
            val end = StringUtils.getString(R.string.label_it_is_the_end)
            val adapter = FullSpanLoadMoreAdapter(loading, failed, end)
            // This differs from the kind 14 branch only in the callback object assigned to e
            // before the adapter is returned.
            adapter.e = TrailingCallbackDispatcher(7)
            adapter
        }

        12 -> ScreenType.getType()
        13 -> {
            val json: String = AppSettings.getInstance()._readAlong
            var data: Any? = null
            // Only a zero-length string skips parsing, so whitespace or any other non-empty text
            // is still handed to Gson.
            if (json.length != 0) {
                try {
                    data = GsonHolder.gson.fromJson(json, ReadAlongDataTypeToken().type)
                } catch (e: Throwable) {
                    com.bumptech.glide.c_2.x(e)
                    throw e
                }
            }
            // Throws NullPointerException when the stored JSON is empty; a parse error is logged
            // and passed on above.
            data!! as ReadAlongData
        }

        14 -> {
            val loading = StringUtils.getString(R.string.label_loading)
            val failed = StringUtils.getString(R.string.label_fail_to_load_please_try_again)
            val end = StringUtils.getString(R.string.label_it_is_the_end)
            val adapter = FullSpanLoadMoreAdapter(loading, failed, end)
            adapter.e = LoadMoreCallbackDispatcher(8)
            adapter
        }

        15 -> SpellingAdapter()
        16 -> RecyclerView.RecycledViewPool()
        17 -> FunctionsAdapter()
        18 -> {
            val activity: Activity = ActivityUtils.getTopActivity()
            // Returns a boxed Int, 12 or 8, chosen by the check on whichever activity is currently
            // on top.
            if (org.slf4j.helpers.f_2.m(activity)) 12 else 8
        }

        19 -> FunctionsAdapter.AvatarAdapter()
        20 -> FunctionsAdapter.HomeEntranceAdapter()
        21 -> ChatSectionsAdapter(0)
        22 -> CustomConversationDetailAdapter()
        23 -> CustomConversationSettingSubItemAdapter(0)
        24 -> CustomReadPreviewFragment.PreviewPracticeAdapter()
        25 -> GregorianCalendar()
        // Months are zero-based: October 1, 2024.
        26 -> GregorianCalendar(2024, 9, 1)
        // This is the same as kind 25: a calendar set to the moment of the call.
        27 -> GregorianCalendar()
        28 -> ReadSectionsAdapter()
        else -> RecyclerView.RecycledViewPool()
    }
}
