package common

/**
 * Bytes of a device message and the text encoding they are read in.
 */
class ByteData @JvmOverloads constructor(@JvmField val bytes: ByteArray, @JvmField val encoding: TextEncoding = defaultEncoding()) {
    val size: Int get() = bytes.size

    /** The bytes as text. */
    val value: String get() = TextEncoding.decode(bytes, encoding)

    fun slice(range: IntRange) = ByteData(bytes.sliceArray(range), encoding)

    operator fun plus(more: ByteArray) = ByteData(bytes + more, encoding)

    override fun toString() = value

    companion object {
        @JvmField
        val EMPTY = ByteData(ByteArray(0))

        /** The device sends its text in Windows-1252. */
        fun defaultEncoding() = TextEncoding.WINDOWS_1252
    }
}

/** The payload of a device reply or event. */
typealias Reply = ByteData

typealias ByteString = ByteData
