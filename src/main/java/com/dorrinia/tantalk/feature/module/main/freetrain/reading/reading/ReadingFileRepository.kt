/*
 * Runs the download-if-missing step on the IO dispatcher, so its blocking file and stream work
 * stays off the caller's thread, and returns its Result unchanged.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File

class ReadingFileRepository {

    private val ioDispatcher = Dispatchers.IO

    suspend fun downloadFile(
        file: File,
        downloadApi: suspend () -> Response<ResponseBody>
    ): Result<File> = withContext(ioDispatcher) {
        DownloadIfMissing(file, downloadApi).invoke()
    }
}
