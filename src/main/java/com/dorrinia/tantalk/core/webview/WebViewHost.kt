/*
 * Bridges JavaScript calls from a WebView page to native Android features. A page calls
 * postMessage with a JSON address, parseAddress turns it into a module, method and params, invoke
 * runs the branch for that method, and the result or error goes back to the page as a JSON string.
 * Work that touches the screen is posted to the attached BaseWebViewActivity with runOnUiThread,
 * because JavascriptInterface methods are called off the UI thread. Module instances are cached
 * per host and weakly hold the same activity, so any module other than "common" can only be
 * created once an activity is attached.
 */
package com.dorrinia.tantalk.core.webview

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration.UI_MODE_NIGHT_MASK
import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_UNDEFINED
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import com.blankj.utilcode.util.Utils
import android.webkit.JavascriptInterface
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.core.base.BaseApplication
import com.dorrinia.tantalk.core.extension.saveBase64ImageInBackground
import com.dorrinia.tantalk.model.BindDeviceAction
import com.dorrinia.tantalk.model.BindDeviceType
import com.dorrinia.tantalk.model.DialogParams
import com.dorrinia.tantalk.model.Env
import com.dorrinia.tantalk.model.JSAddress
import com.dorrinia.tantalk.model.JSNavButton
import com.dorrinia.tantalk.model.JsSuccessResult
import com.dorrinia.tantalk.model.ListModuleMethod
import com.dorrinia.tantalk.model.LoadingParams
import com.dorrinia.tantalk.model.NightMode
import com.dorrinia.tantalk.model.PayMethod
import com.dorrinia.tantalk.model.PaymentDetail
import com.dorrinia.tantalk.model.StatusBarHeight
import com.dorrinia.tantalk.model.UserAccessToken
import com.dorrinia.tantalk.model.UserInfo
import java.lang.ref.WeakReference
import app.media.GsonHolder
import app.media.toJson
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.settings.AppSettings

/**
 * Receives bridge calls and runs them against the activity held in the inherited finishableRef,
 * which may be null once the activity is gone.
 */
class WebViewHost : WeakFinishableHolder() {
    /**
     * Starts with "common" mapped to this host, so getModule("common") returns the host itself and
     * never goes through reflection.
     */
    private val moduleCache : MutableMap<String, WeakFinishableHolder> by lazy {
        mutableMapOf<String, WeakFinishableHolder>("common" to this)
    }

    /**
     * Value kept by the TEST_STATE branch between calls. For example, sending "a" and then "b"
     * returns an empty prev_state first and then "a".
     */
    @JvmField
    var prevState: String = ""

    /**
     * Resolves "day" or "night" from the app setting, and reads the system mode only when the
     * setting follows the system.
     */
    fun getThemeMode(): String {
        val finishable = finishableRef
        // Uses the attached activity's resources when one is present, so its current configuration
        // is read; otherwise it falls back to the application context.
        val context: Context =
            if (finishable != null) finishable as BaseWebViewActivity else BaseApplication.instance
        return when (AppSettings.instance.getNightMode()) {
            NightMode.System -> {
                // Masking uiMode keeps only the night bits, so other UI mode flags in the same int
                // do not affect the match.
                val flag = context.resources.configuration.uiMode and UI_MODE_NIGHT_MASK
                when (flag) {
                    UI_MODE_NIGHT_YES -> "night"
                    UI_MODE_NIGHT_NO -> "day"
                    // An undefined or unexpected night flag is treated as day.
                    UI_MODE_NIGHT_UNDEFINED -> "day"
                    else -> "day"
                }
            }

            NightMode.Day -> "day"
            NightMode.Night -> "night"
        }
    }

