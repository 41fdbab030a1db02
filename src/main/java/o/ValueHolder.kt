/*
 * Holds a request's parsed result, which is filled once at construction by handing the holder to
 * its response parser.
 */
package o

import com.belrivio.core.shared.util.Version
import kotlin.time.Duration

public open class ValueHolder<T>(
    public var parser: RequestHandle<T>,
    public var name: String,
    public var text: String,
    private val requestPayload: Payload,
    public val responseParser: ResponseParser<T>,
    public var duration: Duration,
    private val responsePayload: Payload
) {
    public var version: Version = parser.version

    public var value: T? = null
    private val payloadText by lazy { requestPayload.toString() }

    init {
        if (value == null) {
            // value is always null here, so parse always runs, and it sees this holder before any
            // subclass init.
            val toApply = responseParser.parse(this)
            value = toApply
        }
        // Throws if the parser returned null.
        value!!
    }

    public companion object
}
