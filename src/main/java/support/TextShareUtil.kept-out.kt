// First-commit text of TextShareUtil.kt that the build no longer uses, moved here verbatim and kept out
// of the build: parts nothing in the app reaches (library internals, older code since rewritten).
// Line numbers are the first commit's.

// from line 7
import android.content.pm.PackageInfo
import android.content.res.AssetFileDescriptor
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.net.NetworkInfo

// from line 13
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.text.TextUtils

// from line 18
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
import settings.AppSettings

// from line 45
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult
import com.google.common.util.concurrent.u_2
import com.google.gson.internal.ObjectConstructor

// from line 53
import java.security.MessageDigest
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.TimeUnit
import java.util.logging.Level

// from line 61
class TextShareUtil(val kind: Int) : ObjectConstructor<Any>, ValuePredicate, KeyUpdater, FileCache,
    kotlinx.coroutines.selects.c_2, KeyframeSource, InstanceFactory, IdProvider, ResultCallback, LinkClickHandler,
    ConsoleLogger, RetrieverInitializer, EventSink, Component {

// from line 65
    constructor(
        syncState: kotlinx.coroutines.sync.i_2,
        syncSegment: kotlinx.coroutines.sync.f_2,
        syncWaiter: kotlinx.coroutines.sync.g,
        syncHandler: kotlinx.coroutines.sync.h
    ) : this(15)

// from line 72
    override fun test(value: Any?): Boolean {
        return when (kind) {
            20 -> value is String || value == null
            else -> value is String || value == null

// from line 79
    override fun update(keyBytes: ByteArray, value: Any?, digest: MessageDigest) {}

// from line 81
    override fun create(): Any {
        return DefaultEntry()

// from line 85
    override fun currentKeyframe(): Keyframe {
        throw IllegalStateException("not implemented")

// from line 89
    override fun isValueChanged(progress: Float): Boolean {

// from line 93
    override fun onLinkClick(view: View, url: String) {
        val uri = Uri.parse(url)
        val target = if (TextUtils.isEmpty(uri.scheme)) uri.buildUpon().scheme("https").build() else uri
        val context = view.context
        val intent = Intent("android.intent.action.VIEW", target)
        intent.putExtra("com.android.browser.application_id", context.packageName)

// from line 105
    override fun put(key: CacheKey, writer: com.blankj.utilcode.util.k_2) {}

// from line 107
    override fun startProgress(): Float {
        return 0.0f

// from line 111
    override fun construct(): Any {
        return when (kind) {
            4 -> LinkedHashSet<Any>()
            5 -> ConcurrentSkipListMap<Any, Any>()
            else -> LinkedHashMap<Any, Any>()

// from line 119
    override fun isEmpty(): Boolean {

// from line 123
    override fun log(level: Level, message: String, e: Throwable) {
        println("[$level] $message")
        e.printStackTrace(System.out)

// from line 128
    override fun log(level: Level, message: String) {
        println("[$level] $message")

// from line 132
    override fun getId(context: Context): String? {

// from line 135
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

// from line 146
                            data.writeInterfaceToken("com.uodis.opendevice.aidl.OpenDeviceIdentifierService")
                            binder.transact(1, data, reply, 0)
                            reply.readException()
                            reply.readString()

// from line 151
                            reply.recycle()
                            data.recycle()

// from line 154
                    } catch (e: Exception) {
                        return id

// from line 157
                        context.unbindService(connection)

// from line 159
                    id = value

// from line 161
                return id

// from line 164
                val connection = BinderConnection(1)
                val intent = Intent()
                intent.setClassName(
                    "com.samsung.android.deviceidservice",
                    "com.samsung.android.deviceidservice.DeviceIdService"
                )
                val bound = context.bindService(intent, connection, 1)
                var id: String? = null
                if (bound) {

// from line 174
                        id = (DeviceIdServiceStub.asInterface(connection.getBinder()) as DeviceIdService).getOaid()
                    } catch (e: Exception) {

// from line 177
                        context.unbindService(connection)

// from line 180
                return id

// from line 185
    override fun get(key: CacheKey): File? {
        return null

// from line 189
    override fun endProgress(): Float {
        return 1.0f

// from line 193
    override fun initialize(retriever: MediaMetadataRetriever, data: Any?) {

// from line 196
                val descriptor = data as AssetFileDescriptor
                retriever.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)

// from line 199
            else -> retriever.setDataSource((data as ParcelFileDescriptor).fileDescriptor)

// from line 203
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

// from line 215
            deviceData = info.deviceData

// from line 218
        val client = reportClient
        val response: DataReportResult?
        if (request == null) {
            response = null

// from line 223
            if (client!!.rpcService != null) {
                ReadingTouchContext.lastResult = null
                Thread(u_2(28, client, false, request)).start()
                // wait for the report thread, polling every 50 ms
                var time = 300000
                while (ReadingTouchContext.lastResult == null && time >= 0) {
                    Thread.sleep(50L)
                    time -= 50

// from line 233
            response = ReadingTouchContext.lastResult

// from line 236
        val result = DeviceResult().apply {
            success = false
            returnCode = ""
            resultObject = ""

// from line 241
        if (response == null) {
            return null

// from line 244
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

// from line 259
                if (drmSwitch.length >= 3) {
                    result.rfBizSeq = "" + drmSwitch[2]

// from line 263
            if (data.containsKey("apse_degrade")) {
                result.resultObject = data["apse_degrade"]

// from line 267
        return result

// from line 285
    override fun isCachedValueEnabled(progress: Float): Boolean {
        throw IllegalStateException("not implemented")

// from line 290
        var reportClient: ReadingTouchContext? = null
        var primary: TextShareUtil? = null
        var secondary: TextShareUtil? = null
        var tertiary: TextShareUtil? = null

// from line 295
        fun getNetworkType(context: Context?): NetworkType =

// from line 297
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

// from line 308
                    NetworkType.NONE

// from line 310
            } catch (e: Exception) {
                NetworkType.NONE

// from line 314
        fun hasValidSignature(info: PackageInfo?): Boolean {
            if (info == null || info.signatures == null) {

// from line 318
            val validSignatures = TrustedSignatures.signatures
            var validSignature: KnownSignature? = null
            val signatures = info.signatures
            if (signatures != null && signatures.size == 1) {
                val signature = SignatureBytes(info.signatures[0].toByteArray())
                for (i in validSignatures.indices) {
                    if (validSignatures[i] == signature) {
                        validSignature = validSignatures[i]
                        break

// from line 330
            return validSignature != null

// from line 335
            if (word != AppSettings.get().lastDictWord) {
                AppSettings.get().lastDictWord = word
