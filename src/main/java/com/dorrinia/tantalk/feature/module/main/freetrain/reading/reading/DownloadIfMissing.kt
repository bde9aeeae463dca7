/*
 * Fetches the file through the supplied call only when it is absent, and wraps every outcome in a
 * Result. A file that already exists is returned as it is, with no network call.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading

import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class DownloadIfMissing(
    private val file: File,
    private val downloadApi: suspend () -> Response<ResponseBody>
) {
    suspend operator fun invoke(): Result<File> = runCatching {
        if (!file.exists()) {
            val response = downloadApi()
            if (response.isSuccessful) {
                // The body is copied into a temp file beside the target and then renamed, so a
                // failed copy deletes only the partial temp file and never leaves a truncated
                // target.
                response.body()?.byteStream()?.use { inputStream ->
                    val tempFile = File.createTempFile("temp_", null, file.parentFile)
                    try {
                        FileOutputStream(tempFile).use { outputStream ->
                            inputStream.copyTo(outputStream)
                        }
                        tempFile.renameTo(file)
                    } catch (e: Exception) {
                        tempFile.delete()
                        throw e
                    }
                } ?: throw IOException("Empty response body")
            } else {
                throw IOException("HTTP ${response.code()}")
            }
        }

        file
    }
}
