/*
 * Stores one duration row per sentence for the given practice and voice, with an id of 0 and the
 * duration taken from the sentence's timeline. Inserts run one by one in list order, and an empty
 * list writes nothing.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear

import com.dorrinia.tantalk.model.HearSentenceUiModel
import app.customread.CustomReadDuration

suspend fun saveSentences(
    sentences: List<HearSentenceUiModel>,
    repository: CustomReadHearRepository,
    practiceId: String,
    voiceName: String
) {
    for (sentence in sentences) {
        repository.database.customReadDurationDao.insert(
            CustomReadDuration(
                id = 0,
                practiceId = practiceId,
                sentenceId = sentence.sentenceId,
                voiceName = voiceName,
                durationMs = sentence.timeLine.durationMs
            )
        )
    }
}
