package app.device.util

import android.annotation.SuppressLint
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.feature.module.main.mine.StatisticsBean
import okhttp3.internal.parseHexDigit
import java.net.IDN
import java.net.InetAddress
import java.util.Arrays
import java.util.Locale
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.encoding.Encoder
import okio.Buffer
/* OAID vendor helpers and ktor-io buffers (libraries not served); the blocks using them below stay out of the compile.
import buffer.SelectionCallback
import intent.IntentFactory
import memory.MemoryUtils
import navigation.UrlNavigator
import rom.LenovoHelper
import rom.OppoHelper
import vendor.VendorHelper
*/

object DeviceUtils {
    /* OAID vendor selection (library not served)
    @get:SuppressLint("PrivateApi")
    val romHelper: TextShareUtil?
        get() {
            // Brands are tested in this order, ignoring case, and the first match wins.
            val brand = Build.BRAND
            // An empty brand skips every check, including the system-property fallback, and yields
            // null.
            if (!TextUtils.isEmpty(brand)) {
                if (brand.equals("huawei", ignoreCase = true) || brand.equals(
                        "honor",
                        ignoreCase = true
                    ) || brand.equals("华为", ignoreCase = true)
                ) {
                    return VendorHelper(12)
                }
                if (brand.equals("xiaomi", ignoreCase = true) || brand.equals(
                        "redmi",
                        ignoreCase = true
                    ) || brand.equals("meitu", ignoreCase = true)
                    || brand.equals("小米", ignoreCase = true) || brand.equals(
                        "blackshark",
                        ignoreCase = true
                    )
                ) {
                    return IntentFactory(14)
                }
                if (brand.equals("vivo", ignoreCase = true)) {
                    return UrlNavigator(13)
                }
                if (brand.equals("oppo", ignoreCase = true) || brand.equals(
                        "oneplus",
                        ignoreCase = true
                    ) || brand.equals("realme", ignoreCase = true)
                ) {
                    val helper = OppoHelper()
                    helper.checked = false
                    return helper
                }
                if (brand.equals("lenovo", ignoreCase = true) || brand.equals(
                        "zuk",
                        ignoreCase = true
                    )
                ) {
                    val helper = LenovoHelper(0)
                    helper.checked = false
                    helper.supported = false
                    return helper
                }
                if (brand.equals("nubia", ignoreCase = true)) {
                    return IntentFactory(13)
                }
                if (brand.equals("samsung", ignoreCase = true)) {
                    return VendorHelper(13)
                }
                // Reached only for brands not matched above. Either property being non-empty
                // selects the same helper as the first brand group. A failed lookup gives an empty
                // string, so it counts as absent.
                val emui = getSystemProperty("ro.build.version.emui")
                val platform: String? = getSystemProperty("hw_sc.build.platform.version")
                if (!TextUtils.isEmpty(emui) || !TextUtils.isEmpty(platform)) {
                    return VendorHelper(12)
                }
                if (brand.equals("meizu", ignoreCase = true) || brand.equals(
                        "mblu",
                        ignoreCase = true
                    )
                ) {
                    // This is checked after the property fallback, so a device of this brand that
                    // reports either property gets the earlier helper.
                    return UrlNavigator(12)
                }
            }
            return null
        }
    */


    @get:SuppressLint("NewApi")
    val getSystemProperty: (key: String?) -> String? = { key: String? ->
        try {
            @SuppressLint("PrivateApi") val SystemProperties =
                Class.forName("android.os.SystemProperties")
            @SuppressLint("DiscouragedPrivateApi") val get = SystemProperties.getDeclaredMethod(
                "get",
                String::class.java
            )
            // Any failure here, including a missing class or method, is caught and becomes an
            // empty string rather than an exception.
            get.invoke(null, key) as String?
        } catch (e: Throwable) {
            ""
        }
    }

    /**
     * 是否支持外部的存储媒介
     */
    val isExternalStorageAvailable: Boolean
        get() {
            val external_storage_state = Environment.getExternalStorageState()
            // Media mounted read-only also counts as available. Any other state, or a null
            // directory, does not.
            return external_storage_state != null && external_storage_state.isNotEmpty() && (
                    Environment.MEDIA_MOUNTED == external_storage_state || Environment.MEDIA_MOUNTED_READ_ONLY == external_storage_state) &&
                    Environment.getExternalStorageDirectory() != null
        }

