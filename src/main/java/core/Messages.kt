package core

import common.TextEncoding
import java.util.regex.Pattern
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

/** The text of a device message, with the encoding it travels in. */
class Payload(@JvmField val text: String, @JvmField val mode: TextEncoding = TextEncoding.WINDOWS_1252) {
    val length: Int get() = text.length
    override fun toString(): String = text
}

/** Turns a received message into its command's result. */
interface MessageParser<T> {
    fun parse(message: Message<T>): T
}

/** A command the device answers: its name and the parser of its answer. */
class Command(@JvmField val name: String, @JvmField val definition: Definition) {
    class Definition(@JvmField val parser: MessageParser<Any?>)
}

/** An answer of the device: its id, command name and body, and the raw text it was cut from. */
class Message<T>(
    val command: Command,
    val id: String,
    val name: String,
    val payload: Payload,
    val parser: MessageParser<T>?,
    val time: MessageTime,
    raw: Payload,
    val error: Throwable?
) {
    val rawText: Lazy<String> = lazy { raw.toString() }
}

class MessageFormatException(message: String, val text: String?, cause: Throwable? = null) : Exception(message, cause) {
    constructor(message: String, payload: Payload) : this(message, payload.text)
}

class MessageTime(val millis: Long) {
    companion object {
        fun now(): MessageTime = MessageTime(System.currentTimeMillis())
    }
}

class TextPattern(regex: String) {
    val pattern: Pattern = Pattern.compile(regex)

    companion object {
        fun escape(text: String): String = Regex.escape(text)
    }
}

/** Inclusive at both ends: IndexRange(0, 7) is eight characters. */
typealias IndexRange = IntRange

object TextSlices {
    fun slice(text: String, range: IndexRange): String = text.slice(range)
}

object TextSearch {
    fun last(text: String): Char = text.last()
    fun indexOf(text: String, part: String, from: Int, ignoreCase: Boolean): Int = text.indexOf(part, from, ignoreCase)
}

object Radix {
    fun check(radix: Int): Int {
        if (radix !in Character.MIN_RADIX..Character.MAX_RADIX) throw IllegalArgumentException("radix $radix was not in valid range ${Character.MIN_RADIX..Character.MAX_RADIX}")
        return radix
    }
}

object DecimalText {
    fun format(value: Double): String = value.toString()
}

/** A length of time, printed as a Duration is ("1m 30s"). */
class TimeSpan private constructor(private val duration: Duration) {
    companion object {
        fun zero(): TimeSpan = TimeSpan(Duration.ZERO)
        fun of(milliseconds: Double): TimeSpan = TimeSpan(milliseconds.milliseconds)
        fun format(span: TimeSpan): String = span.duration.toString()
    }
}
