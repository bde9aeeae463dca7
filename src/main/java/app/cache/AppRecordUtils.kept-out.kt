// First-commit text of AppRecordUtils.kt that the build no longer uses, moved here verbatim and kept out
// of the build: library-internal branches nothing in the app reaches, view-binding code the minifier
// inlined (the binding classes do that work now) and calls since rewritten to names that exist.
// Line numbers are the first commit's.

// from line 9
import app.config.RuntimeConfig
import app.device.DeviceIds
import app.host.AppHolder
import app.intents.IntentFactory
import app.logging.EventLogger
import app.share.TextShareUtil
import app.strings.Strings
import app.tasks.ContextTask
import app.tasks.LoggedTask
import app.tasks.TaskCache

// from line 20
import kotlin.collections.j0_2
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.a_2
import kotlinx.serialization.descriptors.i_2
import kotlinx.serialization.descriptors.m_2
import kotlinx.serialization.descriptors.n_2
import java.util.concurrent.TimeUnit
import java.util.zip.Adler32

// from line 35
        @JvmField
        val lock = Any()
        @JvmField
        var cachedRecord: CacheRecord? = null
        /**
         * Returns null when the context is null or the stored text is empty. Otherwise, while
         * holding lock, it builds a new record from the store's text and returns it, so two calls
         * with the same text still give different ids and times.
         */
        @JvmStatic
        fun getOrCreateRecord(context: Context?): CacheRecord? {
            if (context == null) {
                return null
            }
            synchronized(lock) {
                // Double-checked creation: the outer test skips initLock once the store exists,
                // and the inner test stops a second thread from creating and loading a second
                // store.
                if (RecordStore.instance == null) {
                    synchronized(RecordStore.initLock) {
                        if (RecordStore.instance == null) {
                            val created = RecordStore(context)
                            RecordStore.instance = created
                            created.load()
                        }
                    }
                }
                val store = RecordStore.instance!!
                // Reads under the store's monitor so that cached and loadText are not used while
                // another holder of that monitor changes them; cached text wins when it is
                // non-null.
                val text = synchronized(store) {
                    store.cached ?: store.loadText()
                }
                if (Strings.isEmpty(text)) {
                    return null
                }
                var content = text
                // Only one trailing newline is dropped, so "a\n\n" becomes "a\n".
                if (text.endsWith("\n")) {
                    content = text.substring(0, text.length - 1)
                }
                // These empty defaults are overwritten below, except for tag, which stays "".
                val record = CacheRecord().apply {
                    key = ""
                    tag = ""
                    id = ""
                    this.content = ""
                    time = 0L
                }
                val now = System.currentTimeMillis()
                // The same fresh id is used for both id and key.
                val id = DeviceIds.newId()
                record.id = id
                record.key = id
                record.time = now
                record.tag = ""
                record.content = content
                writeChecksum(record)
                return record
            }
        }
        @JvmStatic
        fun getPackageKey(): String {
            // Pads the package name with '0' characters and cuts it to 24 characters, so "a.b"
            // gives "a.b" followed by 21 zeros, and a longer name is truncated.
            val base = try {
                val appCtx = AppHolder.app.applicationContext
                appCtx.packageName
            } catch (t: Throwable) {
                j0_2.a(t)
                // If the application context or package name cannot be read, the failure is logged
                // through j0_2.a and the result is 24 zeros.
                return ("" + "0000000000000000000000000000").substring(0, 24)
            }
            return (base + "0000000000000000000000000000").substring(0, 24)
        }
        // The checksum is computed but not stored anywhere.
        @JvmStatic
        fun writeChecksum(record: CacheRecord) {
            val data = record.content
            val id = record.id
            val time = record.time
            val tag = record.tag
            val key = record.key
            // Joins the fields in the order content, id, time, tag, key, with time as its decimal
            // text. For example, content "x", id "7", time 5 and empty tag and key give "x75".
            val concatenated = data + id + time + tag + key
            if (Strings.isEmpty(concatenated)) {
                return
            }
            val adler = Adler32()
            adler.reset()
            val bytes = concatenated.toByteArray()
            adler.update(bytes)
            val checksum = adler.value
        }
        /**
         * When RuntimeConfig.current() is not enabled, this returns "" without calling TaskCache.
         * Otherwise it returns TaskCache's result cast to String?, and a null context passes a
         * null application context.
         */
        @JvmStatic
        fun fetchWithCache(context: Context?, logger: EventLogger): String? {
            val current = RuntimeConfig.current()
            return if (!current.enabled) {
                ""
            } else {
                TaskCache.fetch(
                    1, 1L, TimeUnit.DAYS,
                    TextShareUtil(20),
                    ContextTask(context?.applicationContext, 0),
                    true, 200L, TimeUnit.MILLISECONDS,
                    logger, true
                ) as String?
            }
        }
        /**
         * Unlike fetchWithCache, this does not check RuntimeConfig and always goes through
         * TaskCache.
         */
        @JvmStatic
        fun fetchCachedString(context: Context?, logger: EventLogger): String? {
            return TaskCache.fetch(
                3, 1L, TimeUnit.DAYS,
                IntentFactory(21),
                LoggedTask(context?.applicationContext, logger),
                true, 3L, TimeUnit.SECONDS,
                logger, false
            ) as String?
        }
        /**
         * Throws only when noOverflow is false; for example, op "add" with 1 and 2 gives
         * "overflow: add(1, 2)".
         */
        @JvmStatic
        fun checkOverflow(a: Int, b: Int, op: String, noOverflow: Boolean) {
            if (!noOverflow) {
                throw ArithmeticException("overflow: $op($a, $b)")
            }
        }
        /**
         * Zero passes; only negative sizes throw.
         */
        @JvmStatic
        fun requireNonNegative(size: Long, name: String) {
            if (size < 0) {
                throw IllegalArgumentException("$name ($size) must be >= 0")
            }
        }
        @JvmStatic
        fun checkRounding(exact: Boolean) {
            if (!exact) {
                throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
            }
        }
        /**
         * isBlank also rejects names of only whitespace. The builder runs on a fresh a_2 before
         * i_2 is built with kind n_2.a and the size of the builder's b.
         */
        @JvmStatic
        fun buildClassDescriptor(
            name: String,
            vararg typeArgs: SerialDescriptor,
            builder: a_2.() -> Unit
        ): i_2 {
            if (name.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            val sb = a_2(name)
            builder(sb)
            return i_2(name, n_2.a, sb.b.size, typeArgs.toList(), sb)
        }
        @JvmStatic
        fun buildDescriptor(
            serialName: String,
            kind: m_2,
            vararg typeArgs: SerialDescriptor,
            builder: a_2.() -> Unit
        ): i_2 {
            if (serialName.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            // n_2.a is the kind buildClassDescriptor always passes, so that kind must go through
            // buildClassDescriptor.
            if (kind == n_2.a) {
                throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
            }
            val sb = a_2(serialName)
            builder(sb)
            return i_2(serialName, kind, sb.b.size, typeArgs.toList(), sb)
        }
