/*
 * Converts between byte arrays and hexadecimal text, and formats integers as padded hex. Decoding
 * reads two characters per byte and rejects non-hex characters through parseDigit. Encoding looks
 * up each nibble in a digit string that the caller supplies, such as lowerDigits.
 */
package app

import java.util.Locale

public object Hex {
    @JvmField
    public val lowerDigits: String

    private var upperDigits: String



    init {
        upperDigits = "0123456789ABCDEF".uppercase(Locale.getDefault())
        lowerDigits = "0123456789ABCDEF".lowercase(Locale.getDefault())
    }

    /**
     * Throws IllegalStateException naming the character whenever digitValue reports -1.
     */
    private fun parseDigit(digit: Char): Int {
        val value = digitValue(digit)
        if (value < 0) {
            val message = StringBuilder("Invalid hex digit '").append(digit).append('\'').toString()
            throw IllegalStateException(message.toString())
        }
        return value
    }

    /** value as upper-case hex, left-padded with zeros to digits characters: 10 with 2 gives "0A". */
    @JvmStatic
    public fun format(value: Int, digits: Int): String = String.format("%0${digits}X", value)

    public fun digitAt(i: Int): Char {
        return upperDigits[i]
    }

    /**
     * Reads each pair as the high nibble, then the low nibble, so "0aFF" gives bytes 0x0A and
     * 0xFF. An odd trailing character is ignored because the length is halved.
     */
    public fun fromHex(hex: String): ByteArray {
        val bytes = ByteArray(hex.length / 2)
        val count = hex.length / 2
        for (i in 0 until count) {
            val offset = i shl 1
            val high = Hex.parseDigit(hex[offset])
            bytes[i] = (Hex.parseDigit(hex[offset + 1]) or (high shl 4)).toByte()
        }
        return bytes
    }

    public fun toHex(bytes: ByteArray, digits: String): String {
        val builder = StringBuilder(bytes.size shl 1)
        for (byte in bytes) {
            // Masking with 255 first drops the sign extension, so byte -1 yields a high nibble of
            // 15.
            builder.append(digits[(byte.toInt() and 255) ushr 4 and 15])
            builder.append(digits[byte.toInt() and 15])
        }
        return builder.toString()
    }

    /**
     * Accepts either case and returns -1 for any other character instead of throwing.
     */
    private fun digitValue(digit: Char): Int {
        if (digit in '0'..'9') return digit.code - '0'.code
        if (digit in 'a'..'f') return digit.code - 'a'.code + 10
        return if (digit in 'A'..'F') digit.code - 'A'.code + 10 else -1
    }
}
