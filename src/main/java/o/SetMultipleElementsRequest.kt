/*
 * Batches screen elements into one SetMultipleElements request. Callers fill the list through add,
 * which refuses an element once the payload would reach 177 bytes. Payload and key are rebuilt
 * from the list on every read. The payload is a three-wide size field followed by each element's
 * bytes in insertion order, and each element's bytes are its padded header fields followed by its
 * raw value.
 */
package o

public class SetMultipleElementsRequest(
    callback: RequestCallback? = null
) : Request(
    label = "",
    customPayload = Payload.defaultKey,
    callback = callback
) {
    /**
     * Only add checks the size limit; key and payload read whatever this list holds.
     */
    public val elements: ArrayList<SetMultipleElementsRequest.Element> = arrayListOf()

    /**
     * Replaces the empty label passed to the superclass constructor.
     */
    override val label: String = "SetMultipleElements"

    override val key: String
        get() {
            val elementsStr = elements.joinToString(", ") { it.key }

            return "${super.key}${elements.size} Elements ($elementsStr)"
        }

    override val payload: Payload
        get() {
            val elementsPayload = elements.fold(ByteArray(0)) { payload, element ->
                payload.concat(element.bytes)
            }
            // The size field counts only the element bytes, not its own three places.
            val sizeStr = elementsPayload.size.padded(3)
            return Payload(Encoding.encode(sizeStr, Payload.defaultEncoding).concat(elementsPayload))
        }

    public fun add(element: SetMultipleElementsRequest.Element): Boolean {
        val fullPayload = payload.size
        val newElementPayload = element.bytes.size
        // 0b010110001 is 177: with a 150-byte payload, a 26-byte element fits and a 27-byte one is
        // refused.
        val result = fullPayload + newElementPayload < 0b010110001

        if (result) { elements.add(element) }

        return result
    }

    public companion object

    public data class Element(
        val screen: Int,
        val element: Int,
        val kind: ScreenElement.Type,
        val rect: Rect,
        val value: ByteArray,
        val isNull: Boolean = false,
        var flag: Boolean = false,
        val extraInt: Int = 0,
        val extra: Listener<ElementEvent>? = null
    ) {
        public val key: String
            get() {
                // A null element reports no kind, rect or value; otherwise the value is decoded as
                // text for display.
                val valueStr = when(isNull) {
                    true -> "null element"
                    else -> Encoding.decode(value, Payload.defaultEncoding).let { "$kind with rect $rect and value \"$it\"" }
                }

                return "[Screen: $screen, element: $element]:$valueStr"
            }

        /**
         * The order is fixed: screen, element, kind code, x, y, width and height, each padded to
         * two, then the raw value unpadded.
         */
        public val bytes: ByteArray
            get() {
                val screenPayload = Encoding.encode(screen.padded(2), Payload.defaultEncoding)
                val elementPayload = Encoding.encode(element.padded(2), Payload.defaultEncoding)
                val kindPayload = Encoding.encode(kind.code.padded(2), Payload.defaultEncoding)
                val rectPayloadX = Encoding.encode(rect.x.toCoordinate().padded(2), Payload.defaultEncoding)
                val rectPayloadY = Encoding.encode(rect.y.toCoordinate().padded(2), Payload.defaultEncoding)
                val rectPayloadWidth = Encoding.encode(rect.width.toCoordinate().padded(2), Payload.defaultEncoding)
                val rectPayloadHeight = Encoding.encode(rect.height.toCoordinate().padded(2), Payload.defaultEncoding)

                return screenPayload
                    .concat(elementPayload)
                    .concat(kindPayload)
                    .concat(rectPayloadX)
                    .concat(rectPayloadY)
                    .concat(rectPayloadWidth)
                    .concat(rectPayloadHeight)
                    .concat(value)
            }

        override fun toString() = key

        public companion object {
            /**
             * Null placeholder with an empty value and a zero rect, so its bytes hold only the
             * header fields.
             */
            public fun create(screen: Int, element: Int): Element = Element(
                screen = screen,
                element = element,
                kind = ScreenElement.Type.NONE,
                rect = Rect.zero(),
                value = ByteArray(0),
                isNull = true,
                flag = false,
                extraInt = 0,
                extra = null
            )

            /**
             * Like create but not null and flagged, so its key still prints the kind, the rect and
             * an empty value.
             */
            public fun createFlagged(screen: Int, element: Int): Element = Element(
                screen = screen,
                element = element,
                kind = ScreenElement.Type.NONE,
                rect = Rect.zero(),
                value = ByteArray(0),
                isNull = false,
                flag = true,
                extraInt = 0,
                extra = null
            )
        }
    }
}
