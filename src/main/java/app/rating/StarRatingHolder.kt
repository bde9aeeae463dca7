package app.rating

import android.graphics.Bitmap
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.bytes.ByteArrayResource
import app.checks.NullChecks
import app.monitor.LineCallback
import app.monitor.ProcessUsage
import app.options.ConvertOptions
import app.resource.ResourceHolder
import app.transcode.ResourceConverter
import com.google.android.gms.common.ConnectionResult
import com.dorrinia.tantalk.R
import java.io.ByteArrayOutputStream
import java.util.LinkedList
import com.aliyun.auikits.aicall.R as AiCallR

/**
 * One holder serves several roles; which constructor ran decides what value holds, and each method
 * casts value to the type its role needs.
 */
class StarRatingHolder : LineCallback, ResourceConverter {

    @JvmField
    var value: Any? = null
    @JvmField
    var rating = 0

    constructor()

    constructor(i: Int) {
        // Type 8 holds a JPEG format at full quality; any other type holds a StringBuilder.
        if (i == 8) {
            value = Bitmap.CompressFormat.JPEG
            rating = 100
        } else {
            value = StringBuilder()
        }
    }

    /**
     * The connection result is null-checked before it is stored, so value is never null in this
     * role.
     */
    constructor(connectionResult: ConnectionResult, i: Int) {
        NullChecks.checkNotNull(connectionResult)
        value = connectionResult
        rating = i
    }

    constructor(i: Int, vararg entries: Entry) {
        rating = i
        value = entries
    }

    constructor(i: Int, entry: Entry) {
        rating = i
        value = arrayOf(entry)
    }

    /**
     * Each star view is tagged with its 1-based position, so onStarClick can read the rating from
     * the tag.
     */
    constructor(parent: ViewGroup) {
        value = arrayOfNulls<ImageView>(5)
        (value as Array<ImageView?>)[0] = parent.findViewById(AiCallR.id.ic_star1)
        (value as Array<ImageView?>)[1] = parent.findViewById(AiCallR.id.ic_star2)
        (value as Array<ImageView?>)[2] = parent.findViewById(AiCallR.id.ic_star3)
        (value as Array<ImageView?>)[3] = parent.findViewById(AiCallR.id.ic_star4)
        (value as Array<ImageView?>)[4] = parent.findViewById(AiCallR.id.ic_star5)
        for (i in 0 until 5) {
            (value as Array<ImageView?>)[i]?.tag = i + 1
        }
    }

    // Reads a status line of this process and stores the number in its first percentage column.
    override fun onLine(s: String) {
        val str: String
        if (s.contains(Process.myPid().toString() + "")) {
            val arrayList = LinkedList<String>()
            for (trim in s.split(" ")) {
                if (trim.trim { it <= ' ' } != "") {
                    arrayList.add(trim)
                }
            }
            // A negative rating means the percentage column is not found yet; the first token
            // holding "%" fixes its index for later lines.
            if (rating < 0) {
                var i = 0
                while (true) {
                    if (i >= arrayList.size) {
                        break
                    }
                    val str2 = arrayList[i]
                    if (str2.contains("%")) {
                        rating = i
                        break
                    }
                    i++
                }
            }
            if (rating >= 0) {
                // The stored column index is reused on every later line, so a line with fewer
                // tokens than the first throws here.
                val str3 = arrayList[rating]
                // For example "12.5%" becomes "12.5", which parses to 12.5f.
                str = if (str3.contains("%")) {
                    str3.substring(0, str3.indexOf("%"))
                } else str3
                // A token that is not a number leaves the previous percent unchanged.
                try {
                    (value as ProcessUsage).percent = str.toFloat()
                } catch (unused: Exception) {
                }
            }
        }
    }

    /**
     * Compresses the bitmap with the stored format and quality, and recycles the source before the
     * bytes are returned.
     */
    override fun convert(resource: ResourceHolder, options: ConvertOptions): ResourceHolder {
        val byteArrayOutputStream = ByteArrayOutputStream()
        (resource.get() as Bitmap).compress(value as Bitmap.CompressFormat?, rating, byteArrayOutputStream)
        resource.recycle()
        return ByteArrayResource(byteArrayOutputStream.toByteArray())
    }

    /**
     * Here rating works as a cursor into a list held in value.
     */
    fun hasMore(): Boolean {
        return rating < (value as ArrayList<*>).size
    }

    fun onStarClick(v: View) {
        var i = 0
        while (i < 5) {
            if ((value as Array<ImageView?>)[i] != v) {
                i++
            } else {
                v.tag?.run {
                    // Only tags from 1 to 5 are taken, so rating stays in range.
                    if (this is Int && this in 1..5) {
                        rating = this
                        for (i2 in 0 until 5) {
                            // Stars up to the clicked one show as on, and the rest show as off; a
                            // tag of 3 lights stars 1 to 3.
                            if (i2 <= rating - 1) {
                                (value as Array<ImageView?>)[i2]!!.setImageResource(R.drawable.icon_star_on)
                            } else {
                                (value as Array<ImageView?>)[i2]!!.setImageResource(R.drawable.icon_star_off)
                            }
                        }
                    }
                }
                return
            }
        }
    }
}
