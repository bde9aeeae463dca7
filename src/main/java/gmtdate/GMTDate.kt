package gmtdate

/**
 * A model representing GMT date and time.
 *
 * @property seconds of minute.
 * @property minutes of hour.
 * @property hours of day.
 * @property dayOfWeek day of week.
 * @property dayOfMonth day of month.
 * @property dayOfYear day of year.
 * @property month of year.
 * @property year of the date.
 * @property timestamp unix timestamp
 */
class GMTDate(
    val seconds: Int,
    val minutes: Int,
    val hours: Int,
    val dayOfWeek: DayOfWeek,
    val dayOfMonth: Int,
    val dayOfYear: Int,
    val month: Month,
    val year: Int,
    val timestamp: Long
) : Comparable<GMTDate> {

    /**
     * Ordering uses only the timestamp, while equals compares every field.
     */
    override operator fun compareTo(other: GMTDate): Int = timestamp.compareTo(other.timestamp)

    /**
     * For instances built by GMTDateFactory all fields follow from the timestamp. The constructor
     * is public, though, so two dates that compare as 0 can still be unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GMTDate) return false

        if (seconds != other.seconds) return false
        if (minutes != other.minutes) return false
        if (hours != other.hours) return false
        if (dayOfWeek != other.dayOfWeek) return false
        if (dayOfMonth != other.dayOfMonth) return false
        if (dayOfYear != other.dayOfYear) return false
        if (month != other.month) return false
        if (year != other.year) return false
        if (timestamp != other.timestamp) return false

        return true
    }

    /**
     * Uses the same fields as equals, so equal dates always hash alike.
     */
    override fun hashCode(): Int {
        var result = seconds
        result = 31 * result + minutes
        result = 31 * result + hours
        result = 31 * result + dayOfWeek.hashCode()
        result = 31 * result + dayOfMonth
        result = 31 * result + dayOfYear
        result = 31 * result + month.hashCode()
        result = 31 * result + year
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String = "GMTDate(seconds=$seconds, minutes=$minutes, hours=$hours, " +
        "dayOfWeek=$dayOfWeek, dayOfMonth=$dayOfMonth, dayOfYear=$dayOfYear, month=$month, " +
        "year=$year, timestamp=$timestamp)"

    companion object {
        /**
         * GMT date at the Unix epoch
         */
        val START = GMTDateFactory.fromMillis(0)
    }
}
