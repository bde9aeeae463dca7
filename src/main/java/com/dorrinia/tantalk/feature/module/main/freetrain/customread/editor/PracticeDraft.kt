/*
 * Holds a practice title and body, and toString labels them Practice.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.customread.editor

data class PracticeDraft(val title: String, val content: String) {
    override fun toString(): String {
        return "Practice(title=$title, content=$content)"
    }
}
