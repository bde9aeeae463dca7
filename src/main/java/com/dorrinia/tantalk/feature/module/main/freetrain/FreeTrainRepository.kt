/*
 * Wraps five suspending calls reached through c_2.s() for the free-training screen. Each unwraps
 * the response's data, and any thrown failure passes to the caller unchanged.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain

import com.bumptech.glide.c_2
import com.dorrinia.tantalk.core.base.BaseRepository
import dates.formatDate
import java.util.Date

class FreeTrainRepository : BaseRepository() {
    suspend fun fetchStudyStats() = c_2.s().getChatScene().data

    suspend fun fetchDailySentenceResult() = c_2.s().getDailySentence().data

    /**
     * The date is formatted with formatDate before the call, and only the dailySentenceList of the
     * response is returned.
     */
    suspend fun fetchDailySentenceList(date: Date) =
        c_2.s().getDailySentenceList(formatDate(date)).data.dailySentenceList

    suspend fun fetchNotificationNum() = c_2.s().getNotificationCount().data

    suspend fun fetchPlanInfo() = c_2.s().getPracticeHome().data
}
