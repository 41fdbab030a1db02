package o

import common.TextEncoding

/**
 * A message held as raw bytes.
 *
 * @property encoding The encoding used to generate the message.
 */
@OptIn(ExperimentalUnsignedTypes::class)
class RawMessage(
    var bytes: ByteArray,
    var encoding: TextEncoding = defaultEncoding,
) {

    companion object {
        /**
         * Changing this affects every message built later without an explicit encoding.
         */
        var defaultEncoding: TextEncoding = TextEncoding.WINDOWS_1252

        fun empty() = RawMessage(byteArrayOf())
    }

    constructor(p0: String, p1: TextEncoding = defaultEncoding) : this(
        TextEncoding.encode(p0, p1),
        p1,
    )

    constructor(p0: Byte) : this(
        byteArrayOf(p0),
    )

    /**
     * Number of bytes in the message.
     */
    val size: Int get() = bytes.size

    override fun toString(): String {
        return TextEncoding.decode(bytes, encoding)
    }

    /**
     * Equal only when both the bytes and the encoding match, so identical bytes in different
     * encodings are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RawMessage

        if (!bytes.contentEquals(other.bytes)) return false
        return encoding == other.encoding
    }

    override fun hashCode(): Int {
        var result = bytes.contentHashCode()
        result = 31 * result + encoding.hashCode()
        return result
    }

    /**
     * Add another byte to the end of this message.
     * @param p0 byte to add after this [RawMessage]
     * @return copy of this message with an extra byte.
     */
    fun append(p0: Byte): RawMessage {
        // The original array is left unchanged. For example, [0x41, 0x42] with 0x43 appended
        // becomes a new 3-byte message.
        val originalThis = bytes.toUByteArray()
        val array = UByteArray(originalThis.size + 1)
        array[originalThis.size] = p0.toUByte()
        originalThis.copyInto(array, 0, 0, originalThis.size)
        return RawMessage(array.toByteArray(), encoding)
    }

    /**
     * Append the bytes of another message to this one.
     * @param p0 message to add to this [RawMessage]
     * @return new message.
     */
    fun concat(p0: RawMessage): RawMessage {
        // Make sure we are using the same encoding.
        if (encoding != p0.encoding) {
            // Concatenating bytes from different encodings would produce text that no single
            // encoding decodes, so this is rejected.
            throw EncodingMismatchException("Encodings are not matching")
        }
        val ubs = bytes.toUByteArray() + p0.bytes.toUByteArray()
        return RawMessage(ubs.toByteArray(), encoding)
    }
}
