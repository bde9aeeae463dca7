package imaging

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

/**
 * Decodes a base64 image, such as the captcha sent by the server; a "data:...;base64," prefix is
 * skipped.
 */
object BitmapDecoder {
    @JvmStatic
    fun fromString(data: String): Bitmap {
        val bytes = Base64.decode(data.substringAfter("base64,"), Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
}
