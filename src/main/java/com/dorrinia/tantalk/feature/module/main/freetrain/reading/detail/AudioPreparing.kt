package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

/** Audio download has started and is not ready yet. */
object AudioPreparing : ReadingDetailMarker()
