/*
 * Keeps a point in time as a Double of milliseconds and offers companion helpers that split such a
 * Double into date and clock fields, rebuild one from fields, format, hash and offset it. Every
 * field getter first adds MILLIS_OFFSET, and toMillis subtracts it again at the end, so toMillis
 * walks back the path fieldOf takes. Date fields go through fieldOf, which finds the year, then
 * the day within it, then the month from month-start tables; clock fields are plain division and
 * modulo. Instances come only from of, since the constructor is private.
 */
package o

import java.io.Serializable
import kotlin.math.floor

/**
 * Ordering and equality both go through Double.compareTo, so they agree, and hashCode folds the 64
 * bits of doubleToLongBits into 32 by xoring the high half onto the low half, the same folding
 * doubleHash uses.
 */
class DateTimeValue private constructor(val value: Double) : Comparable<DateTimeValue>, Serializable {

    override operator fun compareTo(other: DateTimeValue): Int = value.compareTo(other.value)

    override fun equals(other: Any?): Boolean = other is DateTimeValue && value.compareTo(other.value) == 0

    override fun hashCode(): Int {
        val bits = java.lang.Double.doubleToLongBits(value)
        return (bits xor (bits ushr 32)).toInt()
    }

    /**
     * Uses the same default object as the one-argument format, so toString and format(value) give
     * the same text.
     */
    override fun toString(): String {
        return SafeIterableMapListIterator.RemoteActionCompatParcelizer(
            hasNext.RemoteActionCompatParcelizer.onTransact(), value
        )
    }

