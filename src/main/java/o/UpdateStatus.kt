/*
 * Holds the status codes read from an update-status response and lets callers iterate over them.
 * The Parser turns bytes 0 to 5 into six Status values and reads bytes 6 to 13 as hexadecimal text
 * into an integer. An optional byte 14 becomes a seventh, extended status.
 */
package o

public class UpdateStatus(
    private val firstStatus: Status,
    private val secondStatus: Status,
    private val thirdStatus: Status,
    private val fourthStatus: Status,
    private val fifthStatus: Status,
    private val sixthStatus: Status,
    private val hexValue: Int,
    private val extendedStatus: Status
) : Iterable<UpdateStatus.Status>, ResponseData {

    public object Parser : ResponseParser<UpdateStatus> {
        override fun parse(response: RawResponse): UpdateStatus {
            // Fewer than 14 bytes can't hold the six status bytes and the eight hex characters, so
            // parsing stops with InvalidResponseException.
            response.apply { if (payload.size < 14) throw InvalidResponseException("UpdateStatus-Response is not valid: Size need to be at least 14 Bytes: $payload") }

            // Each status byte goes through ByteConversions.toInt and then fromValue, so 0x02
            // gives IN_PROGRESS and an unlisted code such as 0x07 gives UNDEFINED.
            val status1 = Status.fromValue(ByteConversions.toInt(response.payload.bytes[0]))

            val status2 = Status.fromValue(ByteConversions.toInt(response.payload.bytes[1]))

            val status3 = Status.fromValue(ByteConversions.toInt(response.payload.bytes[2]))

            val status4 = Status.fromValue(ByteConversions.toInt(response.payload.bytes[3]))

            val status5 = Status.fromValue(ByteConversions.toInt(response.payload.bytes[4]))

            val status6 = Status.fromValue(ByteConversions.toInt(response.payload.bytes[5]))

            // Bytes 6..13 hold a hexadecimal number written as text.
            val payload = response.payload
            // The range 6..13 is inclusive, so the slice holds eight bytes and keeps the payload's
            // format.
            val slice = Payload(payload.bytes.sliceArray(6..13), payload.format)
            // For example, the text 0000001A gives 26. Text that isn't valid hex makes toInt throw
            // NumberFormatException.
            val hexValue = slice.toString().toInt(16)
            // The byte at index 14 is optional. When it is absent, the extended status is
            // UNDEFINED, the same result as an unknown code.
            val integer = if (response.payload.size > 14) Status.fromValue(ByteConversions.toInt(response.payload.bytes[14])) else Status.UNDEFINED

            return UpdateStatus(
                status1,
                status2,
                status3,
                status4,
                status5,
                status6,
                hexValue,
                integer
            )
        }
    }

    public enum class Status(
        internal val code: Int
    ) {
        NOT_STARTED(0x0),
        RECENTLY_STARTED(0x1),
        IN_PROGRESS(0x2),
        TRANSMITTED(0x3),
        COMPLETED(0x4),
        ERROR(0x5),
        UNDEFINED(0xf);

        public companion object {
            /**
             * A linear search over entries. Any code without a match maps to UNDEFINED, so
             * fromValue never throws.
             */
            public fun fromValue(v: Int): Status = entries.find {
                it.code == v
            } ?: UNDEFINED
        }
    }

    /**
     * Yields the seven statuses in field order with extendedStatus last; hexValue is not included.
     */
    override fun iterator(): Iterator<Status> = listOf(firstStatus, secondStatus, thirdStatus, fourthStatus, fifthStatus, sixthStatus, extendedStatus).iterator()
}
