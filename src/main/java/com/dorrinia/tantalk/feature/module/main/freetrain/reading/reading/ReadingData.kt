package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading

import com.dorrinia.tantalk.model.DailySentence
import com.dorrinia.tantalk.model.DailySentenceDetail

/**
 * The currently loaded daily sentence together with its detail.
 */
data class ReadingData(
    val dailySentence: DailySentence,
    val dailySentenceDetail: DailySentenceDetail
)
