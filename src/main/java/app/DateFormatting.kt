/*
 * Supplies date formatters: one shared default built once in the companion, and a new one built
 * from any pattern on request. Implementers turn a date into text.
 */
package app

import java.text.SimpleDateFormat as DateFormatter
import java.util.Date as Timestamp

public interface DateFormatting {
    public fun format(date: Timestamp): String

    public companion object Default {
        private val defaultFormat: DateFormatter = DateFormatter("EEE, dd MMM yyyy HH:mm:ss z")

        init {
            // The other supported patterns are built here but not kept.
            listOf(
                defaultFormat,
                DateFormatter("yyyy-MM-dd'T'HH:mm:ssXXX"),
                DateFormatter("yyyy-MM-dd'T'HH:mm:ss.SSSZ"),
                DateFormatter("yyyy-MM-dd")
            )
        }

        public fun create(format: String): DateFormatter {
            return DateFormatter(format)
        }

        /**
         * Returns the same instance on every call, so a change that one caller makes to it is seen
         * by every other caller.
         */
        public fun defaultRequest(): DateFormatter {
            return defaultFormat
        }
    }


}
