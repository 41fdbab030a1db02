package o

/**
 * Builds and sends a one-byte command and suspends until the connection has finished it.
 */
internal class ClearScreenCoroutine(
    private val listener: DeviceController.Listener,
    private val value: Int,
    private val options: CommandOptions?,
    private val flag: Boolean,
) : suspend (Operation<Unit>) -> Unit {
    override suspend fun invoke(operation: Operation<Unit>) {
        // The value goes out as a one-byte payload under the command name ClearScreen.
        val command: Command = NamedCommand("ClearScreen", Payload(ByteConversions.toBytes(value, 1)), options)
        command.timeout = Timeouts.of(DeviceController.defaultTimeout)
        val connection = listener.outer.connection()
        connection.execute(command, flag).await()
    }
}
