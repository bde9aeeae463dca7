/*
 * Helpers for settings text, files, radio groups, error messages and parcel writing. The Parcel
 * writers share one layout: writeHeader puts a tag int and a zero size slot and returns the
 * payload start, the payload follows, and finishHeader patches the slot with the payload byte
 * count. Callers must pair each writeHeader with a finishHeader and must not move the data
 * position between them. A null value writes nothing, so its field is absent.
 */
package app.util2

import android.graphics.Typeface
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.widget.RadioButton
import android.widget.RadioGroup
import app.settings.CacheStore
import com.sdk.growthbook.GrowthBookSDK
import java.io.File
import java.lang.reflect.InvocationTargetException

/**
 * Bytes in the size slot; finishHeader steps back this far from the payload start to reach it.
 */
private const val HEADER_SIZE_SIZE = 4

var growthBook: GrowthBookSDK? = null

fun parseValue(line: String): String? {
    // Trailing empty parts are dropped, as String.split(regex) does in Java
    val temp = line.split("=").dropLastWhile { it.isEmpty() }
    if (temp.size > 1) {
        // Only the text between the first and second '=' is kept, so "a=b=c" gives "b";
        // "key=\"v\"" gives v, and "key=" gives null.
        return if (temp[1].contains("\"")) temp[1].replace("\"", "") else temp[1]
    }
    return null
}

fun deleteRecursive(path: String) {
    val fileOrDirectory = File(path)
    // A path to a plain file or a missing path is left untouched.
    if (fileOrDirectory.exists() && fileOrDirectory.isDirectory) {
        for (child in fileOrDirectory.listFiles() ?: arrayOf()) {
            if (child.isDirectory) {
                deleteRecursive(child.absolutePath)
            } else {
                child.delete()
            }
        }
        fileOrDirectory.delete()
    }
}

internal fun checkFromToIndex(toIndex: Int, size: Int) {
    // Equality is allowed, since toIndex is an exclusive end.
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is greater than size ($size).")
    }
}

/**
 * v1 fills the high 32 bits; masking v2 stops sign extension, so v1=1, v2=-1 gives
 * 0x00000001FFFFFFFF.
 */
fun packInts(v1: Int, v2: Int): Long =
    v1.toLong() shl 32 or (v2.toLong() and 0xffffffffL)

/**
 * Returns the checked button's child position, not its view id, or -1 if no child id matches.
 */
fun getCheckedRadioIndex(radioGroup: RadioGroup): Int {
    val selectedId = radioGroup.checkedRadioButtonId
    for (i in 0 until radioGroup.childCount) {
        if (radioGroup.getChildAt(i).id == selectedId) {
            return i
        }
    }
    return -1
}

fun getInstance(): CacheStore =
    CacheStore.INSTANCE ?: synchronized(CacheStore) {
        // Checked again under the lock so a caller that waited does not build a second instance.
        CacheStore.INSTANCE ?: CacheStore().also { CacheStore.INSTANCE = it }
    }


internal fun createOutOfBoundsException(
    length: Int,
    arrayLength: Int
): IndexOutOfBoundsException {
    return IndexOutOfBoundsException("0 (offset) + $length (length) > " +
            "$arrayLength (array.length)")
}

internal fun throwMalformedCodePoint(codePoint: Int): Nothing {
    throw IllegalArgumentException(
        "Malformed code-point ${Integer.toHexString(codePoint)} found"
    )
}

fun loadGlideModule(
    className: String
) {
    val clazz: Class<*> = try {
        Class.forName(className)
    } catch (e: ClassNotFoundException) {
        throw IllegalArgumentException("Unable to find GlideModule implementation", e)
    }

    val module = try {
        clazz.getDeclaredConstructor().newInstance()
    } catch (e: InstantiationException) {
        throwIncorrectGlideModule(clazz, e)
    } catch (e: IllegalAccessException) {
        throwIncorrectGlideModule(clazz, e)
    } catch (e: NoSuchMethodException) {
        throwIncorrectGlideModule(clazz, e)
    } catch (e: InvocationTargetException) {
        throwIncorrectGlideModule(clazz, e)
    }

    // Any created instance is rejected
    throw RuntimeException("Expected instanceof GlideModule, but found: $module")
}

fun throwIncorrectGlideModule(
    clazz: Class<*>,
    e: ReflectiveOperationException?
): Nothing {
    throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", e)
}

