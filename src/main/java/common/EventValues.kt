package common

/** State of a touch on the device screen. */
enum class TouchState

object TimeSource {
    /** Now in seconds. */
    fun now(): Double = System.currentTimeMillis() / 1000.0
}

/** The decimal digit this character byte stands for, e.g. '7' gives 7. */
fun Byte.digitValue(): Int = Character.digit(toInt().toChar(), 10)

/** The decimal number these character bytes spell, e.g. "050" gives 50. */
fun ByteArray.decimalValue(): Int = String(this, Charsets.ISO_8859_1).toInt()

/** The decimal number in the text, e.g. "85" gives 85. */
fun parseNumber(text: String): Int = text.trim().toInt()
