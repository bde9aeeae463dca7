/*
 * Fetches the daily sentence lists for the current and the previous month, then stores both in
 * AppSettings along with the fetch time.
 */
package com.dorrinia.tantalk.feature.module.main.freetrain

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import app.collections.o0_2
import app.settings.AppSettings

internal class LoadWeekSentencesCoroutine(
    private val viewModel: FreeTrainViewModel,
) {
    suspend operator fun invoke() {
        runCatching {
            val calendar = GregorianCalendar()
            val mCurrSentenceList = viewModel.repository.fetchDailySentenceList(calendar.time)

            // When the previous month is shorter, Calendar clamps the day so the date stays inside
            // that month.
            calendar.add(Calendar.MONTH, -1)
            val mLastSentenceList = viewModel.repository.fetchDailySentenceList(calendar.time)

            // These writes happen only after both fetches succeed, so a failure, which runCatching
            // drops, leaves the earlier cache whole.
            AppSettings.get().apply {
                getCalendarTimeMills = Date().time
                currentMonthSentences = o0_2.q(mCurrSentenceList)
                lastMonthSentences = o0_2.q(mLastSentenceList)
            }
        }
    }
}
