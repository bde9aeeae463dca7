package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import com.blankj.utilcode.util.StringUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.MessageType
import java.io.File
import androidx.media3.common.util.b_2

/**
 * 提交纠错录音
 *
 * @param sentenceId 目标句子
 * @param file 录音文件
 */
internal suspend fun AmReadingDetailViewModel.SubmitCorrectionCoroutine(
    recordId: String,
    sentenceId: String,
    content: String?,
    file: File?,
    duration: Long?
) {

    // The submitting dialog stays up until the correction is stored or has failed.
    showLoading(StringUtils.getString(R.string.label_is_submitting))

    val correctionId = runCatching {
        repository.submitAnswerRecording(recordId, sentenceId, content, file, duration)
    }.onFailure { hideLoading() }.getOrThrow().correctionId

    // Posted right after the upload succeeds, before the refetch, so listeners learn of it even if
    // the refetch fails.
    postUpdateEvent(recordId, MessageType.UpdateRecord.UpdateType.SUBMIT_CORRECTION)

    //获取最新数据并高亮刚提交的纠错
    runCatching {
        repository.fetchCorrection(recordId)
    }.onSuccess { morningReadRecord ->
        morningReadRecord.correctionList.forEach { it.isHighlight = it.id == correctionId }
        recordData.value = LoadStatus.Success(morningReadRecord)

    }.exceptionOrNull()?.let {
        b_2.k(it, recordData)
        // A refetch failure is stored in recordData and the dialog closed, then it is rethrown.
        hideLoading()
        throw it
    }

    hideLoading()
}
