/*
 * Serializes a value to JSON for a Retrofit request body. The type adapter writes through a Gson
 * JSON writer into an in-memory UTF-8 buffer, and the buffer's bytes become the body, tagged with
 * the JSON media type.
 */
package app.network.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import java.io.OutputStreamWriter
import java.nio.charset.Charset
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.Buffer
import retrofit2.Converter

/**
 * 功能描述：请求报文转换器
 */
class GsonRequestBodyConverter<T>(
    val gson: Gson,
    val typeAdapter: TypeAdapter<T>
) : Converter<T, RequestBody> {
    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), UTF_8)
        val jsonWriter = gson.newJsonWriter(writer)
        typeAdapter.write(jsonWriter, value)
        // Closing flushes the OutputStreamWriter's pending characters into the buffer, so it must
        // come before the bytes are read.
        jsonWriter.close()
        val content = buffer.readByteString()
        return RequestBody.create(JSON_MEDIA_TYPE, content)
    }

    companion object {
        @JvmField
        val JSON_MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
        @JvmField
        val UTF_8: Charset = Charset.forName("UTF-8")
    }
}
