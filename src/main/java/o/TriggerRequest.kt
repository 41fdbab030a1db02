package o

import protocol.BurstCommand

/** A request's payload from text, encoded as the device reads it. */
fun Payload(text: String): Payload = Payload(Encoding.encode(text, Payload.defaultEncoding))

/** A burst (feedback) request: its fields are checked against the ranges the device takes. */
abstract class TriggerRequest(label: String, customPayload: Payload, callback: RequestCallback?) :
    Request(label, Encoding.decode(customPayload.bytes, Payload.defaultEncoding), callback) {
    override val payload: Payload = customPayload

    companion object {
        fun encodeMode(value: Int): Int = BurstCommand.validateRepeat(value)
        fun encodeCount(value: Int): Int = BurstCommand.validateDuration(value)
        fun requirePercentage(value: Int): Int = BurstCommand.validateIntensity(value)
    }
}
