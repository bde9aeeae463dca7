/*
 * Streams a response body into a file in 8 KB chunks and closes both streams whether or not the
 * copy succeeds.
 */
package com.dorrinia.tantalk.feature.usecase.download

import java.io.File
import java.io.FileOutputStream

import okhttp3.ResponseBody

class WriteBodyToFileLambda(
    private val body: ResponseBody,
    private val targetFile: File,
) {
    suspend operator fun invoke() {
        body.byteStream().use { inputStream ->
            FileOutputStream(targetFile).use { outputStream ->
                val totalBytes = body.contentLength()
                var downloadedBytes = 0L
                val buffer = ByteArray(8192)
                var bytesRead: Int

                // read returns -1 at the end of the stream, which ends the loop. Only the
                // bytesRead bytes filled in each chunk are written.
                while (inputStream.read(buffer).also { bytesRead = it } >= 0) {
                    outputStream.write(buffer, 0, bytesRead)
                    downloadedBytes += bytesRead

                    if (totalBytes > 0 && downloadedBytes % (1024 * 1024) == 0L) {
                        val progress = downloadedBytes * 100 / totalBytes
                    }
                }
            }
        }
    }
}
