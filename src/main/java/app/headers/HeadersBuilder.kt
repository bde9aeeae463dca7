/*
 * Accumulates values in one flat ArrayList and reads it back in the shape each caller expects.
 * Header names and values become an OkHttp Headers, keyframes become an animation, trim contents
 * are applied to a Path, and decoder or class-pair entries are searched by type. Nothing records
 * which shape the list holds, so each reader casts the elements and fails with ClassCastException
 * if another shape was stored. The two lookups are synchronized on the builder.
 */
package app.headers

import android.graphics.Path
import animation.KeyframeAnimation
import animation.KeyframePathAnimation
import animation.StaticValueAnimation
import codec.Coder
import content.TrimContent
import keyframes.Keyframe
import models.Builder
import okhttp3.Headers
import registry.ClassPair
import utils.PathUtils
import validation.ValidationUtils
import java.util.ArrayList
import java.util.Collections

/**
 * Backed by a single flat list; header entries are stored as alternating name and value.
 */
class HeadersBuilder(val values: ArrayList<Any?>) : Builder {

    /**
     * Kind 5 preallocates room for 20 elements; any other kind starts with the default capacity.
     */
    constructor(kind: Int, flag: Boolean) : this(
        when (kind) {
            5 -> ArrayList<Any?>(20)
            else -> ArrayList<Any?>()
        }
    )

    constructor(capacity: Int) : this(ArrayList<Any?>(capacity))

    override fun buildBody(): KeyframeAnimation {
        // The list must be non-empty with a Keyframe first. A static first keyframe yields
        // StaticValueAnimation, and anything else yields a path animation over the whole list.
        if ((values[0] as Keyframe).isStatic()) {
            return StaticValueAnimation(values, 1)
        }
        return KeyframePathAnimation(values)
    }

    override fun toList(): List<Any?> {
        // The backing list itself is returned, so changes made through it change this builder.
        return values
    }

    fun add(uri: Any?) {
        values.add(uri)
    }

    fun addHeader(
        name: String,
        value: String
    ) {
        // Both checks run before anything is appended; the value is then stored trimmed, while the
        // name is kept as given.
        ValidationUtils.checkName(name)
        ValidationUtils.checkValue(value, name)
        addUnchecked(name, value)
    }

    fun addUnchecked(name: String, value: String) {
        this.add(name)
        this.add(value.trim())
    }

    fun addAllValues(elements: Any?) {
        if (elements == null) {
            return
        }
        // Collection is tested before Iterable so that collections use the bulk addAll; an
        // Iterator is drained by this call.
        when (elements) {
            is Array<*> -> {
                if (elements.isNotEmpty()) {
                    values.ensureCapacity(values.size + elements.size)
                    Collections.addAll(values, *elements)
                }
                return
            }
            is Collection<*> -> {
                values.addAll(elements)
                return
            }
            is Iterable<*> -> {
                for (t in elements) {
                    values.add(t)
                }
                return
            }
            is Iterator<*> -> {
                while (elements.hasNext()) {
                    values.add(elements.next())
                }
                return
            }
            else -> throw UnsupportedOperationException("Don't know how to spread ${elements::class.java}")
        }
    }

    fun drawAll(path: Path) {
        // Elements are visited from last to first, and null or hidden ones are skipped; start 50,
        // end 100 and offset 90 are passed as 0.5, 1.0 and 0.25.
        for (i in values.size - 1 downTo 0) {
            val v = values[i] as TrimContent?
            if (v != null && !v.hidden) {
                PathUtils.applyTrimPath(
                    path,
                    v.start.floatValue() / 100.0f,
                    v.end.floatValue() / 100.0f,
                    v.offset.floatValue() / 360.0f
                )
            }
        }
    }

    fun build(): Headers {
        @Suppress("UNCHECKED_CAST")
        return Headers(values.toArray(arrayOfNulls<String>(0)) as Array<String>)
    }

    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun <T> findByClass(clazz: Class<T>): Coder<T>? {
        val size = values.size
        var i = 0
        // The first entry whose type is a supertype of clazz wins, so insertion order decides
        // between overlapping entries.
        while (i < size) {
            val entry = values[i++] as DecoderEntry<T>
            if (entry.type.isAssignableFrom(clazz)) {
                return entry.decoder
            }
        }
        return null
    }

    override fun isSingle(): Boolean {
        // The size check runs first, so an empty list returns false without touching index 0.
        return values.size == 1 && (values[0] as Keyframe).isStatic()
    }

    @Synchronized
    fun <T> findAssignable(modelClass: Class<T>, dataClass: Class<*>): ArrayList<Class<*>> {
        val assignable = ArrayList<Class<*>>()
        // When dataClass already covers modelClass, only dataClass is returned and the entries are
        // not scanned.
        if (dataClass.isAssignableFrom(modelClass)) {
            assignable.add(dataClass)
            return assignable
        }
        for (element in values) {
            val entry = element as ClassPair<*>
            if (entry.modelClass.isAssignableFrom(modelClass) && dataClass.isAssignableFrom(entry.dataClass)
                && !assignable.contains(entry.dataClass)
            ) {
                assignable.add(entry.dataClass)
            }
        }
        return assignable
    }

    fun removeAll(name: String) {
        var i = 0
        while (i < values.size) {
            // Names sit at even indices and compare case-insensitively. After a pair is removed, i
            // moves back so the pair that shifted into place is checked next; for example,
            // removing "a" from [a, 1, A, 2, b, 3] leaves [b, 3].
            if (name.equals(values[i] as String, ignoreCase = true)) {
                values.removeAt(i) // name
                values.removeAt(i) // value
                i -= 2
            }
            i += 2
        }
    }
}
