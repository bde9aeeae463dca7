/*
 * Sends a release request for an uploaded reading recording with a privacy flag. Progress is
 * reported through the view model's progress state. The request uses the upload result held in
 * dialog. On success progress becomes Success(true); a failure goes to progress and is then
 * rethrown. ReleaseReadingRecording wraps this call as a block that takes a CoroutineScope.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.ReleaseRecordingBody
import com.dorrinia.tantalk.model.UploadReadingRecordingResult

internal suspend fun AmReadingViewModel.releaseReadingRecording(isPrivate: Boolean) {
    progress.value = LoadStatus.Loading
    runCatching {
        // runCatching is inline, so this return leaves releaseReadingRecording itself when dialog
        // is not Success or its data is null. Progress then stays Loading. Data of another type
        // throws ClassCastException, which reaches onFailure.
        val result = (dialog.value as? LoadStatus.Success<*>)?.data as UploadReadingRecordingResult? ?: return

        // A null id likewise returns before onSuccess, leaving progress at Loading.
        val id = result.id ?: return

        com.bumptech.glide.c_2.s()
            .releaseRecording(
                id,
                ReleaseRecordingBody(
                    isPrivate
                )
            )
    }.onSuccess {
        progress.value = LoadStatus.Success(true)
    }.onFailure {
        // Failure is reported to progress first, then getOrThrow rethrows it to the caller.
        androidx.media3.common.util.b_2.k(it, progress)
    }.getOrThrow()
}

/**
 * Launch block for BaseUtils.launch: runs the function above.
 */
class ReleaseReadingRecording(
    private val viewModel: AmReadingViewModel,
    private val isPrivate: Boolean,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Any failure rethrown by getOrThrow propagates out of invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.releaseReadingRecording(isPrivate)
    }
}
