package com.dorrinia.tantalk.feature.module.main.freetrain.reading.reading

import com.dorrinia.tantalk.model.LoadStatus
import java.util.GregorianCalendar

internal suspend fun AmReadingViewModel.loadReadingByDate(
    year: Int,
    month: Int,
    day: Int,
    useLocalData: Boolean
) {
    detailStatusLive.value = LoadStatus.Loading
    // GregorianCalendar months are zero-based, so a 1-based month is shifted, e.g. month 3 becomes
    // index 2 (March).
    val selectedDate = GregorianCalendar(year, month - 1, day).apply {
        timeZone = timezone
    }
    val today = GregorianCalendar().apply {
        timeZone = timezone
    }
    try {
        // Fetches the sentences unless local data may be used for this date
        if (!(useLocalData && shouldLoadCache(selectedDate))) {
            cacheSentences(selectedDate)
        }
        fillList()
        // Compared only after the list is filled, so state reflects the cached sentences.
        val state = compareDates(today, selectedDate)
        if (state is ReadingStateHolder) {
            state.fromState = loadSentence(selectedDate)
        }
        state
    } catch (error: Throwable) {
        androidx.media3.common.util.b_2.k(error, detailStatusLive)
        throw error
    }.also {
        detailStatusLive.value = LoadStatus.Success(it)
    }
}
