/*
 * Sets up process-wide state at app start: the static instance, the global GrowthBook client, the
 * default MMKV store and the AppCompat night mode. Each client is created only while its holder is
 * still null. MMKV is placed in AppSettingsHolder before AppSettings is first asked for the night
 * mode.
 */
package com.dorrinia.tantalk.core.base

import android.app.Application
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import com.dorrinia.tantalk.model.NightMode
import com.sdk.growthbook.GBSDKBuilder
import com.sdk.growthbook.network.GBNetworkDispatcherKtor
import com.tencent.mmkv.MMKV
import app.settings.AppSettings
import app.settings.AppSettingsHolder
import app.util2.growthBook

class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this

        if (growthBook == null) {
            val uiTimeoutDispatcher = emptyMap<String, Any>()

            val ktor =
                GBNetworkDispatcherKtor()
            growthBook =
                GBSDKBuilder(
                    "YOUR_GROWTHBOOK_CLIENT_KEY",
                    "https://growthbook-api.example/",
                    ktor,
                    uiTimeoutDispatcher,
                    null,
                    { experiment, _ ->
                        Log.e("TAG", "****Log $experiment")
                    }
                ).initialize()
        }

        //初始mmkv
        if (AppSettingsHolder.mmkv == null) {
            MMKV.initialize(this)
            AppSettingsHolder.mmkv = MMKV.defaultMMKV()
        }

        val nightModel = when (AppSettings.getInstance().getNightMode()) {
            NightMode.Night -> {
                //夜间模式
                AppCompatDelegate.MODE_NIGHT_YES
            }

            NightMode.Day -> {
                //日间模式
                AppCompatDelegate.MODE_NIGHT_NO
            }

            NightMode.System -> {
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        }

        // Applies to the whole app rather than one activity, and NightMode.System maps to
        // following the device setting.
        AppCompatDelegate.setDefaultNightMode(nightModel)



    }

    companion object {
        /**
         * Only onCreate assigns this, and reading it before then throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: BaseApplication
            private set
    }

}