    /**
     * Parses an IPv6 address string representation into an InetAddress, or returns null if it is invalid.
     *
     * @param input IPv6地址的字符串表示形式（格式为以8组4个十六进制数字，由冒号分隔）
     */
    @JvmStatic
    fun parseIpv6Address(pos: Int, limit: Int, input: String): InetAddress? {
        // Parses input[pos, limit). The address is always built as 16 bytes. A malformed group, a
        // second "::" or a ninth group returns null.
        var pos = pos
        var address = ByteArray(16)

        // The current offset in the byte array.
        var addressByteIndex = 0

        // Byte offset where the "::" compression begins, or -1 if there is none.
        var pointerIndex = -1

        // Input position where the last hex group begins.
        var groupOffset = -1
        while (pos < limit) {
            if (addressByteIndex == address.size) return null

            if (pos + 2 <= limit && input.startsWith("::", pos)) {
                // If we already have a pointerIndex, we have multiple "::" in the input.
                if (pointerIndex != -1) return null
                // "::" stands for at least one zero group. It records where the compressed run
                // will be expanded, and the two skipped bytes stay zero from the array
                // initialisation.
                addressByteIndex += 2
                pointerIndex = addressByteIndex
                pos += 2
                // A trailing "::" ends the input, so no hex group follows to be parsed.
                if (pos == limit) break
            } else if (addressByteIndex != 0) {
                // Group offset is preceded by a ':'.
                if (input.startsWith(":", pos)) {
                    // After the first group, each further group must start with ':' or switch to a
                    // dotted IPv4 suffix.
                    pos++
                } else if (input.startsWith(".", pos)) {
                    // Decode an IPv4 address at the end of the input.
                    if (!decodeIpv4Suffix(
                            input,
                            groupOffset,
                            limit,
                            address,
                            addressByteIndex - 2
                        )
                    ) return null
                    addressByteIndex += 2
                    break
                } else {
                    return null
                }
            }

            // Parse the hex digit chunk.
            var groupValue = 0
            groupOffset = pos
            while (pos < limit) {
                val hexDigit = input[pos].parseHexDigit()
                // Stops at the first non-hex character, which the next pass then validates.
                if (hexDigit == -1) break
                groupValue = (groupValue shl 4) + hexDigit
                pos++
            }

            val groupLength = pos - groupOffset
            // A group must have one to four hex digits, so groupValue fits in 16 bits.
            if (groupLength == 0 || groupLength > 4) {
                return null
            }

            address[addressByteIndex++] = (groupValue ushr 8 and 0xff).toByte() // High byte.
            address[addressByteIndex++] = (groupValue and 0xff).toByte() // Low byte.
        }

        // All done. If we didn't find a pointerIndex, the address size should be 16.
        if (addressByteIndex != address.size) {
            // Without "::", fewer than eight groups is invalid. Otherwise the bytes after "::"
            // move to the end and the gap is zeroed: for "1::2", bytes 4..5 move to 14..15 and
            // bytes 4..13 are cleared.
            if (pointerIndex == -1) return null

            // Shift any data after the pointerIndex to the end.
            System.arraycopy(
                address, pointerIndex, address, address.size - (addressByteIndex - pointerIndex),
                addressByteIndex - pointerIndex
            )

            // Zero the bytes of the compressed run.
            Arrays.fill(
                address,
                pointerIndex,
                pointerIndex + (address.size - addressByteIndex),
                0.toByte()
            )
        }
        // An IPv4-mapped address comes back as a four-byte Inet4Address, which canonicalizeHost
        // relies on.
        return InetAddress.getByAddress(address)
    }

    // 解码IPv6后缀中的IPv4地址
    private fun decodeIpv4Suffix(
        input: String,
        pos: Int,
        limit: Int,
        address: ByteArray,
        addressOffset: Int
    ): Boolean {
        var pos = pos
        // Writes exactly four octets starting at addressOffset. On failure it returns false
        // without restoring the bytes already written.
        var addressByteIndex = addressOffset
        while (pos < limit) {
            if (addressByteIndex == address.size) {
                return false
            }

            // Every octet after the first must be preceded by a dot.
            if (addressByteIndex != addressOffset) {
                if (input[pos] != '.') {
                    return false
                }
                pos++
            }

            // Decode a 1 to 3 digit decimal value.
            var value = 0
            val groupPos = pos
            while (pos < limit) {
                val c = input[pos]
                if (c < '0' || c > '9') break
                // Rejects a leading zero followed by more digits, so "01" fails while "0" and "10"
                // pass.
                if (value == 0 && groupPos != pos) return false
                value = value * 10 + c.code - '0'.code
                // Each octet is limited to 0..255. The check runs per digit, so a long run of
                // digits fails early.
                if (value > 255) return false
                pos++
            }
            val groupLength = pos - groupPos
            if (groupLength == 0) return false
            address[addressByteIndex++] = value.toByte()
        }
        // Fewer than four octets, as in "1.2.3", is rejected.
        if (addressByteIndex != addressOffset + 4) return false
        return true
    }


