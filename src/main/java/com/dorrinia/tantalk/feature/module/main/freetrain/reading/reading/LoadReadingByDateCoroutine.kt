/*
 * Loads the reading for a calendar date and publishes its progress through detailStatus: Loading,
 * then Success with the resulting state, or Failure with the error, which is also rethrown to the
 * caller.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading

import com.dorrinia.tantalk.model.LoadStatus
import java.util.GregorianCalendar

internal suspend fun AmReadingViewModel.loadReadingByDate(
    year: Int,
    month: Int,
    day: Int,
    useLocalData: Boolean
) {
    detailStatus.value = LoadStatus.Loading
    // The month argument is one-based, but GregorianCalendar takes a zero-based month, so 3
    // becomes index 2 (March).
    val selectedDate = GregorianCalendar(year, month - 1, day).apply {
        timeZone = this@loadReadingByDate.timeZone
    }
    val today = GregorianCalendar().apply {
        timeZone = this@loadReadingByDate.timeZone
    }
    try {
        // Fetches the sentences unless local data may be used for this date
        if (!(useLocalData && isMonthCached(selectedDate))) {
            cacheMonthSentences(selectedDate)
        }
        flattenSentences()
        // Only ReadingStateHolder results get the selected date's sentence set on them; other
        // states are returned as they are.
        val state = AmReadingViewModel.compareDates(this, today, selectedDate)
        if (state is ReadingStateHolder) {
            state.setState(AmReadingViewModel.loadSentenceForDate(this, selectedDate))
        }
        state
    } catch (error: Throwable) {
        // Failure is set before the rethrow, so the also block that reports Success is skipped on
        // error.
        detailStatus.value = LoadStatus.Failure(error)
        throw error
    }.also {
        detailStatus.value = LoadStatus.Success(it)
    }
}
