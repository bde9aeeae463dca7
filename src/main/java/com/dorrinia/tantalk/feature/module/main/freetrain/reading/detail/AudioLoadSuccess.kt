/*
 * Marks a finished audio download, pairing the saved file with its source URL.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import java.io.File

data class AudioLoadSuccess(val audioFile: File, val audioUrl: String) : ReadingDetailMarker() {
    override fun toString(): String = "Success(audioFile=$audioFile, audioUrl=$audioUrl)"
}
