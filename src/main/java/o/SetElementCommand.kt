/*
 * Turns an element update into one binary payload made from the id, index, element id, rect and
 * raw value bytes. For logging, it describes itself with the value decoded as text.
 */
package o

import common.TextEncoding

/**
 * Command that sets an element's rect and value.
 */
class SetElementCommand(
    var id: Int,
    var index: Int,
    var element: Screen.Element,
    var frame: ElementRect,
    var value: ByteArray,
    parent: CommandTarget?
) : Command("", Payload.empty(), parent) {
    /**
     * The value is decoded with the payload text encoding only for this description; encode sends
     * the raw bytes unchanged.
     */
    override fun describe(): String {
        return "${super.describe()} Element $element with rect $frame and value ${TextEncoding.decode(value, Payload.textEncoding())}"
    }

    override val header: String = "SetElement"

    /**
     * Byte order is fixed: id, index, element id, then x, y, width and height as unsigned shorts,
     * then the value bytes appended at the end.
     */
    override fun encode(): Payload {
        return Payload(
            id
                .toBytes()
                .plus(index.toBytes())
                .plus(element.id.toBytes())
                .plus(frame.x.toUnsignedShort().toShortBytes())
                .plus(frame.y.toUnsignedShort().toShortBytes())
                .plus(frame.width.toUnsignedShort().toShortBytes())
                .plus(frame.height.toUnsignedShort().toShortBytes())
                .plus(value)
        )
    }
}
