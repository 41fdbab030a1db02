package common

import com.belrivio.core.shared.util.Version

// The pieces common/DeviceVersions.kt builds on, under the names it uses: the HS 50 response
// parsing of package o (o.ResponseParser over o.RawResponse, whose payload is an o.Payload).

typealias ResponseParser<T> = o.ResponseParser<T>
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias ParserInput<T> = o.RawResponse
typealias DataBuffer = o.Payload

val o.RawResponse.buffer: DataBuffer get() = payload
val DataBuffer.encoding: TextEncoding get() = format

/** The version without its build number ("1.2-34" gives "1.2"), and the whole version text. */
val Version.shortVersion: String get() = baseVersion()
val Version.versionString: String get() = value

/** When a value was read, in milliseconds since 1970. */
object RatioProvider {
    fun current(): Double = System.currentTimeMillis().toDouble()
}

class BufferParseException(message: String, val buffer: DataBuffer, cause: Throwable) : Exception("$message: $buffer", cause)

class DeviceInfo {
    /** One row of the device's info list: its title and version, with the build number if it has one. */
    data class Entry(val title: String, val subtitle: String, val detail: String, val highlighted: Boolean, val value: String, val build: Int? = null) {
        override fun toString(): String = "$title: $value" + (build?.let { "-$it" } ?: "")
    }
}
