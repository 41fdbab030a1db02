package o

/** The data a parsed response gives. */
interface ResponseData

/** A response as it came from the device: its payload bytes. */
class RawResponse(val payload: Payload, val message: String? = null)

/** Turns a raw response into the request's result. */
fun interface ResponseParser<T> {
    fun parse(response: RawResponse): T
}

object ByteConversions {
    /** The byte as an unsigned value, 0 to 255. */
    fun toInt(b: Byte): Int = b.toInt() and 0xFF
    /** value as size bytes, lowest byte first. */
    fun toBytes(value: Int, size: Int): ByteArray = ByteArray(size) { (value shr (8 * it)).toByte() }
}
