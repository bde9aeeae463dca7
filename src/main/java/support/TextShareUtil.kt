package support

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.res.AssetFileDescriptor
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.view.View

import anim.KeyframeSource
import async.AsyncRunner
import async.MaxBytesStore
import async.ResultCallback
import binder.BinderConnection
import cache.CacheKey
import cache.FileCache
import camera.NetworkType
import check.ResultCheck
import components.Component
import entries.DefaultEntry
import events.EventSink
import factory.InstanceFactory
import frames.Keyframe
import keys.KeyUpdater
import links.LinkClickHandler
import media.RetrieverInitializer
import oaid.IdProvider
import output.ConsoleLogger
import predicate.ValuePredicate
import report.DeviceInfo
import report.DeviceResult
import rpc.ReadingTouchContext
import samsung.DeviceIdService
import samsung.DeviceIdServiceStub
import app.settings.AppSettings

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult
import com.google.common.util.concurrent.u_2
import com.google.gson.internal.ObjectConstructor
import com.dorrinia.tantalk.feature.module.dict.onlinedict.OnlineDictActivity
import com.dorrinia.tantalk.feature.module.main.freetrain.chat.VoiceRecorder

import java.io.File
import java.security.MessageDigest
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.TimeUnit
import java.util.logging.Level

class TextShareUtil(val kind: Int) : ObjectConstructor<Any>, ValuePredicate, KeyUpdater, FileCache,
    kotlinx.coroutines.selects.c_2, KeyframeSource, InstanceFactory, IdProvider, ResultCallback, LinkClickHandler,
    ConsoleLogger, RetrieverInitializer, EventSink, Component {

    constructor(
        syncState: kotlinx.coroutines.sync.i_2,
        syncSegment: kotlinx.coroutines.sync.f_2,
        syncWaiter: kotlinx.coroutines.sync.g,
        syncHandler: kotlinx.coroutines.sync.h
    ) : this(15)

    override fun test(value: Any?): Boolean {
        return when (kind) {
            20 -> value is String || value == null
            else -> value is String || value == null
        }
    }

    override fun update(keyBytes: ByteArray, value: Any?, digest: MessageDigest) {}

    override fun create(): Any {
        return DefaultEntry()
    }

    override fun currentKeyframe(): Keyframe {
        throw IllegalStateException("not implemented")
    }

    override fun isValueChanged(progress: Float): Boolean {
        return false
    }

    override fun onLinkClick(view: View, url: String) {
        val uri = Uri.parse(url)
        val target = if (TextUtils.isEmpty(uri.scheme)) uri.buildUpon().scheme("https").build() else uri
        val context = view.context
        val intent = Intent("android.intent.action.VIEW", target)
        intent.putExtra("com.android.browser.application_id", context.packageName)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    override fun put(key: CacheKey, writer: com.blankj.utilcode.util.k_2) {}

    override fun startProgress(): Float {
        return 0.0f
    }

    override fun construct(): Any {
        return when (kind) {
            4 -> LinkedHashSet<Any>()
            5 -> ConcurrentSkipListMap<Any, Any>()
            else -> LinkedHashMap<Any, Any>()
        }
    }

    override fun isEmpty(): Boolean {
        return true
    }

    override fun log(level: Level, message: String, e: Throwable) {
        println("[$level] $message")
        e.printStackTrace(System.out)
    }

    override fun log(level: Level, message: String) {
        println("[$level] $message")
    }

    override fun getId(context: Context): String? {
        when (kind) {
            12 -> {
                val connection = BinderConnection(0)
                val intent = Intent("com.uodis.opendevice.OPENIDS_SERVICE")
                intent.setPackage("com.huawei.hwid")
                val bound = context.bindService(intent, connection, 1)
                var id: String? = null
                if (bound) {
                    val value = try {
                        val binder = connection.getBinder()
                        val data = Parcel.obtain()
                        val reply = Parcel.obtain()
                        try {
                            data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService")
                            binder.transact(1, data, reply, 0)
                            reply.readException()
                            reply.readString()
                        } finally {
                            reply.recycle()
                            data.recycle()
                        }
                    } catch (e: Exception) {
                        return id
                    } finally {
                        context.unbindService(connection)
                    }
                    id = value
                }
                return id
            }
            else -> {
                val connection = BinderConnection(1)
                val intent = Intent()
                intent.setClassName(
                    "com.samsung.android.deviceidservice",
                    "com.samsung.android.deviceidservice.DeviceIdService"
                )
                val bound = context.bindService(intent, connection, 1)
                var id: String? = null
                if (bound) {
                    try {
                        id = (DeviceIdServiceStub.asInterface(connection.getBinder()) as DeviceIdService).getOaid()
                    } catch (e: Exception) {
                    } finally {
                        context.unbindService(connection)
                    }
                }
                return id
            }
        }
    }

    override fun get(key: CacheKey): File? {
        return null
    }

    override fun endProgress(): Float {
        return 1.0f
    }

    override fun initialize(retriever: MediaMetadataRetriever, data: Any?) {
        when (kind) {
            22 -> {
                val descriptor = data as AssetFileDescriptor
                retriever.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
            }
            else -> retriever.setDataSource((data as ParcelFileDescriptor).fileDescriptor)
        }
    }

    @Throws(InterruptedException::class)
    fun fetchDataReport(info: DeviceInfo?): DeviceResult? {
        val request: DataReportRequest? = if (info == null) null else DataReportRequest().apply {
            os = info.os
            rpcVersion = info.rpcVersion
            bizType = "1"
            bizData = HashMap<String, String>().apply {
                put("apdid", info.apdid)
                put("apdidToken", info.apdidToken)
                put("umidToken", info.umidToken)
                put("dynamicKey", info.dynamicKey)
            }
            deviceData = info.deviceData
        }

        val client = reportClient
        val response: DataReportResult?
        if (request == null) {
            response = null
        } else {
            if (client!!.rpcService != null) {
                ReadingTouchContext.lastResult = null
                Thread(u_2(28, client, false, request)).start()
                // wait for the report thread, polling every 50 ms
                var time = 300000
                while (ReadingTouchContext.lastResult == null && time >= 0) {
                    Thread.sleep(50L)
                    time -= 50
                }
            }
            response = ReadingTouchContext.lastResult
        }

        val result = DeviceResult().apply {
            success = false
            returnCode = ""
            resultObject = ""
        }
        if (response == null) {
            return null
        }
        result.success = response.success
        result.returnCode = response.resultCode
        val data = response.resultData
        if (data != null) {
            result.apdid = data["apdid"]
            result.apdidToken = data["apdidToken"]
            result.dynamicKey = data["dynamicKey"]
            result.timeInterval = data["timeInterval"]
            result.webrtcUrl = data["webrtcUrl"]
            result.drmSwitch = ""
            val drmSwitch = data["drmSwitch"]
            if (com.bumptech.glide.e_2.f(drmSwitch)) {
                if (drmSwitch!!.length >= 1) {
                    result.utdid = "" + drmSwitch[0]
                }
                if (drmSwitch.length >= 3) {
                    result.rfBizSeq = "" + drmSwitch[2]
                }
            }
            if (data.containsKey("apse_degrade")) {
                result.resultObject = data["apse_degrade"]
            }
        }
        return result
    }

    fun getChatInstance(): VoiceRecorder {
        val current = VoiceRecorder.instance
        if (current == null) {
            synchronized(this) {
                var created = VoiceRecorder.instance
                if (created == null) {
                    created = VoiceRecorder()
                    VoiceRecorder.instance = created
                }
                return created
            }
        }
        return current
    }

    override fun isCachedValueEnabled(progress: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    companion object {
        var reportClient: ReadingTouchContext? = null
        var primary: TextShareUtil? = null
        var secondary: TextShareUtil? = null
        var tertiary: TextShareUtil? = null

        fun getNetworkType(context: Context?): NetworkType =
            try {
                val appContext = if (context == null) null else context.applicationContext
                val unit = TimeUnit.SECONDS
                val networkInfo = AsyncRunner.runWithTimeout(
                    2, 10L, unit, ResultCheck(20), MaxBytesStore(appContext, 1), false, 10L,
                    unit, null, false
                ) as NetworkInfo?
                if (networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                    NetworkType.fromSubtype(networkInfo.subtype)
                } else if (networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                    NetworkType.WIFI
                } else {
                    NetworkType.NONE
                }
            } catch (e: Exception) {
                NetworkType.NONE
            }

        fun hasValidSignature(info: PackageInfo?): Boolean {
            if (info == null || info.signatures == null) {
                return false
            }
            val validSignatures = TrustedSignatures.signatures
            var validSignature: KnownSignature? = null
            val signatures = info.signatures
            if (signatures != null && signatures.size == 1) {
                val signature = SignatureBytes(info.signatures[0].toByteArray())
                for (i in validSignatures.indices) {
                    if (validSignatures[i] == signature) {
                        validSignature = validSignatures[i]
                        break
                    }
                }
            }
            return validSignature != null
        }

        fun openOnlineDict(activity: Activity, word: String) {
            val intent = Intent(activity, OnlineDictActivity::class.java)
            if (word != AppSettings.get().recentQueryWord) {
                AppSettings.get().recentQueryWord = word
            }
            intent.putExtra("KEY_WORD", word)
            intent.putExtra("showKeyboard", "0")
            activity.startActivity(intent)
        }

    }

}
