package dates

import java.util.Calendar
import java.util.Date

/** Calendar-day and calendar-month comparisons of two dates. */
object DateUtils {

    /**
     * two date is in same day
     */
    @JvmStatic
    fun isSameDay(date: Date, date2: Date): Boolean {
        val calendar = Calendar.getInstance()
        calendar.time = date

        val calendar2 = Calendar.getInstance()
        calendar2.time = date2

        return (calendar.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR))
    }

    /**
     * two date is in same month
     */
    @JvmStatic
    fun isSameMonth(date: Date, date2: Date): Boolean {
        val calendar = Calendar.getInstance()
        calendar.time = date

        val calendar2 = Calendar.getInstance()
        calendar2.time = date2

        return (calendar.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                && calendar.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH))
    }
}
