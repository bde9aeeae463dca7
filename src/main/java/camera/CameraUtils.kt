/*
 * Collects unrelated static helpers used by the camera and other features: picking a camera
 * preview size, opening a back-facing camera, debouncing repeated clicks, DESede encryption and
 * decryption in CBC mode, formatting nanosecond durations, choosing dialog animation resources,
 * reading a ByteSource segment by segment, and producing an identifier from system properties with
 * a random fallback. The only shared mutable state is lastClickTime, which only isRapidRepeat
 * reads and writes; the other methods depend on nothing but their arguments and the platform.
 */
package camera

import android.graphics.Point
import android.hardware.Camera
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.Gravity

import buffer.Buffer
import codec.BytesCodec
import com.google.gson.internal.k_2
import com.orhanobut.dialogplus.R
import device.CameraFacing
import device.CameraHolder
import logging.LogEntry
import logging.LogRecord
import logging.Logs
import packet.ByteSource
import strings.StringUtil
import typeinfo.TypeToken
import app.util2.PopupUtils
import utils.TextUtils2

import java.io.EOFException
import java.lang.reflect.Type
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Random

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import kotlin.math.abs
import kotlin.reflect.KClass
import kotlin.reflect.KType

object CameraUtils {
    /**
     * Window in milliseconds, compared against SystemClock.elapsedRealtime differences in
     * isRapidRepeat.
     */
    private const val CLICK_DELAY_TIME = 3000

    /**
     * Time of the last call that isRapidRepeat accepted; calls rejected as repeats do not move it.
     */
    var lastClickTime = -1L

    /**
     * @return [android.graphics.Point.x] is the width and [android.graphics.Point.y] is the height of the
     * preview size, which may be the same as the screen size.
     */
    fun findBestPreviewSize(
        parameters: Camera.Parameters,
        screenResolution: Point
    ): Point {
        // When the camera reports no list of supported sizes, the current preview size is
        // returned, and an IllegalStateException is thrown if that is missing too.
        val rawSupportedSizes = parameters.supportedPreviewSizes
        if (rawSupportedSizes == null) {
            val defaultSize = parameters.previewSize
                ?: throw IllegalStateException("Parameters contained no preview size!")
            return Point(defaultSize.width, defaultSize.height)
        }
        // Sorting and removal work on this copy, so the list held by the parameters is left
        // unchanged.
        val supportedPreviewSizes = ArrayList(rawSupportedSizes)
        // The fallback at the end takes index 0 of this order, so the k_2(2) comparator decides
        // which remaining size wins.
        Collections.sort(supportedPreviewSizes, k_2(2))
        if (Log.isLoggable("CameraConfiguration", Log.INFO)) {
            for (supportedPreviewSize in supportedPreviewSizes) {
                val width = supportedPreviewSize.width
            }
        }
        val screenAspectRatio = screenResolution.x.toDouble() / screenResolution.y
        // Remove sizes that are unsuitable
        val it = supportedPreviewSizes.iterator()
        while (it.hasNext()) {
            val supportedPreviewSize = it.next()
            val realWidth = supportedPreviewSize.width
            val realHeight = supportedPreviewSize.height
            // Drops sizes below 153600 pixels: 320x240 (76800) is removed, while 480x320 is kept.
            if (realWidth * realHeight < MIN_PREVIEW_PIXELS) {
                it.remove()
                continue
            }
            // On a portrait screen the camera's width and height are swapped before comparing,
            // because camera sizes are listed in landscape form.
            val isCandidatePortrait = screenResolution.x < screenResolution.y
            val maybeFlippedWidth =
                if (isCandidatePortrait) realHeight else realWidth
            val maybeFlippedHeight =
                if (isCandidatePortrait) realWidth else realHeight
            val aspectRatio = maybeFlippedWidth.toDouble() / maybeFlippedHeight
            val distortion = abs(aspectRatio - screenAspectRatio)
            // Example: on a 1080x1920 screen the ratio is 0.5625, and a 640x480 size flips to
            // 0.75, giving a distortion of 0.1875 > 0.15, so it is removed.
            if (distortion > MAX_ASPECT_DISTORTION) {
                it.remove()
                continue
            }
            // An exact match returns at once with the unflipped size. For example, 1920x1080 on a
            // 1080x1920 screen returns Point(1920, 1080), and any later sizes are never checked.
            if (maybeFlippedWidth == screenResolution.x && maybeFlippedHeight == screenResolution.y) {
                return Point(realWidth, realHeight)
            }
        }

        // If no exact match, use largest preview size.
        if (!supportedPreviewSizes.isEmpty()) {
            // Reached only when nothing matched exactly; the entry taken is the first survivor in
            // the comparator's order.
            val largestPreview = supportedPreviewSizes[0]
            return Point(largestPreview.width, largestPreview.height)
        }

        // If there is nothing at all suitable, return current preview size
        val defaultPreview = parameters.previewSize
            ?: throw IllegalStateException("Parameters contained no preview size!")
        return Point(defaultPreview.width, defaultPreview.height)
    }

