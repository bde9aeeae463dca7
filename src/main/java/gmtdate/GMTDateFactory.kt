/*
 * Builds a GMTDate by reading each field from a Calendar set to the GMT zone and Locale.ROOT. A
 * null millis leaves the calendar at the current moment, so the result describes now.
 */
package gmtdate

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

object GMTDateFactory {

    val gmtZone: TimeZone = TimeZone.getTimeZone("GMT")

    fun fromMillis(millis: Long?): GMTDate {
        val calendar = Calendar.getInstance(gmtZone, Locale.ROOT)

        millis?.let {
            calendar.timeInMillis = it
        }

        val seconds: Int = calendar.get(Calendar.SECOND)
        val minutes: Int = calendar.get(Calendar.MINUTE)
        val hours: Int = calendar.get(Calendar.HOUR_OF_DAY)
        // Calendar counts Sunday as 1 through Saturday as 7; (d + 5) % 7 gives Monday (2) index 0
        // and Sunday (1) index 6.
        val dayOfWeek: DayOfWeek = DayOfWeek.values()[((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7)]
        val dayOfMonth: Int = calendar.get(Calendar.DAY_OF_MONTH)
        val dayOfYear = calendar.get(Calendar.DAY_OF_YEAR)
        // Calendar.MONTH is zero-based, with January as 0, so it serves directly as the index.
        val month: Month = Month.values()[calendar.get(Calendar.MONTH)]
        val year: Int = calendar.get(Calendar.YEAR)
        return GMTDate(
            seconds, minutes, hours, dayOfWeek, dayOfMonth, dayOfYear, month, year,
            calendar.timeInMillis
        )
    }
}
