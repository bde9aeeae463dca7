/*
 * Downloads a URL into a local file. It makes sure the parent directory exists, then fetches the
 * response and checks it. The body is then streamed to disk on the IO dispatcher, and the file is
 * read back as text. On any failure the partial file is deleted and the error is rethrown.
 */
package com.dorrinia.tantalk.feature.usecase.download

import com.dorrinia.tantalk.feature.module.login.PolishService

import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

import okhttp3.ResponseBody

class FileDownloader {

    val service = PolishService()

    suspend fun download(url: String, file: File) {
        val fetchUrlLambda = FetchUrlLambda(url)
        downloadToFile(file, fetchUrlLambda)
    }

    /**
     * 文件下载，带 JVM File 落盘 + 大文件流式优化
     */
    suspend fun downloadToFile(file: File, fetch: FetchUrlLambda) {
        try {
            // 确保父目录存在
            val parent = file.parentFile
            if (parent != null && !parent.exists()) {
                // A mkdirs failure is ignored here, so opening the output file fails later and the
                // catch block handles it.
                if (!parent.mkdirs()) {
                    // 创建失败时继续
                }
            }

            // 发起请求
            val response = fetch()

            // 写入文件
            saveResponseBody(response, file)

            // 读取最终内容
            withContext(Dispatchers.IO) { ReadFileContentLambda(file)() }
        } catch (e: Exception) {
            // Errors during cleanup are swallowed, so the original exception is the one rethrown.
            runCatching {
                if (file.exists() && !file.delete()) {
                    // 删除失败时忽略
                }
            }
            // Cancellation passes through unchanged so that coroutine cancellation still
            // propagates. Other non-IO errors are wrapped, so callers only see these two kinds.
            throw if (e is IOException || e is CancellationException) e
            else IOException("Download exception", e)
        }
    }

    /**
     * 保存响应体到 JVM File，IO 调度器
     */
    private suspend fun saveResponseBody(response: Response<ResponseBody>?, file: File) {
        if (response == null || !response.isSuccessful) {
            // A null response is reported as code NULL. The error body is capped at 1024
            // characters and falls back to fixed text if it cannot be read.
            val code = response?.code() ?: "NULL"
            val errMsg = runCatching { response?.errorBody()?.string()?.take(1024) }.getOrNull()
                ?: "No error body"
            throw IOException("HTTP $code: $errMsg")
        }

        val body = response.body() ?: throw IOException("Empty response body")
        val lambda = WriteBodyToFileLambda(body, file)
        withContext(Dispatchers.IO) { lambda() }
    }

}
