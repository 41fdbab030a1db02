package o

/**
 * A command known by its name: header names it to the device, encode gives the payload it
 * carries, and options say how it goes out.
 */
abstract class Command @JvmOverloads constructor(
    private val commandName: String = "",
    private val body: Payload = Payload.empty(),
    private val commandOptions: CommandOptions? = null,
) {
    /** How long the device may take to finish the command; null for the connection's default. */
    @JvmField var timeout: java.time.Duration? = null

    open fun getName(): String = commandName
    open val header: String get() = getName()
    open fun encode(): Payload = body
    open fun describe(): String = "$header (${encode().size} bytes)"
}

/** Where a command goes out and how: the options it is sent with. */
typealias CommandTarget = CommandOptions

fun Payload(byte: Byte): Payload = Payload(byteArrayOf(byte))
fun Payload.Companion.empty(): Payload = Payload(ByteArray(0))
fun Payload.Companion.textEncoding(): common.TextEncoding = Payload.defaultEncoding

/** One byte; the low two bytes as an unsigned value; those two bytes, lowest first (ByteConversions). */
fun Int.toBytes(): ByteArray = ByteConversions.toBytes(this, 1)
fun Int.toUnsignedShort(): Int = this and 0xFFFF
fun Int.toShortBytes(): ByteArray = ByteConversions.toBytes(this, 2)

/** Where an element is drawn on its screen, in pixels. */
data class ElementRect(val x: Int, val y: Int, val width: Int, val height: Int)