    /**
     * Returns the cached instance for a module name, or creates one the first time the name is
     * asked for.
     */
    fun getModule(module: String): WeakFinishableHolder {
        return moduleCache.getOrPut(module) {
            // A name missing from MODULES, including an empty one, throws ModuleNotFoundError, and
            // postMessage turns that into an error result.
            val clz = MODULES[module] ?: throw WebViewException(ModuleNotFoundError())
            // The module class must have a no-argument constructor. The new instance is given its
            // own weak reference to the same activity this host holds.
            clz.java.getDeclaredConstructor().newInstance().apply {
                // Creating a module needs an attached activity; without one this throws, and
                // postMessage reports the failure as an InternalError.
                val finishable = finishableRef
                    ?: throw IllegalStateException("UI Controller is not attached!")
                finishableWeakRef = WeakReference(finishable)
            }
        }
    }

    /**
     * Runs one bridge method and returns its result. A branch that yields null, because the method
     * is unknown, its params failed to parse, or a branch needing an activity found none, ends in
     * MethodNotFound.
     */
    fun invoke(module: String, method: String, params: JsonObject?): Any {
        // The cast holds because every class in MODULES is WebViewHost.
        val controller = getModule(module) as WebViewHost
        var result: Any? = null

        (params ?: JsonObject()).let { params ->
            result = when {
                // Returns every JsMethod value whatever the module name, after getModule checks
                // that the module exists. The version is fixed at "1.0.0".
                method == JsMethod.LIST_MODULE_METHODS.value -> {
                    // A missing module param becomes "", and getModule then throws
                    // ModuleNotFoundError.
                    val targetModule =
                        params.get("module").toJson().fromJsonOrNull<String>() ?: ""
                    val methods = controller.listModuleMethods(targetModule)
                    controller.getModule(targetModule)
                    ListModuleMethod(
                        methods = methods,
                        version = "1.0.0"
                    )
                }

                method == JsMethod.GET_ENV.value -> {
                    // Screen size is width then height in pixels, while the status bar height is
                    // converted to dp.
                    Env(
                        appVersion = AppUtils.getAppVersionName(),
                        theme = controller.getThemeMode(),
                        os = "android",
                        osVersion = Build.VERSION.RELEASE,
                        screenSize = listOf(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()),
                        statusBarHeight = SizeUtils.px2dp(BarUtils.getStatusBarHeight().toFloat())
                    )
                }

                method == JsMethod.GET_USER_INFO.value -> {
                    val user = AppSettings.instance.getUser()

                    // Without a stored user, every field falls back to zero or an empty string, so
                    // the page still gets an object.
                    UserInfo(
                        user?.id ?: 0,
                        user?.name ?: "",
                        user?.avatar ?: "",
                        user?.phone ?: 0L,
                        null
                    )
                }

                method == JsMethod.GET_USER_ACCESS_TOKEN.value -> {
                    val user = AppSettings.instance.getUser()
                    val token = AppSettings.instance.token
                    UserAccessToken(
                        token = token,
                        userId = user?.id ?: 0
                    )
                }

                method == JsMethod.SET_TITLE.value -> {
                    val title = params.get("title").toJson().fromJsonOrNull<String>() ?: ""
                    // Yields Unit when posted and null when no activity is attached, and null
                    // becomes MethodNotFound.
                    controller.finishableRef?.let {
                        (it as BaseWebViewActivity).runOnUiThread(
                            ActivityRunnable(1, JsBridgeCallTask(
                                controller,
                                title,
                                4
                            ))
                        )
                        Unit
                    }
                }

                method == JsMethod.SET_LOADING.value -> {
                    // Parses the whole params object as LoadingParams. If parsing fails, the
                    // branch yields null.
                    params.toString().fromJsonOrNull<LoadingParams>()?.let { loadingParams ->
                        controller.finishableRef?.let {
                            (it as BaseWebViewActivity).runOnUiThread(
                                WebViewCallTask(
                                    loadingParams,
                                    controller,
                                    2
                                )
                            )
                            Unit
                        }
                    }
                }

                method == JsMethod.TOAST.value -> {
                    val message = params.get("message").toJson().fromJsonOrNull<String>() ?: ""
                    controller.finishableRef?.let {
                        (it as BaseWebViewActivity).runOnUiThread(ActivityRunnable(1, androidx.room.f_2(message, 7)))
                        Unit
                    }
                }

                method == JsMethod.ALERT.value -> {
                    // Returns Unit even when the params do not parse or no activity is attached,
                    // so this method never reports MethodNotFound.
                    val dialogParams = params.toString().fromJsonOrNull<DialogParams>()
                    dialogParams?.let { dialog ->
                        controller.finishableRef?.let {
                            (it as BaseWebViewActivity).runOnUiThread(
                                WebViewCallTask(
                                    controller,
                                    dialog,
                                    1
                                )
                            )
                        }
                    }
                    Unit
                }

                method == JsMethod.SET_NAV_BUTTONS.value -> {
                    // Buttons are parsed into JSNavButton and then serialized again, so fields
                    // outside that model are dropped. If parsing fails, an empty string is passed
                    // on.
                    val buttons = params.get("buttons").toJson().fromJsonOrNull<List<JSNavButton>>()
                    val navButtons = buttons?.toJson() ?: ""
                    val clickListener =
                        params.get("click_listener").toJson().fromJsonOrNull<String>() ?: ""
                    controller.finishableRef?.let {
                        (it as BaseWebViewActivity).runOnUiThread(
                            ActivityRunnable(1, androidx.room.d(
                                2,
                                navButtons,
                                controller,
                                clickListener
                            ))
                        )
                        Unit
                    }
                }

                // Returns Unit whether or not an activity is attached.
                method == JsMethod.COPY.value -> {
                    val content = params.get("content").toJson().fromJsonOrNull<String>() ?: ""
                    val msg = params.get("msg").toJson().fromJsonOrNull<String>() ?: ""
                    controller.finishableRef?.let {
                        (it as BaseWebViewActivity).runOnUiThread(
                            WebViewCallTask(
                                content,
                                msg,
                                0
                            )
                        )
                    }
                    Unit
                }

                method == JsMethod.TEST_CALLBACK.value -> {
                    val callback =
                        params.get("callback").toJson().fromJsonOrNull<String>() ?: ""
                    controller.finishableRef?.let {
                        (it as BaseWebViewActivity).runOnUiThread(
                            ActivityRunnable(1, JsBridgeCallTask(
                                controller,
                                callback,
                                2
                            ))
                        )
                        Unit
                    }
                }

                // Swaps the stored state and returns the old one as a JSON string built from a
                // map.
                method == JsMethod.TEST_STATE.value -> {
                    val state = params.get("state").toJson().fromJsonOrNull<String>() ?: ""
                    val prevState = controller.prevState
                    controller.prevState = state
                    mapOf(
                        "prev_state" to prevState,
                    ).toJson()
                }

                // The vibration runs through runOnUiThread but uses the application's vibrator
                // service, not the activity's.
                method == JsMethod.VIBRATE.value -> {
                    controller.finishableRef?.let {
                        (it as BaseWebViewActivity).runOnUiThread { vibrate() }
                        Unit
                    }
                }

                method == JsMethod.GET_STATUS_BAR_HEIGHT.value -> {
                    // Same px-to-dp conversion as the statusBarHeight field of GET_ENV.
                    val statusBarHeight = SizeUtils.px2dp(BarUtils.getStatusBarHeight().toFloat())
                    StatusBarHeight(statusBarHeight)
                }

                method == JsMethod.FINISH.value -> {
                    controller.finishableRef?.let {
                        (it as BaseWebViewActivity).runOnUiThread(
                            ActivityRunnable(1, WebViewAction(
                                controller,
                                1
                            ))
                        )
                    }
                    Unit
                }

                // Replaces any earlier back handler on the activity. This assignment is not posted
                // to the UI thread.
                method == JsMethod.SET_ON_BACK_LISTENER.value -> {
                    val listener =
                        params.get("listener").toJson().fromJsonOrNull<String>() ?: ""
                    controller.finishableRef?.let {
                        (it as BaseWebViewActivity).backPressHandler = JsBridgeCallTask(
                            controller,
                            listener,
                            1
                        )
                    }
                    Unit
                }

                // Only "previous" has an effect, setting pendingFlag on the activity; other values
                // return Unit.
                method == JsMethod.REFRESH_PAGE.value -> {
                    val type = params.get("type").toJson().fromJsonOrNull<String>() ?: ""
                    when (type) {
                        "when-next-enter" -> {
                        }

                        "previous" -> {
                            controller.finishableRef?.let {
                                (it as BaseWebViewActivity).pendingFlag = true
                            }
                        }
                    }

                    Unit
                }

                // Only the three known app keys map to a package; any other value does nothing and
                // returns Unit.
                method == JsMethod.OPEN_APP.value -> {
                    val app = params.get("app").toJson().fromJsonOrNull<String>() ?: ""
                    controller.finishableRef?.let { finishable ->
                        val activity = finishable as BaseWebViewActivity
                        when (app) {
                            "qq" -> "com.tencent.mobileqq"
                            "wechat" -> "com.tencent.mm"
                            "weibo" -> "com.sina.weibo"
                            else -> null
                        }?.let { pkgName ->
                            var hasInstalled = false
                            if (!pkgName.isBlank()) {
                                try {
                                    val packageManager: PackageManager = activity.packageManager
                                    // GET_UNINSTALLED_PACKAGES also finds apps that are
                                    // uninstalled but still keep data. A NameNotFoundException
                                    // counts as not installed and shows a toast instead of
                                    // launching.
                                    packageManager.getApplicationInfo(
                                        pkgName,
                                        PackageManager.GET_UNINSTALLED_PACKAGES
                                    )
                                    hasInstalled = true
                                } catch (e: PackageManager.NameNotFoundException) {
                                    hasInstalled = false
                                }
                            }

                            if (!hasInstalled) {
                                ToastUtils.showShort(
                                    StringUtils.getString(
                                        R.string.label_not_install_app
                                    )
                                )
                            } else {
                                activity.startActivity(
                                    activity.packageManager
                                        .getLaunchIntentForPackage(pkgName)
                                )
                            }
                        }
                    }
                    Unit
                }

                method == JsMethod.SAVE_IMAGE.value -> {
                    val base64 =
                        params.get("img_base64").toJson().fromJsonOrNull<String>() ?: ""

                    controller.finishableRef?.let {
                        val activity = it as BaseWebViewActivity
                        // GlobalScope is not cancelled when the activity is destroyed, so the save
                        // keeps running and holds the activity until it finishes.
                        GlobalScope.launch {
                            base64.saveBase64ImageInBackground(activity)
                        }
                    }

                    Unit
                }

                method == JsMethod.ADD_THEME_CHANGE_LISTENER.value -> {
                    val callback =
                        params.get("callback").toJson().fromJsonOrNull<String>() ?: ""

                    controller.finishableRef?.let {
                        val call = JsBridgeCallTask(
                            controller,
                            callback,
                            3
                        )

                        (it as BaseWebViewActivity).configChangeListener = call
                    }

                    Unit
                }

                method == JsMethod.REQUEST_PAYMENT.value -> {
                    // Parses the whole params object as PaymentDetail. If parsing fails, the
                    // branch yields null; once parsed, it returns Unit even without an activity.
                    params.toJson().fromJsonOrNull<PaymentDetail>()?.let { detail ->
                        controller.finishableRef?.let { finishable ->
                            val activity = finishable as BaseWebViewActivity
                            val callback = detail.callback
                            val productId = detail.product.id
                            when (detail.method) {
                                PayMethod.Alipay -> {
                                    // lifecycleScope cancels the payment coroutine when the
                                    // activity is destroyed.
                                    activity.lifecycleScope.launch {
                                        activity.alipayPayment(
                                            detail,
                                            callback,
                                            productId,
                                        )
                                    }
                                }

                                PayMethod.WeChat -> {
                                    activity.lifecycleScope.launch {
                                        wxPay(
                                            detail,
                                            activity,
                                            callback,
                                            productId,
                                        )
                                    }
                                }
                            }
                        }

                        Unit
                    }
                }

                method == JsMethod.BIND_DEVICE.value -> {
                    val device = params.get("device").toJson().fromJsonOrNull<String>() ?: ""

                    val action = params.get("action").toJson().fromJsonOrNull<String>() ?: ""

                    val callback =
                        params.get("callback").toJson().fromJsonOrNull<String>() ?: ""

                    // An unknown device or action value makes these non-null assertions throw, and
                    // postMessage reports that as an InternalError.
                    val dev = BindDeviceType.entries.find { it.value == device }!!
                    val act = BindDeviceAction.entries.find { it.value == action }!!

                    when (dev) {
                        BindDeviceType.Alipay -> {
                            controller.finishableRef?.let {
                                val activity = it as BaseWebViewActivity
                                activity.lifecycleScope.launch { activity.alipayBindDevice(act, callback) }
                                Unit
                            }
                        }

                        // The second device type does nothing but return Unit.
                        BindDeviceType.WeChat -> Unit
                    }
                }

                else -> null
            }
        }

        // A Unit result counts as success. Only null turns into MethodNotFound.
        return result ?: throw WebViewException(MethodNotFound())
    }

