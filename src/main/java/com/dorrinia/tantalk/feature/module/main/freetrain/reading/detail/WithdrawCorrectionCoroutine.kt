/*
 * Withdraws a correction through c_2.s(), showing the loading indicator around the call. The
 * result goes to onResult, and on success an update event is posted for the record. Success is
 * reported to the callback before the event is posted.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import com.bumptech.glide.c_2
import com.dorrinia.tantalk.model.MessageType

/**
 * 撤回纠错：调用撤回接口，成功时回调 true 并发送记录更新事件；
 * 失败时回调 false 并重新抛出异常。
 */
internal class WithdrawCorrectionCoroutine(
    private val model: AmReadingDetailViewModel,
    private val correctionId: String,
    private val onResult: (Boolean) -> Unit,
    private val recordId: String,
) {
    suspend operator fun invoke() {
        try {
            model.showLoading()
            c_2.s().withdrawCorrection(correctionId)
            model.hideLoading()
        } catch (e: Throwable) {
            // Loading is hidden on failure as well, so the indicator never stays up after an
            // error.
            model.hideLoading()
            onResult(false)
            // After reporting false, the exception is rethrown so the calling coroutine still sees
            // the failure.
            throw e
        }
        onResult(true)
        // The update event carries the record id, not the correction id, with the
        // WITHDRAW_CORRECTION type.
        model.postUpdateEvent(recordId, MessageType.UpdateRecord.UpdateType.WITHDRAW_CORRECTION)
    }
}
