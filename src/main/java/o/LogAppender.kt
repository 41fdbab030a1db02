/*
 * Appends the message with a bracketed Clock timestamp to the log list, then lets ListTrimmer trim
 * it.
 */
package o

internal class LogAppender(private val message: String) : (ArrayList<String>) -> Unit {

    override fun invoke(lines: ArrayList<String>) {

        lines.add(
            StringBuilder("[").append(Clock.timestamp()).append("] ").append(message)
                .toString()
        )

        ListTrimmer.trim(lines)
    }

}