    // Three short pulses of rising strength; a failure is only logged.
    private fun vibrate() {
        runCatching {
            val vibrator = Utils.getApp().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (Build.VERSION.SDK_INT >= 26) {
                // Timings alternate between off and on in milliseconds (0 off, 15 on, 100 off, 15
                // on, 200 off, 15 on), with amplitudes 32, 128 and 255 on the on-steps. A repeat
                // index of -1 plays the pattern once.
                vibrator.vibrate(
                    VibrationEffect.createWaveform(
                        longArrayOf(0L, 15L, 100L, 15L, 200L, 15L),
                        intArrayOf(0, 32, 0, 128, 0, 255),
                        -1
                    )
                )
            } else {
                // Before API 26 there is no amplitude control, so the pulses instead grow longer:
                // 15, 22 and 30 ms.
                vibrator.vibrate(longArrayOf(0L, 15L, 100L, 22L, 200L, 30L), -1)
            }
        }.exceptionOrNull()?.printStackTrace()
    }

    @JavascriptInterface
    fun listModuleMethods(module: String): List<String> {
        // Called for its check that the module exists; the list returned does not depend on the
        // module.
        getModule(module)

        return JsMethod.entries.map {
            it.value
        }
    }

    @JavascriptInterface
    fun postMessage(json: String): String {
        return try {
            val address = parseAddress(json)
            val result = invoke(address.module, address.method, address.params)
            JsSuccessResult(result).toJson()
        } catch (e: WebViewException) {
            // Bridge errors keep their own error type; any other exception is reported as
            // InternalError with its message, or an empty string if there is none.
            e.error.toErrorJson(e.message ?: "")
        } catch (e: Throwable) {
            InternalError().toErrorJson(e.message ?: "")
        }
    }