    @Suppress("UNCHECKED_CAST")
    fun <T> encodeSerializableValue(encoder: Encoder, serializer: SerializationStrategy<T>, value: T?) {
        // A nullable serializer writes null itself. Otherwise null is written directly, and a
        // non-null value is preceded by a not-null mark.
        if (serializer.descriptor.isNullable) return encoder.encodeSerializableValue(
            serializer as SerializationStrategy<T?>,
            value
        )
        if (value == null) return encoder.encodeNull()
        encoder.encodeNotNullMark()
        return encoder.encodeSerializableValue(serializer, value)
    }

    fun makeCorrectionItems(
        contributeQuestionCount: Int,
        receiveFlowerCount: Int,
        champagneCount: Int
    ) = listOf(
        StatisticsBean(
            R.drawable.correct,
            R.string.label_provide_recommendations,
            contributeQuestionCount,
            R.string.label_unit_of_corrections
        ),
        StatisticsBean(
            R.drawable.flowers,
            R.string.label_receive_flowers,
            receiveFlowerCount,
            R.string.label_unit_of_present_corrections
        ),
        StatisticsBean(
            R.drawable.award,
            R.string.label_best_correction,
            champagneCount,
            R.string.label_unit_of_best_corrections
        ),
    )

    fun makeClockInItems(
        clockInCount: Int,
        clazzMorningReadingCount: Int,
        receiveThumbCount: Int
    ) = listOf(
        StatisticsBean(
            R.drawable.cumulative_days,
            R.string.label_cumulative_clock_in_days,
            clockInCount,
            R.string.label_unit_of_clock_in_days
        ),
        StatisticsBean(
            R.drawable.speak,
            R.string.label_morning_reading_exercises,
            clazzMorningReadingCount,
            R.string.label_unit_of_records
        ),
        StatisticsBean(
            R.drawable.thumbs_up,
            R.string.label_morning_reading_gets_thumbs_up,
            receiveThumbCount,
            R.string.label_unit_of_thumbs_up_records
        ),

    )

    @JvmStatic
    fun hashLong(input: Long): Int {
        // Folds the high 32 bits into the low ones. For example, 0x1_00000001 xor 0x1 is
        // 0x1_00000000, whose low int is 0.
        return (input xor (input ushr 32)).toInt()
    }

    /**
     * 获取最小时间
     */
    fun minOf(vararg originalTimes: Long): Long {
        c_2.i(originalTimes.isNotEmpty())
        // Index 0 is read unconditionally, so an empty argument list has no minimum.
        var min = originalTimes[0]
        for (i in 1 until originalTimes.size) {
            val v = originalTimes[i]
            if (v < min) {
                min = v
            }
        }
        return min
    }


    /**
     * Returns the canonical form of this host, or null if it is invalid. IPv6 addresses
     * are written in their compressed form; domain names are returned in lowercase
     * Punycode form.
     */
    fun canonicalizeHost(host: String): String? {
        // Any colon sends the host down the IPv6 path, and a bracketed host is parsed without its
        // brackets.
        if (host.contains(":")) {
            // This is an IPv6 address.
            val inetAddress: InetAddress? = when {
                host.startsWith("[") && host.endsWith("]") -> {
                    parseIpv6Address(1, host.length - 1, host)
                }

                else -> {
                    parseIpv6Address(0, host.length, host)
                }
            }


            val address = inetAddress?.address ?: return null
            if (address.size == 16) {
                return inet6AddressToAscii(address)
            }

            if (address.size == 4) {
                return inetAddress.hostAddress // An IPv4-mapped IPv6 address.
            }

            throw AssertionError("Invalid IPv6 address: '$host'")
        } else {
            // This is a regular domain name. Convert it to punycode.
            try {
                // Locale.US keeps lowercasing independent of the device locale, such as the
                // Turkish dotless i. IDN.toASCII throws IllegalArgumentException for invalid
                // labels, and that is caught below.
                val result = IDN.toASCII(host).lowercase(Locale.US)
                if (result.isEmpty()) return null
                // Confirm that the IDN ToASCII result doesn't contain any illegal characters.
                return if (containsInvalidHostnameAsciiCodes(result)) {
                    null
                } else {
                    result
                }
            } catch (e: IllegalArgumentException) {
                return null
            }
        }
    }

