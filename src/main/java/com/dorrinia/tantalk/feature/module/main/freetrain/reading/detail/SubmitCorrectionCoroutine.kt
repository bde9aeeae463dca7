package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import com.blankj.utilcode.util.StringUtils
import com.dorrinia.tantalk.R
import com.dorrinia.tantalk.model.LoadStatus
import com.dorrinia.tantalk.model.MessageType
import java.io.File

/**
 * 提交纠错录音
 *
 * @param sentenceId 目标句子
 * @param file 录音文件
 */
internal suspend fun AmReadingDetailViewModel.SubmitCorrectionCoroutine(
    recordId: String,
    sentenceId: String,
    content: String,
    file: File,
    duration: Long?
) {

    // Submitting message stays up until showLoading replaces it at the end.
    showMessage(StringUtils.getString(R.string.label_is_submitting))

    val correctionId =
        api.submitAnswerRecording(recordId, sentenceId, content, file, duration).correctionId

    // Posted right after the upload succeeds, before the refetch, so listeners learn of it even if
    // the refetch fails.
    postUpdateEvent(recordId, MessageType.UpdateRecord.UpdateType.SUBMIT_CORRECTION)

    //获取最新数据并高亮刚提交的纠错
    runCatching {
        api.fetchCorrection(recordId)
    }.onSuccess { morningReadRecord ->
        morningReadRecord.correctionList.forEach { it.highlight = it.id == correctionId }
        recordData.value = LoadStatus.Success(morningReadRecord)

    }.exceptionOrNull()?.let {
        recordData.failed(it)
        // A refetch failure is stored in recordData, then rethrown, so showLoading is skipped.
        throw it
    }

    showLoading()
}
