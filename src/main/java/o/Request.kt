package o

/** Told when the device answers a request. */
interface RequestCallback

/**
 * A request to the device: its label goes first, then its payload. The key names the request in
 * logs and queues.
 */
abstract class Request(
    label: String,
    private val customPayload: String,
    val callback: RequestCallback?
) {
    constructor(label: String, customPayload: Payload, callback: RequestCallback?) : this(label, customPayload.toString(), callback)

    open val label: String = label
    open val key: String get() = "$label$customPayload "
    open val payload: Payload get() = Payload(customPayload)
}
