package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading

import java.util.GregorianCalendar
import kotlin.coroutines.cancellation.CancellationException

suspend fun AmReadingViewModel.selectDate(year: Int, month: Int, day: Int) {
    // Any failure other than cancellation while loading or flattening is swallowed, so a bad date leaves the current state
    // unchanged.
    runCatching {
        // Calendar months are zero-based
        val date = GregorianCalendar(year, month - 1, day)
        AmReadingViewModel.loadPreviousMonths(this, date)
        flattenSentences()
    }.onFailure { if (it is CancellationException) throw it }
}
