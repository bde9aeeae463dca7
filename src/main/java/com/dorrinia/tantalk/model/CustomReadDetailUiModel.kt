/*
 * Display form of a custom reading list, with creation time as a string and a mutable
 * isExistScores flag.
 */
package com.dorrinia.tantalk.model

data class CustomReadDetailUiModel(
    val id: String,
    val title: String,
    val userId: Int,
    val finishedNum: Int,
    val isPinned: Boolean,
    val sentenceIds: List<String>,
    val createdTime: String,
    val sentenceList: List<ReadSentenceUiModel>,
    var isExistScores: Boolean,
)
