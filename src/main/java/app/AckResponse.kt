package app

class AckResponse {

    companion object {
        init {
            Packet.of(byteArrayOf(6), PacketDefaults.packet())
        }
    }

    object Parser : ResponseParser {

        /**
         * first() throws on an empty payload, so that case never reaches the ResponseException.
         */
        override fun parse(response: Response): Any {
            // the first payload byte has to be the ACK control code (0x06)
            if (response.payload.bytes.first() != 6.toByte()) {
                throw ResponseException("Response is not ACK: Payload: ${response.payload} Message: ${response.message}")
            }
            return AckResponse()
        }
    }
}
