/*
 * Builds a device description of the form manufacturer+model+type, where the type is Emulator,
 * Phone or Tablet. getDeviceType runs a chain of checks: build-property emulator markers, the
 * network operator name, whether any app handles a dial intent, and the CPU vendor text from
 * /proc/cpuinfo. Only a device that passes all of them is classed by screen size; every other case
 * keeps the Emulator label. urlEncodeWords URL-encodes the manufacturer and model parts before
 * they are joined.
 */
package app.media

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import com.blankj.utilcode.util.Utils
import com.dorrinia.tantalk.feature.module.main.freetrain.talkreview.TalkReviewLazyValue
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

object DeviceInfo2 {
    @JvmField
    val deviceInfoLazy: Lazy<Any?> = lazy(TalkReviewLazyValue(5))

    @JvmStatic
    fun getDeviceType(): String {
        //模擬器判斷
        val isEmulator = Build.FINGERPRINT.startsWith("generic") ||
          Build.FINGERPRINT.lowercase().contains("vbox") ||
          Build.FINGERPRINT.lowercase().contains("test-keys") ||
          Build.MODEL.contains("google_sdk") ||
          Build.MODEL.contains("Emulator") ||
          Build.MODEL.contains("Android SDK built for x86") ||
          Build.MANUFACTURER.contains("Genymotion") ||
          Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic") ||
          "google_sdk" == Build.PRODUCT
        val manufacturer = urlEncodeWords(Build.MANUFACTURER)
        val model = urlEncodeWords(Build.MODEL.toString()).replace("\\s", "+")
        var deviceType = "Emulator"//設備類型
        if (!isEmulator) {
            //排除各種電腦平台,找出手機,再排除平板,區分出手機話務設備
            val telephonyManager = Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            var providersName = telephonyManager?.networkOperatorName ?: ""
            // An operator name of "android", in any case, ends the checks and leaves the type as
            // Emulator.
            if (providersName.lowercase() != "android") {
                val phoneIntent = Intent()
                phoneIntent.data = Uri.parse("tel:123456")
                phoneIntent.action = Intent.ACTION_DIAL
                // A device with no app that handles a dial intent also stays Emulator.
                if (phoneIntent.resolveActivity(Utils.getApp().packageManager) != null) {
                    //通过系统程序cat读取CPU信息
                    try {
                        val p = ProcessBuilder("/system/bin/cat", "/proc/cpuinfo").start()
                        val inputStream = p.inputStream
                        val sb = StringBuilder()
                        val reader = BufferedReader(InputStreamReader(inputStream, "utf-8"))
                        var line: String?
                        while ((reader.readLine().also { line = it }) != null) {
                            sb.append(line)
                        }
                        reader.close()
                        // The whole cpuinfo text is joined without line breaks, lowercased and
                        // reused in providersName for the vendor check; a read failure empties it,
                        // which lets the device pass that check.
                        providersName = sb.toString().lowercase()
                    } catch (e: IOException) {
                        providersName = ""
                    }
                    if (!providersName.contains("intel") && !providersName.contains("amd")) {
                        // The masked screen size is compared with LARGE, so large and xlarge
                        // screens give Tablet and small or normal ones give Phone.
                        deviceType = if (Resources.getSystem().configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                            "Tablet"
                        } else {
                            "Phone"
                        }
                    }
                }
            }

        }
        // Example: manufacturer "Foo" and model "Bar 1" give "Foo+Bar+1+Phone", because URL
        // encoding turns the space into a plus.
        return "$manufacturer+$model+$deviceType"
    }

    @JvmStatic
    fun urlEncodeWords(str: String): String {
        val modelWords = str.split("\\s").toTypedArray()
        val encodeBuilder = StringBuilder()
        for (modelWord in modelWords) {
            try {
                encodeBuilder.append(URLEncoder.encode(modelWord, "UTF-8")).append(" ")
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }

        }
        // Drops the trailing space added after the last word. An empty input still yields one
        // empty word and comes back as "". If encoding throws, that word is skipped.
        return if (encodeBuilder.isNotEmpty()) {
            encodeBuilder.toString().substring(0, encodeBuilder.toString().length - 1)
        } else {
            ""
        }
    }
}
