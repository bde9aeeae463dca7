/*
 * Runs one menu action chosen by kind. Kind 0 finishes every listed activity and exits the
 * process, and kind 1 passes a prefilled feedback form address to o0_2.m. Kind 2 does nothing,
 * kind 3 passes the home page to o0_2.m, and any other kind opens this package's store listing
 * through a market intent.
 */
package com.dorrinia.tantalk.feature.module.login

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.core.net.toUri
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ActivityUtils
import app.collections.o0_2
import kotlin.system.exitProcess
import app.media.DeviceInfo2
import app.settings.AppSettings

class MenuClickListener(
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                for (activity in ActivityUtils.getActivityList()) {
                    activity.finish()
                    // Zero enter and exit animations keep the closing screens from animating
                    // before exitProcess ends the process.
                    activity.overridePendingTransition(0, 0)
                }
                exitProcess(0)
            }
            1 -> {
                // With no user, the safe call yields null, and toString sends the text "null" as
                // the UID.
                val uid = AppSettings.getInstance().getUser()?.id.toString()
                val builder = "https://forms.example/feedback"
                    .toUri()
                    .buildUpon()
                for ((key, value) in listOf(
                    "prefill_使用的平台" to "安卓",
                    "prefill_应用版本" to AppUtils.getAppVersionName(),
                    "hide_应用版本" to 1,
                    "prefill_设备信息" to ("android ${Build.VERSION.RELEASE} ${DeviceInfo2.getDeviceType()}"),
                    "hide_设备信息" to 1,
                    "prefill_UID" to uid,
                    "hide_UID" to 1,
                )) {
                    // Each value, including the Int flags set to 1, is turned into text and
                    // encoded by appendQueryParameter.
                    builder.appendQueryParameter(key, value.toString())
                }
                o0_2.m(builder.build().toString().toUri())
            }
            2 -> Unit
            3 -> o0_2.m(Uri.parse("https://home.example"))
            else -> Utils.getApp().packageName.let { packageName ->
                ActivityUtils.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        "market://details?id=$packageName".toUri()
                    )
                )
            }
        }
    }
}