internal fun throwUnsupportedByteCode(byte: Byte): Nothing {
    // Masking with 0xff maps a negative byte to 0..255, so -1 prints as "ff"; error throws
    // IllegalStateException.
    error("Unsupported byte code, first byte is 0x${
        byte.toInt().and(0xff).toString(16).padStart(2, '0')
    }")
}

/**
 * Bolds the checked button and sets the others normal; children that are not RadioButtons are
 * skipped, so call it again after the checked button changes.
 */
fun RadioGroup.updateRadioButtonStyles() {
    for (i in 0 until childCount) {
        val child = getChildAt(i)

        val rb = child as? RadioButton
        rb?.setTypeface(null, if (rb.isChecked) Typeface.BOLD else Typeface.NORMAL)
    }
}

/**
 * The bundle is written inside a header so its length can be found and skipped.
 */
fun Parcel.writeBundle(fieldId: Int, bundle: Bundle?) {
    if (bundle == null) return
    val startPos = writeHeader(fieldId)
    writeBundle(bundle)
    finishHeader(startPos)
}

fun Parcel.writeBinder(fieldId: Int, binder: IBinder?) {
    if (binder == null) return
    val startPos = writeHeader(fieldId)
    writeStrongBinder(binder)
    finishHeader(startPos)
}

fun <T : Parcelable> Parcel.writeParcelable(fieldId: Int, value: T?, flags: Int) {
    if (value == null) return
    val startPos = writeHeader(fieldId)
    value.writeToParcel(this, flags)
    finishHeader(startPos)
}

fun Parcel.writeString(fieldId: Int, value: String?) {
    if (value == null) return
    val startPos = writeHeader(fieldId)
    writeString(value)
    finishHeader(startPos)
}

/**
 * Each element is preceded by an int: 0 for null, else the element's byte count.
 */
@Suppress("LongParameterList")
fun Parcel.writeParcelableArray(fieldId: Int, values: Array<Parcelable?>?, parcelableFlags: Int) {
    if (values == null) return
    val startPos = writeHeader(fieldId)
    val arrayLength = values.size
    writeInt(arrayLength)
    for (i in 0 until arrayLength) {
        val stubPos: Int
        val startPos: Int
        val value = values[i]
        if (value == null) {
            writeInt(0)
        } else {
            stubPos = dataPosition()
            // Placeholder, overwritten below with the payload size, so an element writing 8 bytes
            // leaves 8 here.
            writeInt(1)
            startPos = dataPosition()
            value.writeToParcel(this, parcelableFlags)
            val parcelableSize = dataPosition() - startPos
            val endPos = dataPosition()
            setDataPosition(stubPos)
            writeInt(parcelableSize)
            setDataPosition(endPos)
        }
    }
    // Uses the outer startPos; the loop's own startPos is scoped to each pass.
    finishHeader(startPos)
}

fun Parcel.writeParcelableList(values: List<*>?, fieldId: Int) {
    if (values == null) return

    val startPos = writeHeader(fieldId)
    val arrayLength = values.size
    writeInt(arrayLength)
    for (i in 0 until arrayLength) {
        val stubPos: Int
        val startPos: Int
        // An element that is not Parcelable fails this cast with ClassCastException.
        val value = values[i] as Parcelable?
        if (value == null) {
            writeInt(0)
        } else {
            stubPos = dataPosition()
            writeInt(1)
            startPos = dataPosition()
            // Same layout as writeParcelableArray, but elements always get flags 0.
            value.writeToParcel(this, 0)
            val parcelableSize = dataPosition() - startPos
            val endPos = dataPosition()
            setDataPosition(stubPos)
            writeInt(parcelableSize)
            setDataPosition(endPos)
        }
    }
    finishHeader(startPos)
}

fun Parcel.writeHeader(fieldId: Int): Int {
    // The upper 16 bits are forced to ones, so fieldId 3 is written as 0xffff0003.
    val size = fieldId or 0xffff0000.toInt()
    writeInt(size)
    writeInt(0)
    return dataPosition()
}

fun Parcel.finishHeader(startPos: Int) {
    val endPos = dataPosition()
    // Counts only payload bytes, not the two header ints.
    val size = endPos - startPos

    setDataPosition(startPos - HEADER_SIZE_SIZE)
    writeInt(size)
    setDataPosition(endPos)
}

fun Parcel.writeShortPair(v1: Int, v2: Int) {
    // v1 fills the low half and v2 the high half, so v1=2, v2=5 gives 0x00050002.
    writeInt(v1 or (v2 shl 16))
}
