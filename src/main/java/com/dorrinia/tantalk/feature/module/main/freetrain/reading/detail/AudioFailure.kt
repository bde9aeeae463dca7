/*
 * Marker for an audio file that failed, printed as Failure(audioFile=…).
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import java.io.File

data class AudioFailure(val audioFile: File) : ReadingDetailMarker() {
    override fun toString(): String = "Failure(audioFile=$audioFile)"
}