    companion object {
        /**
         * Names the bridge modules that can be created. Its one entry, "common", is also seeded in
         * moduleCache.
         */
        @JvmField
        val MODULES = mapOf(
            "common" to WebViewHost::class
        )

        /**
         * linkedMapOf keeps the insertion order of the color keys.
         */
        @JvmField
        val COLORS = linkedMapOf<String, Int>(
            "text" to R.color.on_surface,
            "para_text" to R.color.on_surface_variant,
            "blue" to R.color.primary,
            "green" to R.color.secondary
        )

        @JvmStatic
        fun parseAddress(json: String): JSAddress {
            // Empty or malformed JSON throws InvalidAddressError, which postMessage turns into an
            // error result.
            return json.fromJsonOrNull<JSAddress>() ?: throw WebViewException(InvalidAddressError())
        }
    }
}

// Parses JSON with Gson; empty input or any parse failure yields null.
private inline fun <reified T> String.fromJsonOrNull(): T? {
    val gson = GsonHolder.gson
    if (isEmpty()) return null
    // Because T is reified, the anonymous TypeToken keeps generic arguments such as
    // List<JSNavButton>, so Gson builds the right element type.
    return runCatching { gson.fromJson<T>(this, object : TypeToken<T>() {}.type) }.getOrNull()
}
