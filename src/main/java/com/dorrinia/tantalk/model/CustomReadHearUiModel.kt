/*
 * Holds one custom read-and-hear set for display; only isExistScores is mutable after
 * construction.
 */
package com.dorrinia.tantalk.model

data class CustomReadHearUiModel(
    val id: String,
    val title: String,
    val userId: Int,
    val finishedNum: Int,
    val isPinned: Boolean,
    val sentenceIds: List<String>,
    val createdTime: String,
    val sentenceList: List<HearSentenceUiModel>,
    var isExistScores: Boolean
)
