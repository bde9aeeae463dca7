/*
 * Pairs a practice title with its ordered list of editable sentence rows.
 */
package com.dorrinia.tantalk.model

data class EditPracticeUiModel (
    val title: String,
    val sentences: List<EditSentenceUiModel>
)
