/*
 * Exports the practice's reading work through exportFollowRecords in the chosen media type, saves
 * the returned stream to a cache file named with the reading-work label, and then sets
 * exportedFile to that file and its content type.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail

import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.model.ExportPracticeBody
import retrofit2.HttpException

class ExportReadingWorkCoroutine(
    private val viewModel: CustomReadDetailViewModel,
    private val isAudio: Boolean
) {
    suspend fun exportReadingWork() {
        viewModel.showMessage(
            StringUtils.getString(
                R.string.label_exporting
            )
        )
        val mediaType =
            if (isAudio) ExportPracticeBody.MediaType.AUDIO else ExportPracticeBody.MediaType.VIDEO
        val response = c_2.s().exportFollowRecords(
            body = ExportPracticeBody(
                customListId = viewModel.practiceId,
                mediaType = mediaType
            )
        )
        // An HTTP error status is thrown here, before any cache file is prepared or loading is
        // hidden.
        if (!response.raw().isSuccessful) throw HttpException(response)
        // This falls back to application/octet-stream when the body or its content type is
        // missing.
        val contentType =
            response.body()?.contentType()?.toString() ?: "application/octet-stream"
        val file = viewModel.prepareCacheFile(
            viewModel.buildFileName(
                prefix = StringUtils.getString(R.string.label_reading_work),
                contentType = contentType
            )
        )
        // The file is written fully before exportedFile changes, so observers receive a file whose
        // contents are already saved.
        viewModel.saveResponseToFile(file, response)
        viewModel.exportedFile.value = Pair(file, contentType)
        viewModel.hideLoading()
    }
}