    /**
     * Returns the string containing the ASCII text characters contained in a given IPv6 address.
     */
    private fun inet6AddressToAscii(address: ByteArray): String {
        // Go through the address looking for the longest run of 0s. Each group is 2-bytes.
        // A run must be longer than one group.
        // If there are multiple equal runs, the first one is used.
        var longestRunOffset = -1
        // For 2001:db8:0:0:1:0:0:1 the run at byte 4 wins over the equal run at byte 10, giving
        // "2001:db8::1:0:0:1".
        var longestRunLength = 0
        run {
            var i = 0
            while (i < address.size) {
                var j = i
                while (j < 16 && address[j].toInt() == 0 && address[j + 1].toInt() == 0) {
                    j += 2
                }
                val runLength = j - i
                if (runLength > longestRunLength && runLength >= 4) {
                    longestRunOffset = i
                    longestRunLength = runLength
                }
                // Steps past the non-zero group that ended the run.
                i = j + 2
            }
        }

        // Emit each 2-byte group in hex, separated by ':'. The longest run of zeroes is "::".
        val result = Buffer()
        var i = 0
        while (i < address.size) {
            // This ':' together with the next group's leading ':' forms "::". A run reaching byte
            // 16 needs the extra ':' below, so an all-zero address becomes "::".
            if (i == longestRunOffset) {
                result.writeByte(':'.code) // The "::" is only written once, even if there were more than 2 groups.
                i += longestRunLength // Skip the rest of the zeros.
                if (i == 16) result.writeByte(':'.code)
            } else {
                // Groups are written in lowercase hex without leading zeros, so 0x0db8 becomes
                // "db8".
                if (i > 0) result.writeByte(':'.code)
                // 以十六进制写入当前的 2 字节分组
                result.writeHexadecimalUnsignedLong(
                    ((address[i].toInt() and 0xff) shl 8 or (address[i + 1].toInt() and 0xff)).toLong()
                )
                i += 2
            }
        }
        return result.readUtf8()
    }


    private fun containsInvalidHostnameAsciiCodes(hostnameAscii: String): Boolean {
        for (i in hostnameAscii.indices) {
            val c = hostnameAscii[i]
            // Reject control characters and DEL.
            if (c.code <= '\u001f'.code || c.code >= '\u007f'.code) {
                return true
            }
            // Reject characters that are not allowed in a host.
            if (" #%/:?@[\\]".indexOf(c) != -1) {
                return true
            }
        }
        return false
    }

    /* ktor-io buffer transfer (library not served)
    /**
     * Transfers up to [byteCount] bytes from [from] into [to].
     *
     * @return the number of bytes transferred.
     */
    fun transferBuffer(to: SelectionCallback, from: SelectionCallback, byteCount: Int): Int {
        // Copies at most the readable bytes of from, so the result can be less than byteCount,
        // including 0.
        val toCopy = Math.min(from.writePosition - from.readPosition, byteCount)
        val freeSpaceAtTail = to.limit - to.writePosition
        // Example: with writePosition 90, limit 100 and capacity 120, copying 15 bytes raises the
        // limit to 120, while copying 35 bytes throws.
        if (freeSpaceAtTail <= toCopy) {
            // This sum equals capacity minus writePosition, which is the room available if the
            // limit is raised to capacity.
            val freeSpaceAtHead: Int = (to.limit - to.writePosition) + (to.capacity - to.limit)
            if (freeSpaceAtHead < toCopy) { // Not enough space.
                throw java.lang.IllegalArgumentException("Can't append buffer: not enough free space at the end")
            }

            // The data only fits if the space after the limit is used as well
            if (toCopy - freeSpaceAtTail > 0) {
                to.limit = to.capacity
            }
        }

        // move data
        MemoryUtils.copy(from.memory, to.memory, from.readPosition, toCopy, to.writePosition);
        // The copy must come before discard because it reads from from.readPosition.
        from.discard(toCopy)
        to.commitWritten(toCopy)

        return toCopy

    }
    */
}
