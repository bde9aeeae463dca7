/*
 * Fetches a record by sentence id and publishes its sentence date to navigateEvent.
 * LoadSentenceDateSuspend wraps that call as a suspend block with a CoroutineScope parameter,
 * which it does not use.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.detail

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun AmReadingDetailViewModel.loadSentenceDate(sentenceId:String){
    val result=repository.fetchRecord(sentenceId)
    navigateEvent.value=result.sentence.date
}

/**
 * Launch block for BaseUtils.launch: runs the function above.
 */
class LoadSentenceDateSuspend(
    private val viewModel: AmReadingDetailViewModel,
    private val sentenceId: String,
    continuation: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadSentenceDate(sentenceId)
    }
}
