package app.util2

import android.graphics.Bitmap
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.ImageUtils

/** Base64 image helpers. */
object MenuBuilderFactory {
    /** Decodes a base64 image, with or without a "data:...;base64," prefix. */
    fun decodeBase64(base64: String): Bitmap {
        val data = if (base64.startsWith("data:")) base64.substringAfter(",") else base64
        return ImageUtils.bytes2Bitmap(EncodeUtils.base64Decode(data))
    }
}
