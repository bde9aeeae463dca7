// First-commit text of e_2.kt that the build no longer uses, moved here verbatim and kept out
// of the build: library-internal branches nothing in the app reaches, view-binding code the minifier
// inlined (the binding classes do that work now) and calls since rewritten to names that exist.
// Line numbers are the first commit's.

// from line 7
import com.google.common.base.a0_2
import com.google.common.base.b0_2
import com.google.common.base.c0_2

// from line 11
import com.dorrinia.tantalk.feature.module.main.mine.changephone.ChangePhoneBiFunction
import contexts.EmptyContext
import contexts.FoldableContext
import core.Failure
import http.HttpUtil
import io.ktor.http.g0
import io.ktor.http.k0_2

// from line 25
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

// from line 102
    @JvmStatic fun g(exception: Throwable): Failure {
        return Failure(exception)
    }
    /**
     * Builds one form part, rejecting the extra headers checked below. The disposition text is
     * "form-data; name=" with the name quoted by d.b, then "; filename=" and the quoted filename
     * when filename is not null. d.b percent-escapes only LF, CR and '"', so name a"b becomes
     * "a%22b".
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
        // Checks that each of the 19 chars of "Content-Disposition" lies from '!' up to 126; any
        // other char throws IllegalArgumentException with its code and index.
        for (i in 0 until 19) {
            val charAt = "Content-Disposition".get(i)
            if ('!' > charAt || charAt >= 127.toChar()) {
                val s3 = HttpUtil.format("Unexpected char %#04x at %d in header name: %s", charAt.code, i, "Content-Disposition")
                throw IllegalArgumentException(s3.toString())
            }
        }
        // The list alternates header name and value, here one pair, with the value passed through
        // n_2.n0 first.
        list.add("Content-Disposition")
        list.add(kotlin.text.n_2.n0(s2).toString())
        val headers = okhttp3.q_2(*list.toTypedArray())
        // A part may not carry its own Content-Type or Content-Length; either one throws
        // IllegalArgumentException.
        if (headers.a("Content-Type") != null) {
            throw IllegalArgumentException("Unexpected header: Content-Type")
        }
        if (headers.a("Content-Length") != null) {
            throw IllegalArgumentException("Unexpected header: Content-Length")
        }
        return v_2(headers, body)
    }

// from line 187
    @JvmStatic fun k(url: g0): String {
        // Returns user, then ":password" only when both are set, and "@" whenever user is set,
        // followed by url.b and the port. Example: user "u", password null gives "u@" before
        // url.b.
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

// from line 200
                    append("@")
                }
            }.toString())
        builder.append(url.b)
        val port = url.c
        if (port != 0) {
            // The port is written only when it is nonzero and differs from url.a.b, so url.b with
            // port 8080 gives url.b followed by ":8080".
            if (port != url.a.b) {
                builder.append(":")
                builder.append(port.toString())
            }
        }
        return builder.toString()
    }
    @JvmStatic fun l(url: g0): String {
        val segments = url.h
        // An empty list gives "", a lone empty segment gives "/", and several segments are joined
        // by "/" with no leading slash: ["a", "b"] gives "a/b".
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
    @JvmStatic fun m( wrapped: a0_2): a0_2 {
        // Values that are already c0_2 or b0_2 come back as they are, so a value is never wrapped
        // twice; others go into b0_2 when Serializable, else into c0_2.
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
        // Folding into EmptyContext leaves base as it is; otherwise the elements of context are
        // folded onto base with ChangePhoneBiFunction(4).
        return if (context == EmptyContext) {
            base
        } else {
            context.fold(base, ChangePhoneBiFunction(4)) as FoldableContext
        }
    }
    @JvmStatic fun o(module: b_2, type: KType): KSerializer<Any> {
        // Same lookup as q but with true; on null, t0_2.g is called and the NullPointerException
        // follows only if that call returns.
        val findPolymorphicSerializer = f_2.l(module, type, true)
        if (findPolymorphicSerializer == null) {
            val kc = t0_2.f(type)
            t0_2.g(kc)
            throw NullPointerException()
        }
        return findPolymorphicSerializer
    }
    @JvmStatic fun p(kc: KClass<Any>): KSerializer<Any>? {
        // Tries t0_2.d first and falls back to the d1_2.a table keyed by the class.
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
        // When n_2.T(value) holds the path becomes kotlin.collections.c0_2, "/" becomes k0_2.a,
        // and any other value is split on '/' by n_2.d0.
        if (kotlin.text.n_2.T(value)) {
            list = kotlin.collections.c0_2
        } else {
            if (value == "/") {
                list = k0_2.a
            } else {
                list = kotlin.collections.u_2.B0(kotlin.text.n_2.d0(value, charArrayOf('/')))
            }
        }
        url.h = list
    }
    @JvmStatic fun s(result: Any?) {
        // Pairs with g: a Failure made there is unwrapped here and its exception thrown; any other
        // result returns normally.
        if (result is Failure) {
            throw result.exception
        }
    }
}