    /**
     * A preview must have at least 480*320 pixels, and its ratio may differ from the screen's by
     * at most 0.15.
     */
    private const val MIN_PREVIEW_PIXELS = 480 * 320
    private const val MAX_ASPECT_DISTORTION = 0.15

    /**
     * Tries two system properties in turn, then a static getCloudUUID method loaded by reflection.
     * If all of them are empty it builds a random value, which is not stored, so each such call
     * returns a different string.
     */
    fun getCloudUuid(): String? {
        var cloudUUID: String? = TextUtils2.getSystemProperties("ro.aliyun.clouduuid")

        if (TextUtils.isEmpty(cloudUUID)) {
            cloudUUID = TextUtils2.getSystemProperties("ro.sys.aliyun.clouduuid")
        }

        // Any reflection failure is swallowed and leaves the empty string, which sends control on
        // to the random fallback below.
        if (TextUtils.isEmpty(cloudUUID)) {
            cloudUUID = ""
            try {
                val cls = Class.forName("com.yunos.baseservice.clouduuid.CloudUUID")
                val obj = cls.getMethod("getCloudUUID")
                cloudUUID = obj.invoke(null) as String?
            } catch (e: Exception) {
            }

        }

        // Builds 16 bytes from the seconds timestamp, the low 32 bits of nanoTime and two random
        // ints, and formats them with BytesCodec.format.
        if (StringUtil.isEmpty(cloudUUID)) {
            val t = (System.currentTimeMillis() / 1000).toInt()
            val i = System.nanoTime().toInt()
            val random = Random().nextInt()
            val loc = Random().nextInt()

            val socfixBytes = org.slf4j.helpers.f_2.e(t)
            val randomBytes = org.slf4j.helpers.f_2.e(i)
            val timestampBytes = org.slf4j.helpers.f_2.e(random)
            val locBytes = org.slf4j.helpers.f_2.e(loc)
            // Each helper result contributes only its first 4 bytes, placed at offsets 0, 4, 8 and
            // 12.
            val guid = ByteArray(4 * 4)
            System.arraycopy(socfixBytes, 0, guid, 0, 4)
            System.arraycopy(randomBytes, 0, guid, 4, 4)
            System.arraycopy(timestampBytes, 0, guid, 4 * 2, 4)
            System.arraycopy(locBytes, 0, guid, 4 * 3, 4)
            cloudUUID = BytesCodec.format(guid)
        }
        return cloudUUID
    }

    /**
     * Items are checked in argument order, so the earliest vararg present wins. For list [a, b]
     * with items (b, a) it returns b; a null list or no hit gives null.
     */
    fun findFirstContained(list: List<String>?, vararg items: String): String? {
        if (list != null) {
            for (item in items) {
                if (list.contains(item)) {
                    return item
                }
            }
        }
        return null
    }

