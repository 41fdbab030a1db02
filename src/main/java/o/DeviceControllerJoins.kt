package o

// The HS 50 command pieces that o/DeviceController.kt and its coroutines (ClearScreenCoroutine, SendCoroutine,
// RequestCoroutine, ToggleCoroutine) build on.

typealias CommandOptions = protocol.RequestOptions

/** A request sent to the device as it is. */
typealias DeviceRequest = Command

/** A Task whose block gets the task itself, with the options its commands go out with. */
class Operation<T>(context: TaskContext? = null, block: suspend (Operation<T>) -> T, val options: CommandOptions? = null) : Task<T>() {
    init {
        if (context != null) token = context
        start { block(this) }
    }
}

/** The device link of a controller: execute completes once the device has finished the command. */
interface CommandConnection {
    fun execute(command: Command, flag: Boolean): Task<Unit>
}

/** A command known by its name, carrying its payload. */
class NamedCommand(private val commandName: String, @JvmField val payload: Payload, @JvmField val options: CommandOptions?) : Command() {
    override fun getName(): String = commandName
}

class DataDescriptor {
    /** What the sent bytes are; no caller names a kind yet. */
    enum class Kind
}

/** How data is transferred; no caller names a mode yet. */
enum class TransferMode

/** Data bytes for slot index of target, of the given kind, sent in the given mode. */
class DataCommand(
    @JvmField val target: Int,
    @JvmField val index: Int,
    @JvmField val kind: DataDescriptor.Kind,
    @JvmField val mode: TransferMode,
    @JvmField val bytes: ByteArray,
    @JvmField val options: CommandOptions?,
) : Command() {
    override fun getName(): String = "SendData"
}

/** Sends the request and suspends until the connection has finished it. */
internal class RequestCoroutine(private val listener: DeviceController.Listener, private val request: DeviceRequest) : suspend (Operation<Unit>) -> Unit {
    override suspend fun invoke(operation: Operation<Unit>) {
        listener.outer.connection().execute(request, false).await()
    }
}

/** Sends value as a one-byte payload under the command name Toggle, like ClearScreenCoroutine. */
internal class ToggleCoroutine(
    private val listener: DeviceController.Listener,
    private val value: Int,
    private val options: CommandOptions?,
    private val flag: Boolean,
) : suspend (Operation<Unit>) -> Unit {
    override suspend fun invoke(operation: Operation<Unit>) {
        val command: Command = NamedCommand("Toggle", Payload(ByteConversions.toBytes(value, 1)), options)
        command.timeout = Timeouts.of(DeviceController.defaultTimeout)
        listener.outer.connection().execute(command, flag).await()
    }
}
