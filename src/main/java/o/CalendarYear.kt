package o

import java.io.Serializable
import kotlin.math.min

@JvmInline
value class CalendarYear(
    /**
     * The actual year value.
     */
    val year: Int
) : Comparable<CalendarYear>, Serializable {
    companion object {
        /**
         * Checks if the [year] is a leap year: it is divisible by four, except
         * years divisible by 100 that are not also divisible by 400.
         */
        fun isLeap(year: Int): Boolean {
            return year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)
        }

        /**
         * Returns the total length of a year.
         */
        fun daysInYear(leap: Boolean): Int = if (leap) 366 else 365

        /**
         * Returns the number of leap days between the start of year 1 and the start of [year];
         * negative for years before 1.
         */
        fun daysBefore(year: Int): Int {
            if (year <= 0) {
                var sum = 0
                var i = 1
                // Steps down from year 1 through [year], subtracting one for each leap year
                // passed.
                while (i >= year) {
                    if (CalendarYear(i).isLeap) {
                        sum--
                    }
                    i--
                }
                return sum
            }
            // Example: year 2001 gives y 2000, so 500 - 20 + 5 = 485 leap days.
            val y = year - 1
            return y / 4 - y / 100 + y / 400
        }

        /**
         * Returns the year that contains the given day, counted in days from the start of year 1.
         */
        fun yearOf(days: Int): CalendarYear {
            // A 400-year cycle is 146097 days, a century 36524, four years 1461.
            val cycles = Math.floorDiv(days, 146097)
            val rem0 = days - cycles * 146097
            // Capped at 3 so that the final leap day of a 400-year cycle stays in its last
            // century.
            val century = min(rem0 / 36524, 3)
            val rem1 = rem0 - century * 36524
            val fourYears = rem1 / 1461
            val rem2 = rem1 - fourYears * 1461
            // Capped at 3 so day 1460, the leap day closing a four-year block, stays in year 4.
            val singleYears = min(rem2 / 365, 3)
            // Example: days 365 gives cycles 0, fourYears 0, singleYears 1, so year 2. Day 0 is
            // year 1.
            return CalendarYear(1 + singleYears + (fourYears shl 2) + century * 100 + cycles * 400)
        }
    }

    val isLeap: Boolean
        get() = isLeap(year)

    /**
     * Returns the total length of this year.
     */
    val yearLength: Int
        get() = daysInYear(isLeap(year))

    /**
     * Returns the number of days from the start of year 1 to the start of this year.
     */
    val dayOfYearStart: Int
        get() = (year - 1) * 365 + daysBefore(year)

    /**
     * Orders by the raw year number only.
     */
    override fun compareTo(other: CalendarYear): Int {
        return year.compareTo(other.year)
    }

}
