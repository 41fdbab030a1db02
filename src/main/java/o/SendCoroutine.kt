/*
 * Suspending Operation block that builds a DataCommand from its fields and the operation's
 * options. It executes the command on the controller's connection with its flag and awaits the
 * result.
 */
package o

internal class SendCoroutine(
    private val listener: DeviceController.Listener,
    private val target: Int,
    private val index: Int,
    private val kind: DataDescriptor.Kind,
    private val mode: TransferMode,
    private val bytes: ByteArray,
    private val flag: Boolean,
) : suspend (Operation<Unit>) -> Unit {
    override suspend fun invoke(operation: Operation<Unit>) {
        val connection = listener.outer.connection()
        val options = operation.options
        val command: Command = DataCommand(target, index, kind, mode, bytes, options)
        connection.execute(command, flag).await()
    }
}
