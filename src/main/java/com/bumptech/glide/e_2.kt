/*
 * Stateless static helpers: null-tolerant string checks, a colour alpha setter, SHA-1 hex
 * digesting, a gzip-and-Base64 packer, and a launcher that opens ChatDetailActivity with four
 * string extras. b is the blank test that f negates and that i uses to turn away empty input.
 */
package com.bumptech.glide

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import com.dorrinia.tantalk.feature.module.main.freetrain.chatdetail.ChatDetailActivity
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.zip.GZIPOutputStream

// Library internals once mixed in here (OkHttp multipart parts, ktor URL building, kotlinx
// serialization lookups, coroutine context folding, Result failures) were dropped: nothing in the
// app calls them.
object e_2 {

    @JvmStatic fun a(key: String?, map: Map<String?, String?>?): String {
        if (map != null) {
            // Returns the mapped value, or an empty string when the map is null, the key is absent
            // or the key maps to null.
            val value = map.get(key)
            if (value != null) {
                return value
            }
        }
        return ""
    }

    @JvmStatic fun b(text: String?): Boolean {
        if (text != null) {
            val length = text.length
            if (length != 0) {
                // Returns false at the first non-whitespace character, so null, empty or
                // all-whitespace text gives true.
                for (i in 0 until length) {
                    if (!Character.isWhitespace(text.get(i))) {
                        return false
                    }
                }
            }
        }
        return true
    }

    @JvmStatic fun c(first: String?, second: String?): Boolean {
        // Two nulls count as equal, and a null never equals a non-null.
        if (first == null) {
            return second == null
        }
        return first == second
    }

    @JvmStatic fun d(context: Context, sceneId: String, topic: String, engDesc: String, desc: String) {
        val intent = Intent(context, ChatDetailActivity::class.java)
        val bundle = Bundle()
        bundle.putString("sceneId", sceneId)
        bundle.putString("name", topic)
        bundle.putString("englishDescription", engDesc)
        bundle.putString("description", desc)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    @JvmStatic fun e(color: Int, alpha: Int): Int {
        // Replaces the top byte with alpha. For example, color 0xFF112233 and alpha 0x80 give
        // 0x80112233; alpha bits above the low 8 shift out of the Int.
        return (color and 0xffffff) or (alpha shl 24)
    }

    @JvmStatic fun f(text: String?): Boolean {
        return !b(text)
    }

    @JvmStatic fun i(text: String?): String? {
        try {
            // Blank input yields null, and any exception thrown while digesting also yields null.
            if (b(text)) {
                return null
            } else {
                val instance = MessageDigest.getInstance("SHA-1")
                instance.update(text!!.toByteArray(Charset.forName("UTF-8")))
                val digest = instance.digest()
                val builder = StringBuilder()
                for (i in digest.indices) {
                    // Each signed byte prints as two lowercase hex digits, so the result is 40
                    // characters.
                    builder.append(String.format("%02x", digest.get(i)))
                }
                return builder.toString()
            }
        } catch (e: Exception) {
            return null
        }
    }

    // Returns a 4-byte little-endian length prefix followed by the gzip data, Base64-encoded.
    @JvmStatic fun j(text: String?): String {
        try {
            val header = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(text!!.length).array()
            val stream = ByteArrayOutputStream(text.length)
            val stream1 = GZIPOutputStream(stream)
            stream1.write(text.toByteArray(Charset.forName("UTF-8")))
            // Closing the gzip stream writes its trailer, so the buffer is complete before it is
            // copied.
            stream1.close()
            stream.close()
            val result = ByteArray(stream.toByteArray().size + 4)
            System.arraycopy(header, 0, result, 0, 4)
            System.arraycopy(stream.toByteArray(), 0, result, 4, stream.toByteArray().size)
            // Flag 8 is Base64.URL_SAFE, so '-' and '_' replace '+' and '/'. A null text or any
            // failure returns an empty string.
            return Base64.encodeToString(result, 8)
        } catch (e: Exception) {
            return ""
        }
    }
}