    /**
     * Opens the first camera whose facing maps to BACK, or camera 0 if none does. It returns null
     * when the device has no cameras or when open yields null.
     */
    fun openBackCamera(): CameraHolder? {
        val numCameras = Camera.getNumberOfCameras()
        if (numCameras == 0) {
            return null
        }
        var index = 0
        var cameraInfo: Camera.CameraInfo? = null
        while (index < numCameras) {
            cameraInfo = Camera.CameraInfo()
            Camera.getCameraInfo(index, cameraInfo)
            // Indexes CameraFacing.values() by the platform facing constant, so the enum's order
            // must follow those constants.
            val cameraFacing = CameraFacing.values()[cameraInfo.facing]
            if (cameraFacing == CameraFacing.BACK) {
                break
            }
            index++
        }
        val camera: Camera?
        if (index < numCameras) {
            camera = Camera.open(index)
        } else {
            // In the fallback case the camera info is re-read for index 0, so the holder describes
            // the camera that was actually opened.
            camera = Camera.open(0)
            index = 0
            cameraInfo = Camera.CameraInfo()
            Camera.getCameraInfo(0, cameraInfo)
        }
        if (camera == null) {
            return null
        }
        return CameraHolder(
            index,
            camera,
            CameraFacing.values()[cameraInfo!!.facing],
            cameraInfo.orientation
        )

    }

    /**
     * Returns true when called within 3000 ms of the last accepted call. Locking on the class
     * keeps the check and the update atomic across threads.
     */
    fun isRapidRepeat(): Boolean {
        synchronized(CameraUtils::class.java) {
            val elapseTime = SystemClock.elapsedRealtime()
            // Example: accepted at 10000 ms, a call at 11500 gives true and keeps 10000, and a
            // call at 13000 gives false and stores 13000.
            if (elapseTime - lastClickTime < CLICK_DELAY_TIME) {
                return true
            }
            lastClickTime = elapseTime
        }

        return false
    }

    /**
     * 解密
     * @param ivText used to derive the IV
     */
    fun decryptDesede(
        key: String,
        ivText: String,
        encryptedData: ByteArray
    ): ByteArray? {
        // Uses the key string's bytes directly as the DESede key. Any exception, such as a bad key
        // or IV length, bad padding or wrong data, yields null.
        try {
            val secretKeySpec = SecretKeySpec(key.toByteArray(), "DESede")
            val cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding")
            // CBC needs an 8-byte IV; the IV is produced by f_2.f from the cipher and ivText, so
            // both sides must pass the same ivText.
            cipher.init(
                Cipher.DECRYPT_MODE, secretKeySpec, IvParameterSpec(
                    org.slf4j.helpers.f_2.f(cipher, ivText)
                )
            )
            val decordBytes = cipher.doFinal(encryptedData)
            return decordBytes
        } catch (e: Exception) {
        }

        return null
    }

    /**
     * Left-aligns from in a 22-character column so that record names line up in the fine-level
     * log.
     */
    fun logMessage(rec: LogRecord, entry: LogEntry, from: String) {
        val prefix = "${entry.name} ${String.format("%-22s", from)}"
        Logs.logger.fine("$prefix: ${rec.name}")
    }

    fun encryptDesede(
        key: String,
        ivText: String,
        plainBytes: ByteArray
    ): ByteArray? {
        // Mirrors decryptDesede with the same key and IV handling, so its output decrypts only
        // with the same key and ivText; any failure returns null.
        try {
            val secretKeySpec = SecretKeySpec(key.toByteArray(), "DESede")
            val cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding")
            cipher.init(
                Cipher.ENCRYPT_MODE, secretKeySpec, IvParameterSpec(
                    org.slf4j.helpers.f_2.f(cipher, ivText)
                )
            )
            val encodeBytes = cipher.doFinal(plainBytes)
            return encodeBytes
        } catch (e: Exception) {
        }

        return null
    }

