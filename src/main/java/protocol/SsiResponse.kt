package protocol

/** The reply to an SSI command: the body text the device sent back. */
class SsiResponse(@JvmField val text: String) {
    companion object Parser : ResponseParser<SsiResponse> {
        override fun parse(body: Payload): SsiResponse = SsiResponse(body.text)
    }
}
