package o

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The wall clock the device API stamps its connection log lines and timings with. */
object Clock {
    fun nowMillis(): Long = System.currentTimeMillis()

    fun timestamp(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date())
}

/** Keeps the connection log to its newest MAX_LINES lines. */
object ListTrimmer {
    const val MAX_LINES = 100

    fun trim(lines: ArrayList<String>) {
        while (lines.size > MAX_LINES) lines.removeAt(0)
    }
}