    companion object {
        private const val ZERO: Double = 0.0

        // milliseconds between 0001-01-01 and 1970-01-01
        private const val MILLIS_OFFSET = 6.21355968E13
        /**
         * Worked: 24 × 3,600,000 = 86,400,000 ms; MILLIS_OFFSET divided by it is exactly 719,162
         * days, so the shift moves no hour, minute, second or millisecond.
         */
        private const val MILLIS_PER_DAY = 8.64E7
        private const val MILLIS_PER_HOUR = 3.6E6
        private const val MILLIS_PER_MINUTE = 60000.0
        private const val MILLIS_PER_SECOND = 1000.0

        fun getYear(d: Double) = fieldOf(d + MILLIS_OFFSET, DatePart.Year)

        fun getMonth(d: Double) = fieldOf(d + MILLIS_OFFSET, DatePart.Month)

        fun getDay(d: Double) = fieldOf(d + MILLIS_OFFSET, DatePart.Day)

        /**
         * Adds one so shifted day 0 lands on index 1, then wraps into 0..6; the fraction of a day
         * is dropped by toInt only after wrapping, e.g. -2.5 days gives -1.5, then 5.5, then index
         * 5.
         */
        fun getDayOfWeek(d: Double): Function {
            val ms = d + MILLIS_OFFSET
            var r = (ms / MILLIS_PER_DAY + 1) % 7
            if (r < 0) {
                r += 7
            }
            return Function.RemoteActionCompatParcelizer.asBinder(r.toInt())
        }

        fun getLocalDate(d: Double): AsyncLayoutInflaterBasicInflater =
            AsyncLayoutInflaterBasicInflater.read.asInterface(
                d,
                AsyncLayoutInflaterInflateRequest.asInterface.asInterface(d)
            )

        /**
         * A converted offset equal to zero (0.0 or -0.0) returns d untouched, which also keeps a
         * -0.0 input from turning into 0.0.
         */
        fun addOffset(d: Double, offset: Double): Double {
            val o = AsyncLayoutInflaterInflateThread.onConnectionFailed(offset)
            return if (o != ZERO) d + o else d
        }

        fun compareDoubles(d1: Double, d2: Double): Int = d1.compareTo(d2)

        fun format(d: Double, timezone: hasNext) =
            SafeIterableMapListIterator.RemoteActionCompatParcelizer(timezone, d)

        fun format(d: Double) =
            SafeIterableMapListIterator.RemoteActionCompatParcelizer(
                hasNext.RemoteActionCompatParcelizer.onTransact(),
                d
            )

        /**
         * A zero difference, including -0.0, takes asInterface.read() instead of converting; NaN
         * is not equal to zero and goes to the conversion.
         */
        fun difference(d1: Double, d2: Double): Double {
            val diff = d1 - d2
            return if (diff == ZERO) AsyncLayoutInflaterInflateThread.asInterface.read() else AsyncLayoutInflaterInflateThread.RemoteActionCompatParcelizer(
                diff
            )
        }

        /**
         * Hours are wrapped into 0..24 before truncation, so 5,400,000 ms gives 1.5 then 1, and
         * -1,800,000 ms gives -0.5, then 23.5, then 23.
         */
        fun getHour(d: Double): Int {
            var hour = ((d + MILLIS_OFFSET) / MILLIS_PER_HOUR).toDouble() % 24
            if (hour < 0) {
                hour += 24
            }
            return hour.toInt()
        }

        /**
         * A fractional part survives the modulo and is cut by toInt, so 1234.7 ms yields 234.
         */
        fun getMillisecond(d: Double): Int {
            var millisecond = (d + MILLIS_OFFSET).toDouble() % 1000
            if (millisecond < 0) {
                millisecond += 1000
            }
            return millisecond.toInt()
        }

        /**
         * Same wrap-then-truncate pattern as getHour, over minutes modulo 60.
         */
        fun getMinute(d: Double): Int {
            var minute = ((d + MILLIS_OFFSET) / MILLIS_PER_MINUTE).toDouble() % 60
            if (minute < 0) {
                minute += 60
            }
            return minute.toInt()
        }

        fun getSecond(d: Double): Int {
            var second = ((d + MILLIS_OFFSET) / MILLIS_PER_SECOND).toDouble() % 60
            if (second < 0) {
                second += 60
            }
            return second.toInt()
        }

        fun localDateOf(d: Double, offset: Double): AsyncLayoutInflaterBasicInflater =
            AsyncLayoutInflaterBasicInflater.read.RemoteActionCompatParcelizer(
                d,
                AsyncLayoutInflaterInflateRequest.asInterface.asBinder(offset)
            )

        fun doubleHash(d: Double): Int {
            val bits = java.lang.Double.doubleToLongBits(d)
            return (bits xor (bits ushr 32)).toInt()
        }

        fun of(d: Double): DateTimeValue = DateTimeValue(d)

        /**
         * Truncates toward zero; Kotlin maps NaN to 0 and clamps values beyond the Long range to
         * Long.MIN_VALUE or Long.MAX_VALUE.
         */
        fun toLongValue(d: Double): Long = d.toLong()

        infix fun value(d: Double): Double = d

        infix fun ofDouble(d: Double): Double = d
        /**
         * Same zero skip as addOffset but without converting d1.
         */
        fun addIfNonZero(d: Double, d1: Double): Double = if (d1 != 0.0) d + d1 else d
        fun zero(): Double = 0.0

        fun zeroValue(): Double = zero()

        fun runOffset() = ofDouble(runInner.read())

        fun now(): AsyncLayoutInflaterBasicInflater {
            return AsyncLayoutInflaterBasicInflater.read.read()
        }

        enum class DatePart {
            Year, DayOfYear, Month, Day
        }

        /**
         * Expects millis already shifted by MILLIS_OFFSET. Days are floored only when negative
         * because toInt already floors positive values, so -0.5 days gives day -1 and 1.7 gives
         * day 1.
         */
        fun fieldOf(millis: Double, part: DatePart): Int {
            val days = millis / MILLIS_PER_DAY
            val dayNumber = (if (days < 0.0) floor(days) else days).toInt()
            val year: Int = enqueue.asInterface.asInterface(dayNumber)
            if (part == DatePart.Year) {
                return year
            }
            val is366 = enqueue.read(year)
            val day = dayNumber - enqueue.asInterface(year)
            val yearDays: Int = enqueue.RemoteActionCompatParcelizer(year)
            // Reduces the day offset modulo the year length and wraps negatives, giving a 0-based
            // dayIndex in 0 until yearDays.
            var dayIndex = day % yearDays
            // keep the remainder non-negative
            if (dayIndex < 0) {
                dayIndex += yearDays
            }
            val dayOfYear = dayIndex + 1 // make it 1-based

            if (part == DatePart.DayOfYear) {
                return dayOfYear
            }

            // the month holding the day is the one at dayIndex / 32 or the one after it
            val monthStarts = AsyncLayoutInflater.onTransact.asInterface(is366)
            // Worked: dayIndex 40 gives index 1, so the branches test monthStarts[1] <= 40 <
            // monthStarts[2], then monthStarts[2] <= 40 < monthStarts[3]; the range tests keep
            // index + 1 and index + 2 within 0..12.
            val index = dayIndex / 32
            val month: AsyncLayoutInflater? =
                if (index in 0..11 && monthStarts[index] <= dayIndex && monthStarts[index + 1] > dayIndex) {
                    AsyncLayoutInflater.onTransact.asInterface(index + 1)
                } else if (index in 0..10 && monthStarts[index + 1] <= dayIndex && monthStarts[index + 2] > dayIndex) {
                    AsyncLayoutInflater.onTransact.asInterface(index + 2)
                } else {
                    null
                }
            // Throws IllegalStateException naming the day and leap flag when neither candidate
            // month contains the day.
            checkNotNull(month) {
                "Invalid dayOfYear=$dayOfYear, isLeap=$is366"
            }
            if (part == DatePart.Month) {
                return month.RemoteActionCompatParcelizer
            }
            // This table comes from asBinder(is366), a different call from the asInterface(is366)
            // month-start table above, and is indexed by month number minus one.
            val firstDayOfMonth =
                AsyncLayoutInflater.onTransact.asBinder(is366)[month.RemoteActionCompatParcelizer - 1] // 0-based month
            if (part == DatePart.Day) {
                return dayOfYear - firstDayOfMonth
            }
            // Reached by none of the four DatePart values, since each returns above.
            error("Invalid DATE_PART")
        }

        /**
         * Normalises seconds, minutes and hours with carry, pushes extra days across months and
         * years, then adds year start, month start and day, scales by MILLIS_PER_DAY and removes
         * MILLIS_OFFSET. Worked for the time part: second 125 becomes minute + 2 and second 5.
         */
        fun toMillis(
            year0: Int,
            month0: Int,
            day0: Int,
            hour0: Int,
            minute0: Int,
            second0: Int,
        ): Double {
            var year = year0
            var month = month0
            var day = day0
            val hour = hour0
            val minute = minute0
            val second = second0
            // adjust 'minute'
            var minute2 = minute + second / 60
            var second2 = second % 60
            if (second2 < 0) {
                second2 += 60
            }
            // adjust 'hour'
            var hour2 = hour + minute2 / 60
            minute2 %= 60
            if (minute2 < 0) {
                minute2 += 60
            }
            // adjust 'day'
            day += hour2 / 24
            hour2 %= 24
            if (hour2 < 0) {
                hour2 += 24
            }
            // carry days that overflow a month into the following months until the day fits
            var checkDay: Int
            // Each pass measures the month (length picked by the leap test on year), carries whole
            // months and wraps the month into 1..12 with year carry, repeating until the leftover
            // day fits the month reached. Worked, for a 31-day month: day 45 becomes 44, one month
            // carries, dayIndex 13 gives day 14, and 13 modulo the next month's length plus one is
            // 14 again, so it stops.
            do {
                val monthInfo = AsyncLayoutInflater.onTransact.asInterface(month)
                val daysInMonth = if (enqueue.read(enqueue.onTransact(year))) monthInfo.read else monthInfo.asBinder
                day--
                var monthIndex = month + day / daysInMonth
                var dayIndex = day % daysInMonth
                if (dayIndex < 0) {
                    dayIndex += daysInMonth
                }
                day = dayIndex + 1
                // Makes the month 0-based so division and modulo by 12 carry years correctly;
                // month++ below restores 1..12.
                monthIndex--
                year += monthIndex / 12
                month = monthIndex % 12
                if (month < 0) {
                    month += 12
                }
                month++
                val nextMonthInfo = AsyncLayoutInflater.onTransact.asInterface(month)
                val daysInNextMonth =
                    if (enqueue.read(enqueue.onTransact(year))) nextMonthInfo.read else nextMonthInfo.asBinder
                checkDay = dayIndex % daysInNextMonth
                if (checkDay < 0) {
                    checkDay += daysInNextMonth
                }
            } while (++checkDay != day)
            // Year start comes from the same enqueue.asInterface call that fieldOf subtracts.
            val yearStart = enqueue.asInterface(enqueue.onTransact(year))
            val monthInfo = AsyncLayoutInflater.onTransact.asInterface(month)
            val isLeap = enqueue.read(enqueue.onTransact(year))
            val dayMillis = (yearStart +
                    AsyncLayoutInflater.onTransact.asBinder(isLeap)[monthInfo.RemoteActionCompatParcelizer - 1] +
                    day - 1) * MILLIS_PER_DAY - MILLIS_OFFSET
            // Adding 0.0 turns a -0.0 sum into 0.0.
            return ofDouble(
                dayMillis + (hour2 * MILLIS_PER_HOUR + minute2 * MILLIS_PER_MINUTE + second2 * MILLIS_PER_SECOND) + 0.0
            )
        }
    }
}
