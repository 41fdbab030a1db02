package o

import common.TextEncoding

/** The bytes a request carries after its label, and the encoding they are read in. */
class Payload @JvmOverloads constructor(@JvmField val bytes: ByteArray, @JvmField val format: TextEncoding = defaultEncoding) {
    val size: Int get() = bytes.size

    override fun toString(): String = TextEncoding.decode(bytes, format)

    companion object {
        const val defaultKey: String = ""
        val defaultEncoding: TextEncoding = TextEncoding.WINDOWS_1252
    }
}
