package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

/**
 * Throws whatever fetchRecord throws; navigateEvent is only updated on success.
 */
suspend fun AmReadingDetailViewModel.loadSentenceDate(sentenceId:String){
    val result=repository.fetchRecord(sentenceId)
    navigateEvent.value=result.sentence.date
}
