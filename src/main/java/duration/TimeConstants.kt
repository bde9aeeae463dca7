package duration

/**
 * Constants for duration and conversion of units on duration.
 */
abstract class TimeConstants : Comparable<TimeConstants> {
    companion object {
        const val ZERO_CODE: Int = 0
        const val INFINITE: Long = Long.MAX_VALUE
        const val NEG_INFINITE: Long = -9223372036854775805L
        fun convertToUnit(value: Long, unit: DurationUnit): Long {
            return when (value) {
                // The two sentinels saturate to the Long limits whatever the target unit is.
                INFINITE -> Long.MAX_VALUE
                NEG_INFINITE -> Long.MIN_VALUE
                else -> {
                    // The lowest bit tells the stored unit: clear for nanoseconds, set for milliseconds
                    val (magnitude, unit1) = when ((value.toInt() and 1) == 0) {
                        // shr is arithmetic, so negative values keep their sign. For example, 7
                        // has the low bit set, so it is 3 ms, and converting to NANOSECONDS gives
                        // 3000000.
                        true -> value shr 1 to DurationUnit.NANOSECONDS
                        false -> value shr 1 to DurationUnit.MILLISECONDS
                    }
                    // TimeUnit.convert saturates at the Long limits instead of overflowing.
                    return unit.timeUnit.convert(magnitude, unit1.timeUnit)
                }
            }
        }
    }
}
