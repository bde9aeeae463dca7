/*
 * Mutable sentence row; id may be null and requestFocus defaults to false.
 */
package com.dorrinia.tantalk.model

data class EditSentenceUiModel (
    var id: String?,
    var sentence: String,
    var requestFocus: Boolean = false
)
