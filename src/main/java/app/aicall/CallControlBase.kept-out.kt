// First-commit text of CallControlBase.kt that the build no longer uses, moved here verbatim and kept out
// of the build: library-internal branches nothing in the app reaches, view-binding code the minifier
// inlined (the binding classes do that work now) and calls since rewritten to names that exist.
// Line numbers are the first commit's.

// from line 3
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings

// from line 12
import androidx.fragment.app.Fragment
import app.errors.ValueFormatException
import app.errors.ValueReadException
import app.loader.Loader
import app.loader.LoaderFactory
import app.loader.LoaderRegistry
import app.permission.PermissionRequest
import app.permissioncheck.PermissionCheck
import app.source.DataSource
import app.uriloader.UriLoader
import app.util3.ToastHelper
import com.aliyun.auikits.aicall.AUIAICallEntranceActivity
import com.aliyun.auikits.aicall.R
import com.blankj.utilcode.util.k_2
import com.dorrinia.tantalk.feature.module.main.freetrain.rtc.aicall.AUIAICallInCallActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.rtc.aicall.CallActionClickListener

// from line 29
import io.ktor.http.m_2
import io.ktor.http.n_2
import java.io.File

// from line 38
     * kind records which constructor built the object and decides how payload and holder are cast:
     * 5 no-arg, 3 DataSource, 2 content with parameters, 4 context with class, 0 and 1 the two
     * in-call activity variants. Methods that cast payload or holder assume the matching kind.

// from line 50
    constructor() {
        kind = 5
    }
    constructor(source: DataSource) {
        kind = 3
        payload = source
        holder = k_2(source)
    }
    constructor(content: String, parameters: List<m_2>) {
        kind = 2
        payload = content
        holder = parameters
    }
    constructor(context: Context, dataClass: Class<*>) {
        kind = 4
        payload = context
        holder = dataClass
    }
    /**
     * Hides all four action layers first, so only callBack stays visible.
     */
    constructor(activity: com.aliyun.auikits.aicall.AUIAICallInCallActivity, callBack: View) {
        kind = 0
        this.holder = activity
        // 隐藏其他控制布局
        activity.findViewById<View>(R.id.action_layer_voice).setVisibility(View.GONE)
        activity.findViewById<View>(R.id.action_layer_video).setVisibility(View.GONE)
        activity.findViewById<View>(R.id.action_layer_push_to_talk_voice)
            .setVisibility(View.GONE)
        activity.findViewById<View>(R.id.action_layer_push_to_talk_video)
            .setVisibility(View.GONE)
        // 显示当前的控制布局
        this.payload = callBack
        callBack.setVisibility(View.VISIBLE)
    }