    /**
     * @param nanos Duration value
     * @return formatted duration string
     */
    fun formatDuration(nanos: Long): String {
        // Rounds half away from zero to the nearest whole unit, with the sign deciding whether 500
        // is added or subtracted. Example: -1500 ns gives (-1500-500)/1000 = -2 µs, and 0 gives
        // (0-500)/1000 = 0 µs.
        return if (nanos <= -999500000) {
            String.format("%6s", android.support.v4.media.g.r(StringBuilder(), (nanos - 500000000) / 1000000000, " s "))
        } else if (nanos <= -999500) {
            String.format("%6s", android.support.v4.media.g.r(StringBuilder(), (nanos - 500000) / 1000000, " ms"))
        } else if (nanos <= 0) {
            String.format("%6s", android.support.v4.media.g.r(StringBuilder(), (nanos - 500) / 1000, " µs"))
        } else if (nanos < 999500) {
            // The cutoff at 999500 keeps values from rounding to 1000 µs: 999499 gives 999 µs,
            // while 999500 gives (999500+500000)/1000000 = 1 ms.
            String.format("%6s", android.support.v4.media.g.r(StringBuilder(), (nanos + 500) / 1000, " µs"))
        } else if (nanos < 999500000) {
            String.format("%6s", android.support.v4.media.g.r(StringBuilder(), (nanos + 500000) / 1000000, " ms"))
        } else {
            String.format("%6s", android.support.v4.media.g.r(StringBuilder(), (nanos + 500000000) / 1000000000, " s "))
        }
    }


    /**
     * Gravity is matched exactly, so combined flags such as TOP or START fall through to the
     * default.
     */
    fun getSlideAnimRes(gravity: Int, isInAnim: Boolean): Int {
        when (gravity) {
            Gravity.CENTER -> return if (isInAnim) R.anim.fade_in_center else R.anim.fade_out_center
            Gravity.TOP -> return if (isInAnim) R.anim.slide_in_top else R.anim.slide_out_top
            Gravity.BOTTOM -> return if (isInAnim) R.anim.slide_in_bottom else R.anim.slide_out_bottom
            else -> {
            }
        }
        // -1 signals that no animation applies to other gravities.
        return -1
    }

    fun newTypeToken(type: Type, actualTypeKClass: KClass<*>, actualTypeKType: KType?): TypeToken {
        return TypeToken(type, actualTypeKClass, actualTypeKType)
    }


    /**
     * Returns a byte array containing the appropriately sized bytes.
     *
     * @throws IllegalArgumentException if we cannot load the whole packet (2gb+).
     */
    fun readAllBytes(source: ByteSource): ByteArray {
        // A ByteArray can hold at most Integer.MAX_VALUE bytes, so larger sources are rejected
        // before anything is read.
        val size = source.remaining()
        if (size > Integer.MAX_VALUE)
            throw IllegalArgumentException("Unable to convert to a ByteArray: packet is too big")

        val len = size.toInt()
        if (len == 0) {
            // An empty source returns the shared Buffer.EMPTY without touching any segments.
            return Buffer.EMPTY
        }
        var offset = 0
        var needToRead = len
        val data = ByteArray(len)
        // If no first segment is available, nothing is copied and the EOF check below throws for
        // the full length.
        var segment = Buffer.firstSegment(source, 1)
        if (segment != null) {
            // the current segment is released unless fetching the next one failed or found none
            var release = true
            try {
                while (true) {
                    // Copies what the segment holds, up to the bytes still needed. Example: for 10
                    // bytes over segments of 6 and 8, it copies 6 and then 4, leaving the rest of
                    // the second segment unread.
                    val likeToRead = Math.min(needToRead, segment!!.limit - segment.pos)
                    BytesCodec.copyInto(segment, data, offset, likeToRead)

                    needToRead -= likeToRead
                    offset += likeToRead

                    if (needToRead <= 0) {
                        break
                    }
                    // Cleared while nextSegment runs, so that if it throws or returns null the
                    // finally block does not complete a segment.
                    release = false
                    segment = Buffer.nextSegment(source, segment)
                    if (segment == null) {
                        break
                    }
                    release = true
                }
            } finally {
                // Reached with release still true only when the loop stopped after filling the
                // array, so the last segment read is completed.
                if (release) {
                    Buffer.completeRead(source, segment!!)
                }
            }
        }
        // Thrown when the segments ran out before the size reported by remaining was reached.
        if (needToRead > 0) {
            throw EOFException(android.support.v4.media.g.l(needToRead, "Premature end of stream: expected ", " bytes"))
        }

        return data
    }


    /**
     * A fresh decoder is created on each call because a CharsetDecoder keeps state and is not
     * shared between calls.
     */
    fun readString(source: ByteSource, charset: Charset): String {
        val decoder = charset.newDecoder()
        return PopupUtils.decode(decoder, source)
    }

}
