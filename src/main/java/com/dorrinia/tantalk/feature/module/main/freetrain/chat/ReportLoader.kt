/*
 * Requests a report for the current text and publishes the result to viewModel.reportResult.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.chat

import com.dorrinia.tantalk.model.ReportResult
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.TimeUnit

class ReportLoader(private val viewModel: ChatViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Milliseconds are truncated to whole seconds, so 90500 becomes 90.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(viewModel.timeoutHolder.endTime)
        // The cast throws if reportMessage returns anything other than ReportResult.
        val result = viewModel.dataSource.reportMessage(viewModel.getCurrentText(), seconds.toInt()) as ReportResult
        viewModel.reportResult.value = result
    }
}
