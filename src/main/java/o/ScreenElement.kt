package o

/**
 * An element of a device screen: what it draws, by its code in the SetMultipleElements request.
 */
class ScreenElement private constructor() {
    enum class Type(val code: Int) {
        NONE(0),
        TEXT(1),
        RECT(2),
        ICON(3),
        BATTERY(4),
        LEGACY_TEXT(5),
        LEGACY_BIG_TEXT(6),
        LEGACY_RECT(7)
    }
}

/** What happens to a drawn element on the device. */
class ElementEvent(val element: SetMultipleElementsRequest.Element)

/** Receives events of type T. */
fun interface Listener<T> {
    fun onEvent(event: T)
}

/** The text encoding of request payloads. */
typealias Encoding = common.TextEncoding

/** The number as upper-case hex, left-padded with zeros to digits characters: 177 with 3 gives "0B1". */
fun Int.padded(digits: Int): String = String.format("%0${digits}X", this)

/** A coordinate in whole display pixels. */
fun Double.toCoordinate(): Int = Math.round(this).toInt()

fun ByteArray.concat(other: ByteArray): ByteArray = this + other
