/*
 * Loads the number of finished follow-up exercises for the current vocabulary and publishes it
 * through finishExercisesNum.
 */
package com.dorrinia.tantalk.feature.module.main.basics.readalong

import app.settings.AppSettings
import com.bumptech.glide.c_2
import com.dorrinia.tantalk.core.base.BaseUtils
import com.dorrinia.tantalk.model.FetchFinishFollowUpExercisesNumBody

suspend fun ReadAlongViewModel.loadFinishExerciseCount(retry: Boolean = true) {
    try {
        val vocabularyTypeId = AppSettings.holder.get().vocabularyTypeId
        val request = FetchFinishFollowUpExercisesNumBody(vocabularyTypeId, readAlongData.vocabularyId)
        val result = c_2.s().finishFollowUpExercises(request).data
        finishExercisesNum.value = result.num
    } catch (e: Throwable) {
        // 失败时重新发起一次加载，并继续抛出异常
        if (retry) BaseUtils.launchInViewModelScope(this) { loadFinishExerciseCount(false) }
        // The retry is only launched, not awaited, so the caller still gets this first failure.
        // The relaunched call passes false, so there are at most two attempts.
        throw e
    }
}
