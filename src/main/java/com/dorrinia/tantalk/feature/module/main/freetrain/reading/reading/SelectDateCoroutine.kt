package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading

import java.util.GregorianCalendar

suspend fun AmReadingViewModel.selectDate(year: Int, month: Int, day: Int) {
    // Any failure while loading or flattening is swallowed, so a bad date leaves the current state
    // unchanged.
    runCatching {
        // Calendar months are zero-based
        val date = GregorianCalendar(year, month - 1, day)
        AmReadingViewModel.loadPreviousMonths(this, date)
        flattenSentences()
    }
}
