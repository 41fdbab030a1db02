/*
 * Joins log lines with "\n\r" between them; an empty list gives an empty string.
 */
package o

internal object LineJoiner : (ArrayList<String>) -> String {

    override fun invoke(lines: ArrayList<String>): String {
        return lines.joinToString(separator = "\n\r")
    }
}
