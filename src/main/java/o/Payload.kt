package o

import common.TextEncoding

/** The bytes a request carries after its label. */
class Payload(@JvmField val bytes: ByteArray) {
    val size: Int get() = bytes.size

    companion object {
        const val defaultKey: String = ""
        val defaultEncoding: TextEncoding = TextEncoding.WINDOWS_1252
    }
}
