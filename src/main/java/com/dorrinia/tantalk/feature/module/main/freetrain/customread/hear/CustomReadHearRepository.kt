/*
 * Requests a practice's detail and unwraps its data payload, and reads the stored per-sentence
 * durations for a practice, keeping only rows recorded for one voice.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear

import com.blankj.utilcode.util.Utils
import com.dorrinia.tantalk.core.base.BaseRepository
import com.dorrinia.tantalk.core.data.database.AppDatabase
import app.customread.CustomReadDuration

class CustomReadHearRepository : BaseRepository() {

    val database = AppDatabase.getInstance(Utils.getApp())

    suspend fun requestData(practiceId: String): com.dorrinia.tantalk.model.FetchDiyPracticeDetailResult {
        return com.bumptech.glide.c_2.s().getDiyPracticeDetail(practiceId).data
    }

    suspend fun loadSentencesByVoice(
        practiceId: String,
        voiceName: String
    ): ArrayList<CustomReadDuration> {
        // All rows for the practice are loaded first and then filtered in memory by exact
        // voiceName match; when nothing matches, the result is a new, empty list.
        return database.customReadDurationDao.loadSentences(practiceId).filterTo(ArrayList()) {
            it.voiceName == voiceName
        }
    }
}
