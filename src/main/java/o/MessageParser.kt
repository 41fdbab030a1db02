package o

import java.util.concurrent.CancellationException

@Suppress("ktlint:standard:argument-list-wrapping")
class MessageParser {
    companion object {
        /**
         * Pattern for messages with an FSTP header.
         */
        private val fstpPattern: Regex = Regex("^([0-9A-Fa-f]{12})${Regex.escape("[()]")}([0-9A-Fa-f]{8})([0-9A-Fa-f]{2})([\\s\\S]*)([0-9A-Fa-f]{4})$")

        private val markerFirstPattern: Regex =
            Regex("^${Regex.escape("[()]")}([0-9A-Fa-f]{12})([0-9A-Fa-f]{8})([0-9A-Fa-f]{2})([\\s\\S]*)([0-9A-Fa-f]{4})$")

        /**
         * Try to parse an incoming message.
         * If p1 is null, interpret as follows:
         * - First, see if the message has an FSTP header.
         * - Otherwise, parse it as a plain message.
         * @param p0 incoming message.
         * @param p1 true if the message is known to have an FSTP header, false to parse it as a plain message.
         * @return the parsed message, or null if it could not be recognized.
         */
        fun parse(p0: RawMessage, p1: Boolean?): ParsedMessage? {
            return when (p1) {
                true -> parseFstp(p0, fstpPattern)
                false -> parsePlain(p0)
                null -> {
                    try {
                        // Turning a null result into an exception sends it to the same plain
                        // fallback as a failed FSTP parse.
                        parseFstp(p0, fstpPattern) ?: throw CancellationException("No FSTP maybe?")
                    } catch (ignored: Throwable) {
                        // Any Throwable from the FSTP attempt, including MessageParseException,
                        // leads to a plain parse.
                        parsePlain(p0)
                    }
                }
            }
        }

        /**
         * Match a message against a pattern.
         * @param p0 message to decode.
         * @param p1 pattern to use.
         * @return null if the message starts with '#'. Else the match result.
         * @throws MessageParseException if the message does not match the pattern.
         */
        @Throws(MessageParseException::class)
        private fun matchMessage(p0: RawMessage, p1: Regex): MatchResult? {
            // The size check keeps an empty message from indexing past the end.
            if (p0.size > 0 && p0.bytes[0] == '#'.code.toByte()) {
                // No FSTP header stuff in there.
                return null
            }
            // Matching runs on the text decoded with the message's own encoding.
            val initialMessage = p0.toString()
            val m = p1.matchEntire(initialMessage)

            return m ?: throw MessageParseException("Could not parse message $p0. Does not conform to pattern or wrong encoding for $p1.")
        }

        /**
         * Decode a FSTP header message.
         * @param p0 incoming message.
         * @param p1 pattern to be used for conversion.
         * @return decoded header as [FstpMessage], null if the message is too short or starts with '#'.
         * @throws MessageParseException if message is a header message but could not be inflated properly.
         */
        private fun parseFstp(p0: RawMessage, p1: Regex): FstpMessage? {
            // The minimum is 12 source + 4 marker + 8 usage + 2 length + 4 checksum = 30, with an
            // empty payload.
            if (p0.size < 30) {
                // The header is at minimum 30 bytes, so shorter messages are skipped to make sure we do not run
                // into errors later on.
                return null
            }
            val m = matchMessage(p0, p1) ?: return null
            try {
                val checksumString = m.groupValues[5]
                // The checksum covers every byte except the last four, which hold the checksum
                // itself.
                val isChecksumValid = Checksum.compute(p0.bytes.sliceArray(IntRange(0, p0.size - 5))) == checksumString

                // Two hex digits, so the stated payload length is 0 to 255.
                val lengthField = m.groupValues[3].toInt(16)
                // Length of the first three groups plus the four characters of the escaped marker.
                var headerLength = 4
                for (group in 1 until 4) {
                    headerLength += m.groups[group]!!.value.length
                }

                // The header is 4 + 12 + 8 + 2 = 26, so a 5-byte payload needs a total of 26 + 5 +
                // 4 = 35.
                if ((lengthField + headerLength + 4) != p0.size) {
                    throw MessageParseException("Could not parse Message $p0: Payload does not have the length as stated in length field")
                }
                // A length field of 0 gives the range 26..25, which yields an empty payload.
                val realPayload = RawMessage(p0.bytes.sliceArray(IntRange(headerLength, headerLength + lengthField - 1)), p0.encoding)

                val usageByte = m.groupValues[2]
                val source = m.groupValues[1]
                val timestamp = Timestamp.now()

                return FstpMessage(
                    usageByte,
                    source,
                    realPayload,
                    isChecksumValid,
                    timestamp,
                    p0,
                )
            } catch (e: Throwable) {
                if (e is MessageParseException) {
                    // Already the right format.
                    throw e
                } else {
                    // Other failures, such as a checksum computation error, are wrapped with their
                    // cause kept.
                    throw MessageParseException("Could not parse message $p0 due to exception", e)
                }
            }
        }

        private fun parsePlain(p0: RawMessage): ParsedMessage? {
            // Should be at least 2 bytes.
            if (p0.size < 2) return null
            // This pattern matches any text, so only messages starting with '#' give null here.
            matchMessage(p0, Regex("^[\\s\\S]*$")) ?: return null
            try {
                return ParsedMessage(p0, Timestamp.now(), p0)
            } catch (e: Throwable) {
                if (e is MessageParseException) {
                    // Already the right format.
                    throw e
                } else {
                    throw MessageParseException("Could not parse message $p0 due to exception", e)
                }
            }
        }
    }
}
