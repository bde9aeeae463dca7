/*
 * Sentence rows report their taps through these callbacks. Most pass the row's model and its
 * adapter position, onCancelRecord passes nothing, onFinishRecord passes only the position, and a
 * word tap passes the score info together with the tapped word.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.detail

import com.dorrinia.tantalk.model.ReadSentenceUiModel
import com.dorrinia.tantalk.model.ScoreInfo
import com.dorrinia.tantalk.model.WordDetail

/** The taps of a sentence row of CustomReadDetailAdapter. */
interface OnCustomReadActionListener {
    fun onSentenceClick(item: ReadSentenceUiModel, position: Int)
    fun onRecord(item: ReadSentenceUiModel, position: Int)
    fun onCancelRecord()
    fun onFinishRecord(position: Int)
    fun onAiAudio(item: ReadSentenceUiModel, position: Int)
    fun onPlay(item: ReadSentenceUiModel, position: Int)
    fun onScoreClick(item: ReadSentenceUiModel, position: Int)
    fun onWordClick(scoreInfo: ScoreInfo, word: WordDetail)
}
