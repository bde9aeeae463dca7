package com.dorrinia.tantalk.feature.module.main.freetrain.customread.hear

import com.dorrinia.tantalk.model.HearSentenceUiModel

/** A row of the listen screen's sentence list. */
typealias SentenceRow = HearSentenceUiModel
