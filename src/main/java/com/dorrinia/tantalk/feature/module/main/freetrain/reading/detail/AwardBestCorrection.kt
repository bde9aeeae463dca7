/*
 * Sends a best-correction award for one correction of a recorded sentence, reports the outcome
 * through onResult and, on success, posts an award update for that record.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import com.bumptech.glide.c_2
import com.dorrinia.tantalk.model.MessageFeedbackType
import com.dorrinia.tantalk.model.MessageType
import com.dorrinia.tantalk.model.SendEventsBody

suspend fun AmReadingDetailViewModel.awardBestCorrection(
    sentenceId: String,
    recordId: String,
    correctionId: String,
    onResult: (Boolean) -> Unit
) {
    runCatching {
        showLoading()
        //创建发送奖励事件的请求体对象，指定奖励类型为最佳纠正
        c_2.s().sendEvents(
            SendEventsBody(
                type = MessageFeedbackType.DAILY_SENTENCE_RECORD_CORRECTION_BEST,
                key = sentenceId,
                value = recordId,
                extra = correctionId
            )
        )
        hideLoading()
    }.onSuccess {
        onResult(true)
        // 丢出事件更新
        postUpdateEvent(
            recordId,
            MessageType.UpdateRecord.UpdateType.AWARD_BEST_CORRECTION
        )
    }.onFailure {
        // When sendEvents throws, the hideLoading call inside runCatching is skipped, so loading
        // is hidden here before reporting false and rethrowing the error to the caller.
        hideLoading()
        onResult(false)
        throw it
    }
}
