package com.bumptech.glide

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import com.google.common.base.a0_2
import com.google.common.base.b0_2
import com.google.common.base.c0_2
import com.dorrinia.tantalk.feature.module.main.freetrain.chatdetail.ChatDetailActivity
import com.dorrinia.tantalk.feature.module.main.mine.changephone.ChangePhoneBiFunction
import contexts.EmptyContext
import contexts.FoldableContext
import core.Failure
import http.HttpUtil
import io.ktor.http.g0
import io.ktor.http.k0_2
import java.io.ByteArrayOutputStream
import java.io.Serializable
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.zip.GZIPOutputStream
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.d1_2
import kotlinx.serialization.internal.t0_2
import kotlinx.serialization.modules.b_2
import okhttp3.d0_2
import okhttp3.u_2
import okhttp3.v_2
import okhttp3.w_2

object e_2 {

    /**
     * Gives "" when map is null, the key is absent or the value is null.
     */
    @JvmStatic fun a(key: String?, map: Map<String?, String?>?): String {
        if (map != null) {
            val value = map.get(key)
            if (value != null) {
                return value
            }
        }
        return ""
    }

    /**
     * True for null, empty or whitespace-only text.
     */
    @JvmStatic fun b(text: String?): Boolean {
        if (text != null) {
            val length = text.length
            if (length != 0) {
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
        if (first == null) {
            return second == null
        }
        return first == second
    }

    /**
     * topic is stored under "name" and engDesc under "englishDescription". No
     * FLAG_ACTIVITY_NEW_TASK is set, so context should be an Activity.
     */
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

    /**
     * Keeps the RGB bits and sets alpha. Example: (0x80FF0000, 0x40) gives 0x40FF0000. Alpha bits
     * above the low 8 are shifted out.
     */
    @JvmStatic fun e(color: Int, alpha: Int): Int {
        return (color and 0xffffff) or (alpha shl 24)
    }

    @JvmStatic fun f(text: String?): Boolean {
        return !b(text)
    }

    @JvmStatic fun g(exception: Throwable): Failure {
        return Failure(exception)
    }

    /**
     * Builds a multipart part whose only header is Content-Disposition. name and filename are
     * quoted and escaped by d.b.
     */
    @JvmStatic fun h(name: String, filename: String?, body: d0_2): v_2 {
        val builder = androidx.compose.foundation.layout.a_2.u("form-data; name=")
        val formType: u_2 = w_2.e
        d.b(builder, name)
        if (filename != null) {
            builder.append("; filename=")
            d.b(builder, filename)
        }
        val s2 = builder.toString()
        val list = ArrayList<String>(20)
        // Checks the header name, all 19 chars of "Content-Disposition", against the printable
        // ASCII range.
        for (i in 0 until 19) {
            val charAt = "Content-Disposition".get(i)
            if ('!' > charAt || charAt >= 127.toChar()) {
                val s3 = HttpUtil.format("Unexpected char %#04x at %d in header name: %s", charAt.code, i, "Content-Disposition")
                throw IllegalArgumentException(s3.toString())
            }
        }
        list.add("Content-Disposition")
        list.add(kotlin.text.n_2.n0(s2).toString())
        val headers = okhttp3.q_2(*list.toTypedArray())
        // A multipart part may not set these headers itself; they come from the body.
        if (headers.a("Content-Type") != null) {
            throw IllegalArgumentException("Unexpected header: Content-Type")
        }
        if (headers.a("Content-Length") != null) {
            throw IllegalArgumentException("Unexpected header: Content-Length")
        }
        return v_2(headers, body)
    }

    /**
     * Lowercase hex SHA-1 of the UTF-8 bytes, 40 chars. Null for blank input or on any exception.
     */
    @JvmStatic fun i(text: String?): String? {
        try {
            if (b(text)) {
                return null
            } else {
                val instance = MessageDigest.getInstance("SHA-1")
                instance.update(text!!.toByteArray(Charset.forName("UTF-8")))
                val digest = instance.digest()
                val builder = StringBuilder()
                for (i in digest.indices) {
                    // For a negative byte, "%02x" prints its unsigned value, so every byte is two
                    // digits.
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
            // The prefix is text.length in UTF-16 chars, not the UTF-8 byte count. Null input ends
            // in the catch and gives "".
            val header = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(text!!.length).array()
            val stream = ByteArrayOutputStream(text.length)
            val stream1 = GZIPOutputStream(stream)
            stream1.write(text.toByteArray(Charset.forName("UTF-8")))
            // Closing the gzip stream writes its trailer, so it must happen before toByteArray.
            stream1.close()
            stream.close()
            val result = ByteArray(stream.toByteArray().size + 4)
            System.arraycopy(header, 0, result, 0, 4)
            System.arraycopy(stream.toByteArray(), 0, result, 4, stream.toByteArray().size)
            // Flag 8 is Base64.URL_SAFE. Padding and line breaks are kept.
            return Base64.encodeToString(result, 8)
        } catch (e: Exception) {
            return ""
        }
    }

    @JvmStatic fun k(url: g0): String {
        val builder = StringBuilder()
        builder.append(
            java.lang.StringBuilder().apply {
                val user = url.e
                val password = url.f
                if (user != null) {
                    append(user)
                    if (password != null) {
                        append(':')
                        append(password)
                    }
                    append("@")
                }
            }.toString())
        builder.append(url.b)
        val port = url.c
        if (port != 0) {
            if (port != url.a.b) {
                builder.append(":")
                builder.append(port.toString())
            }
        }
        return builder.toString()
    }

    /**
     * Path from segments. An empty list gives "" and a single empty segment gives "/". Otherwise
     * they are joined with "/", so ["", "a"] gives "/a".
     */
    @JvmStatic fun l(url: g0): String {
        val segments = url.h
        return if (segments.isEmpty()) {
            ""
        } else if (segments.size == 1) {
            if (segments.first().isEmpty()) {
                "/"
            } else {
                segments.first()
            }
        } else {
            segments.joinToString("/")
        }
    }

    /**
     * Already-wrapped values come back unchanged, so they are never wrapped twice. Serializable
     * values get b0_2; all others get c0_2.
     */
    @JvmStatic fun m( wrapped: a0_2): a0_2 {
        return if (wrapped is c0_2) {
            wrapped
        } else if (wrapped is b0_2) {
            wrapped
        } else if (wrapped is Serializable) {
            b0_2(wrapped)
        } else {
            c0_2(wrapped)
        }
    }

    @JvmStatic fun n(base: FoldableContext, context: FoldableContext): FoldableContext {
        // Adding EmptyContext leaves base as it is. Otherwise each element of context is folded
        // into base.
        return if (context == EmptyContext) {
            base
        } else {
            context.fold(base, ChangePhoneBiFunction(4)) as FoldableContext
        }
    }

    @JvmStatic fun o(module: b_2, type: KType): KSerializer<Any> {
        val findPolymorphicSerializer = f_2.l(module, type, true)
        if (findPolymorphicSerializer == null) {
            val kc = t0_2.f(type)
            t0_2.g(kc)
            throw NullPointerException()
        }
        return findPolymorphicSerializer
    }

    @JvmStatic fun p(kc: KClass<Any>): KSerializer<Any>? {
        // Falls back to the d1_2.a lookup when t0_2.d finds nothing.
        val kSerializer = t0_2.d(kc)
        if (kSerializer == null) {
            return d1_2.a.get(kc) as KSerializer<Any>?
        }
        return kSerializer
    }

    @JvmStatic fun q(module: b_2, type: KType): KSerializer<Any>? {
        return f_2.l(module, type, false)
    }

    @JvmStatic fun r(url: g0, value: String) {
        val list: List<String>
        if (kotlin.text.n_2.T(value)) {
            list = kotlin.collections.c0_2
        } else {
            // A lone "/" gets k0_2.a instead of going through the split on '/'.
            if (value == "/") {
                list = k0_2.a
            } else {
                list = kotlin.collections.u_2.B0(kotlin.text.n_2.d0(value, charArrayOf('/')))
            }
        }
        url.h = list
    }

    /**
     * Rethrows the exception held by a Failure. Any other value is ignored.
     */
    @JvmStatic fun s(result: Any?) {
        if (result is Failure) {
            throw result.exception
        }
    }
}
