/*
 * Wraps one file as a multipart form upload and returns only its built parts, which the caller
 * attaches to a request.
 */
package com.dorrinia.tantalk.core.base

import java.io.File
import java.util.UUID
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

abstract class BaseRepository {
    companion object {
        fun buildMultipartBody(tempFile: File): List<MultipartBody.Part> {
            // A random UUID serves as the boundary, which only separates parts inside this
            // throwaway body.
            val builder = MultipartBody.Builder(UUID.randomUUID().toString())
                .setType(MultipartBody.FORM)
            builder.addFormDataPart(
                "file",
                tempFile.name,
                tempFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            )
            return builder.build().parts
        }
    }
}
