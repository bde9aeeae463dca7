// First-commit text of d.kt that the build no longer uses, moved here verbatim and kept out
// of the build: parts nothing in the app reaches (library internals, older code since rewritten).
// Line numbers are the first commit's.

// from line 4
import chars.SignatureHashUtil
import core.BadgeLiveData
import core.LazyMode
import core.LazyValue
import core.PagerItem
import core.PublicationLazy
import core.UnsynchronizedLazy
import functions.ProducerFunction
import io.ktor.http.e0_2

// from line 15
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.reflect.KClass
import kotlinx.serialization.internal.t0_2

// from line 28
     * Adds one parameter, text[start, end), to builder. Name and value are trimmed of whitespace.
     * A name that is empty after trimming is skipped. Without '=' (equalsIndex -1) the name gets
     * the empty list. Example: "a = b" with equalsIndex 2 adds name "a" and value "b".

// from line 32
    @JvmStatic fun a(builder: e0_2, text: String, start: Int, equalsIndex: Int, end: Int) {
        if (equalsIndex == -1) {
            val nameStart = k(start, end, text)
            val nameEnd = j(nameStart, end, text)
            if (nameEnd > nameStart) {
                val name = text.substring(nameStart, nameEnd)
                builder.b(name, kotlin.collections.c0_2)

// from line 41
            val nameStart = k(start, equalsIndex, text)
            val nameEnd = j(nameStart, equalsIndex, text)
            if (nameEnd > nameStart) {
                val name = text.substring(nameStart, nameEnd)
                val valueStart = k(equalsIndex + 1, end, text)
                // The value may be empty, so "a=" adds "a" with an empty value.
                val value = text.substring(valueStart, j(valueStart, end, text))
                builder.a(name, value)

// from line 54
     * Quotes key and percent-escapes only LF, CR and '"'; every other char is copied as is.
     * Example: a"b becomes "a%22b".

// from line 57
    @JvmStatic fun b(builder: StringBuilder, key: String) {
        builder.append('"')
        val length = key.length
        for (i in 0 until length) {
            val charAt = key[i]
            if (charAt == '\n') {
                builder.append("%0A")
            } else if (charAt == '\r') {
                builder.append("%0D")
            } else if (charAt == '"') {
                builder.append("%22")

// from line 69
                builder.append(charAt)

// from line 72
        builder.append('"')

// from line 76
     * Picks the serializer for the runtime class of value. If the module has none, t0_2.i gets the
     * subclass name, or its toString when unnamed, with the base class; the NullPointerException
     * follows only if that call returns.

// from line 80
    @JvmStatic fun c(serializer: kotlinx.serialization.e_2<Any>, encoder: kotlinx.serialization.encoding.Encoder, value: Any): kotlinx.serialization.g<Any> {
        val serializersModule = encoder.serializersModule
        val baseClass: KClass<*> = serializer.a
        val strategy = serializersModule.b(baseClass, value)
        if (strategy == null) {
            val valueClass = value.javaClass
            val subClass = valueClass.kotlin
            val name = subClass.r()
            t0_2.i(name ?: subClass.toString(), baseClass)
            throw NullPointerException()

// from line 91
        return strategy

// from line 112
            PagerItem("prefill_\u5f53\u524d\u5185\u5bb9", content),
            PagerItem("prefill_UID", uid),
            PagerItem("hide_UID", 1),
            PagerItem("prefill_\u6240\u5c5e\u677f\u5757", section),
            PagerItem("hide_\u6240\u5c5e\u677f\u5757", 1))

// from line 128
     * One implementation per LazyMode. The when lists every mode, so a new mode must be added
     * here.

// from line 131
    @JvmStatic fun <T> f(mode: LazyMode, initializer: ProducerFunction): BadgeLiveData<T> {
        return when (mode) {
            LazyMode.SYNCHRONIZED -> LazyValue(initializer)
            LazyMode.PUBLICATION -> PublicationLazy(initializer)
            LazyMode.NONE -> UnsynchronizedLazy(initializer)

// from line 139
    @JvmStatic fun <T> g(initializer: ProducerFunction): LazyValue<T> {
        return LazyValue(initializer)

// from line 144
     * Replaces each "%s" with the next argument. Missing arguments leave "%s" in place; extra ones
     * go in brackets. Examples: ("%s + %s", 1) gives "1 + %s" and ("x=%s", 1, 2) gives "x=1 [2]".

// from line 147
    @JvmStatic fun h(template: String, vararg args: Any?): String {
        for (index in args.indices) {
            val arg = args[index]
            var text: String
            if (arg == null) {
                text = "null"

// from line 155
                    text = arg.toString()

// from line 157
                    val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                    Logger.getLogger("com.google.common.base.Strings")
                        .log(Level.WARNING, "Exception during lenientFormat for " + objectToString, e)
                    text = "<" + objectToString + " threw " + e.javaClass.name + ">"

// from line 164
            (args as Array<Any?>)[index] = text

// from line 166
        val length = template.length
        // Capacity is a guess of 16 chars per argument; the builder grows past it if needed.
        val capacity = args.size * 16 + length
        val builder = StringBuilder(capacity)
        var i = 0
        var i2 = 0
        while (i < args.size) {
            val indexOf = template.indexOf("%s", i2)
            if (indexOf == -1) {
                break

// from line 177
            builder.append(template, i2, indexOf)
            builder.append(args[i])
            i2 = indexOf + 2
            i++

// from line 182
        builder.append(template, i2, template.length)
        if (i < args.size) {
            builder.append(" [")
            builder.append(args[i])
            for (i3 in i + 1 until args.size) {
                builder.append(", ")
                builder.append(args[i3])

// from line 190
            builder.append(']')

// from line 192
        return builder.toString()

// from line 196
     * Splits query on '&'. Only the first '=' of each part separates name from value. When
     * n_2.O(query) is negative, k_2.c is returned without parsing.

// from line 199
    @JvmStatic fun i(query: String): io.ktor.http.c0_2 {
        if (kotlin.text.n_2.O(query) < 0) {
            return io.ktor.http.c0_2.b.javaClass.let { io.ktor.http.k_2.c }

// from line 203
        return io.ktor.http.c0_2.b.javaClass.let {
            val builder = e0_2()
            var count = 0
            var start = 0
            var equalsIndex = -1
            for (index in query.indices) {
                // At most 1000 parameters are parsed.
                if (count == 1000) {
                    break

// from line 213
                val charAt = query[index]
                if (charAt == '&') {
                    a(builder, query, start, equalsIndex, index)
                    start = index + 1
                    count++
                    equalsIndex = -1
                } else if (charAt == '=' && equalsIndex == -1) {
                    equalsIndex = index

// from line 223
            // The part after the last '&' is parsed only when the cap was not reached.
            if (count != 1000) {
                a(builder, query, start, equalsIndex, query.length)

// from line 227
            io.ktor.http.f0_2(builder.a)

// from line 232
     * Index after trimming trailing whitespace from text[from, to). It never goes below from.

// from line 234
    @JvmStatic fun j(from: Int, to: Int, text: String): Int {
        var end = to
        while (end > from && SignatureHashUtil.isWhitespace(text.get(end - 1))) {
            end--

// from line 239
        return end

// from line 243
     * Index after skipping leading whitespace. It never goes past to.

// from line 245
    @JvmStatic fun k(from: Int, to: Int, text: String): Int {
        var start = from
        while (start < to && SignatureHashUtil.isWhitespace(text.get(start))) {
            start++

// from line 250
        return start
