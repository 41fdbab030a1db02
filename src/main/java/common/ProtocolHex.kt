/*
 * Converts integers to and from uppercase hex text held as bytes, using the text encoding returned
 * by EncodingSettings.current() on each call.
 */
package common

import app.EncodingSettings

object ProtocolHex {

    // Functions :

    @JvmStatic
    fun formatHex(value: Int, pad: Int): String {
        // Overflow throws rather than truncating; for example formatHex(255, 2) gives FF, while
        // formatHex(300, 2) throws because 12c needs three digits.
        return if (value.toString(16).length > pad) {
            throw NumberFormatException("Too big number $value to format in protocol with pad $pad")
        } else {
            value.toString(16).padStart(
                pad,
                '0'
            ).uppercase()
        }
    }

    @JvmStatic
    fun encodeHexDigit(value: Int): ByteArray {
        return TextEncoding.encode(formatHex(value, 1), EncodingSettings.current())
    }

    @JvmStatic
    fun decodeHex(array: ByteArray): Int {
        return TextEncoding.decode(array, EncodingSettings.current()).toInt(16)
    }

    @JvmStatic
    fun decodeHexChar(byte: Byte): Int {
        return TextEncoding.decode(byteArrayOf(byte), EncodingSettings.current()).toInt(16)
    }

    @JvmStatic
    fun encodeHexByte(value: Int): ByteArray {
        return TextEncoding.encode(formatHex(value, 2), EncodingSettings.current())
    }
}
