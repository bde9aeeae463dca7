/*
 * Wraps the reading feature's API calls, which are reached through ServiceLocator. Each call
 * unwraps the response and returns only its data field.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading

import com.dorrinia.tantalk.core.base.BaseRepository
import com.dorrinia.tantalk.ServiceLocator
import com.dorrinia.tantalk.model.DailySentenceDetail
import dates.formatDate
import java.io.File
import java.util.Date
import okhttp3.RequestBody

/**
 * Suspend network layer for the reading feature. Returns the data of each response.
 */
class ReadingRepository : BaseRepository() {

    /**
     * The date is turned into text by formatDate before it is sent to the API.
     */
    suspend fun fetchDailySentenceList(date: Date) =
        ServiceLocator.tantalkApi().getDailySentenceList(formatDate(date)).data.dailySentenceList

    suspend fun fetchDailySentenceDetail(dailySentenceId: String): DailySentenceDetail =
        ServiceLocator.tantalkApi().getDailySentenceDetail(dailySentenceId).data

    /**
     * The audio file is sent as a multipart body together with the given request body.
     */
    suspend fun uploadRecording(
        audioFile: File, request: RequestBody
    ) = ServiceLocator.tantalkApi()
        .uploadReadingRecording(buildMultipartBody(audioFile), request).data
}
