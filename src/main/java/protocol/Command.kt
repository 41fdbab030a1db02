package protocol

/** The text a command carries after its name. */
class Payload(@JvmField val text: String) {
    override fun toString(): String = text
}

/** Per-request options; no caller sets any yet. */
class RequestOptions

/** Turns a response body into the command's result. */
fun interface ResponseParser<T> {
    fun parse(body: Payload): T
}

/** A command without result data. */
class EmptyResponse private constructor() {
    companion object Parser : ResponseParser<EmptyResponse> {
        private val instance = EmptyResponse()
        override fun parse(body: Payload): EmptyResponse = instance
    }
}

/** Thrown when a command is built with a value out of its allowed range. */
class CommandParameterException(message: String) : IllegalArgumentException(message)

/**
 * A text-protocol command: its name and payload go out together, "TriggerLEDBurst" followed by
 * the payload's hex fields.
 */
open class Command<T>(
    @JvmField val name: String,
    @JvmField val payload: Payload,
    @JvmField val parser: ResponseParser<T>,
    @JvmField val options: RequestOptions?
) {
    fun text(): String = name + payload.text

    var responseTimeout: kotlin.time.Duration? = null
    var timeoutOverride: TimeoutOverride? = null
    var callback: CommandCallback = CommandCallback {}
}

object HexUtil {
    /** value as upper-case hex, left-padded with zeros to digits characters; 4095 with 3 gives "FFF". */
    @JvmStatic
    fun toHex(value: Int, digits: Int): String = String.format("%0${digits}X", value)
}

/** A colour with red, green and blue from 0 to 255. */
class RgbColor(@JvmField val red: Int, @JvmField val green: Int, @JvmField val blue: Int)