// from line 109
    // holder 不为空时交由其处理；否则汇总未授予的权限并结束请求
    fun checkPermissions() {
        // A non-null holder that is not a CallControlBase throws ClassCastException here.
        val loader = holder as CallControlBase?
        if (loader != null) {
            loader.cancel()
        } else {
            val host = payload as PermissionRequest
            val needHost = ArrayList<String>()
            needHost.addAll(host.deniedPermissions)
            needHost.addAll(host.permanentDeniedPermissions)
            needHost.addAll(host.skippedPermissions)
            // 特殊权限需要单独检查授权状态
            if (host.specialPermissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION")) {
                if (PermissionCheck.isGranted(host.activity, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                    host.grantedPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION")
                } else {
                    needHost.add("android.permission.ACCESS_BACKGROUND_LOCATION")
                }
            }
            // Below targetSdkVersion 23 this permission is added to neither list.
            if (host.specialPermissions.contains("android.permission.SYSTEM_ALERT_WINDOW") && host.targetSdkVersion >= 23) {
                if (Settings.canDrawOverlays(host.activity)) {
                    host.grantedPermissions.add("android.permission.SYSTEM_ALERT_WINDOW")
                } else {
                    needHost.add("android.permission.SYSTEM_ALERT_WINDOW")
                }
            }
            if (host.specialPermissions.contains("android.permission.WRITE_SETTINGS") && host.targetSdkVersion >= 23) {
                if (Settings.System.canWrite(host.activity)) {
                    host.grantedPermissions.add("android.permission.WRITE_SETTINGS")
                } else {
                    needHost.add("android.permission.WRITE_SETTINGS")
                }
            }
            if (host.specialPermissions.contains("android.permission.MANAGE_EXTERNAL_STORAGE")) {
                // Below API 30 this permission is always counted as missing.
                if (Build.VERSION.SDK_INT >= 30 && Environment.isExternalStorageManager()) {
                    host.grantedPermissions.add("android.permission.MANAGE_EXTERNAL_STORAGE")
                } else {
                    needHost.add("android.permission.MANAGE_EXTERNAL_STORAGE")
                }
            }
            if (host.specialPermissions.contains("android.permission.REQUEST_INSTALL_PACKAGES")) {
                // Below API 26, or target 26, it is always counted as missing.
                if (Build.VERSION.SDK_INT >= 26 && host.targetSdkVersion >= 26) {
                    if (host.activity.packageManager.canRequestPackageInstalls()) {
                        host.grantedPermissions.add("android.permission.REQUEST_INSTALL_PACKAGES")
                    } else {
                        needHost.add("android.permission.REQUEST_INSTALL_PACKAGES")
                    }
                } else {
                    needHost.add("android.permission.REQUEST_INSTALL_PACKAGES")
                }
            }
            val ctx = host.callback
            ctx?.let {
                val empty = needHost.isEmpty()
                ArrayList(host.grantedPermissions)
                AUIAICallEntranceActivity.f
                // The callback target must be an AUIAICallEntranceActivity, or the cast throws.
                val activity: Activity = it.target as AUIAICallEntranceActivity
                // Any missing permission shows a toast and closes the entrance activity.
                if (!empty) {
                    ToastHelper.show(activity, R.string.permission_tips, 0)
                    activity.finish()
                }
            }
            // Fragment removal and orientation restore run even when there is no callback.
            // commitAllowingStateLoss avoids the exception thrown after state has been saved.
            val fragment: Fragment? = host.fragmentManager.findFragmentByTag("InvisibleFragment")
            if (fragment != null) {
                host.fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }
            host.activity.requestedOrientation = host.orientation
        }
    }
    /**
     * Only valid for kind 4, where payload is a Context (possibly null) and holder is the data
     * class.
     */
    override fun buildLoader(modelLoaderFactory: LoaderRegistry): Loader {
        return UriLoader(
            payload as Context?,
            modelLoaderFactory.build(File::class.java, holder as Class<*>),
            modelLoaderFactory.build(Uri::class.java, holder as Class<*>), holder as Class<*>
        )
    }

// from line 203
        // Any kind other than 0 is treated as the feature in-call activity. Kinds 2 to 5 fail the
        // cast.
        when (kind) {
            0 -> {

// from line 213
            else -> {
                val callBack = payload as View
                val act = holder as AUIAICallInCallActivity
                callBack.findViewById<View>(R.id.btn_stop_call).setOnClickListener(
                    CallActionClickListener(act, 3)
                )
            }
        }
    }

// from line 227
        when (kind) {
            0 -> {
                val callBack = payload as View
                callBack.findViewById<View>(R.id.btn_speaker).setOnClickListener(
                    SpeakerClickDispatcher(this, 1)
                )
            }
            else -> {

// from line 246
    abstract fun cancel()
    /**
     * Names match case-insensitively and the first match wins. Requires kind 2, where holder is
     * the parameter list.
     */
    fun findParameterValue(name: String): String? {
        var spliterator = holder as List<m_2>
        for (index in spliterator.indices) {
            val data = spliterator[index]
            if (data.a.equals(name, ignoreCase = true)) {
                return data.b
            }
        }
        return null
    }
    abstract fun applyParameters(parameters: List<*>)
    @Throws(ValueReadException::class, ValueFormatException::class)
    abstract fun readValue(): String

// from line 273
        when (kind) {
            0 -> {
                val callBack = payload as View
                val act = holder as com.aliyun.auikits.aicall.AUIAICallInCallActivity
                val mediaEngine = act.f
                // With no media engine the speaker is shown as on.
                val isSpeakerOn = (mediaEngine == null || mediaEngine.audioState.speakerOn)
                val ivSpeaker = callBack.findViewById<ImageView>(R.id.iv_speaker)
                val tvSpeaker = callBack.findViewById<TextView>(R.id.tv_speaker)
                if (isSpeakerOn) {
                    ivSpeaker.setImageResource(R.drawable.aui_ic_speaker_on)
                    tvSpeaker.setText(R.string.speaker_on)
                } else {
                    ivSpeaker.setImageResource(R.drawable.aui_ic_speaker_off)
                    tvSpeaker.setText(R.string.speaker_on)
                }
            }
            else -> {

// from line 308
    }
    override fun toString(): String {
        // Only kind 2 gets the "content; name=value" form. Content "a" with parameter ("x", "1")
        // gives "a; x=1", provided "1" holds no char from n_2.a.
        return if (kind == 2) {
            var subP = holder as List<m_2>
            var gV = payload as String
            if (subP.isEmpty()) {
                gV
            } else {
                // The estimate counts "; " and "=" as 3 chars per parameter. Quoting and escaping
                // can exceed it, and the builder then grows.
                var count = gV.length
                for (i in subP) {
                    count += i.a.length + i.b.length + 3
                }
                var buffer = StringBuilder(count)
                buffer.append(gV)
                subP.run {
                    for (index in this.indices) {
                        val who = subP[index]
                        val left = who.a
                        val right = who.b
                        buffer.append(';')
                        buffer.append(' ')
                        buffer.append(left)
                        buffer.append('=')
                        // 已正确加引号的值，或不含分隔符的非空值，原样输出；否则加引号并转义
                        var quoted = false
                        // A value wrapped in quotes counts as already quoted only if every inner
                        // quote is escaped. For example, "a\"b" is kept as is, while "a"b" is
                        // quoted again and escaped.
                        if (right.length >= 2 && right.first() == '"' && right.last() == '"') {
                            quoted = true
                            var start = 1
                            do {
                                // The search always finds at least the final quote, so quoteIndex
                                // is at least 1. The backslash scan stops at index 0 at the
                                // latest, because that character is the opening quote.
                                val quoteIndex = right.indexOf('"', start)
                                if (quoteIndex == right.lastIndex) {
                                    break
                                }
                                var slashes = 0
                                var slashIndex = quoteIndex - 1
                                while (right[slashIndex] == '\\') {
                                    slashes++
                                    slashIndex--
                                }
                                // An even number of backslashes, zero included, leaves this quote
                                // unescaped, so the value must be re-quoted.
                                if (slashes % 2 == 0) {
                                    quoted = false
                                    break
                                }
                                start = quoteIndex + 1
                            } while (start < right.length)
                        }
                        // An empty value is never plain, so it is written as "".
                        val plain = right.isNotEmpty() && (quoted || right.none { n_2.a.contains(it) })
                        if (plain) {
                            buffer.append(right)
                        } else {
                            buffer.append('"')
                            for (c in right.indices) {
                                val ch = right[c]
                                when (ch) {
                                    '"' -> buffer.append("\\\"")
                                    '\\' -> buffer.append("\\\\")
                                    '\n' -> buffer.append("\\n")
                                    '\r' -> buffer.append("\\r")
                                    '\t' -> buffer.append("\\t")
                                    else -> buffer.append(ch)
                                }
                            }
                            buffer.append('"')
                        }
                    }
                }
                gV = buffer.toString()
                gV
            }
        } else {
            super.toString()
        }
    }
}
