/*
 * Owns a UART connection. Construction registers the delegate with the client and starts
 * connecting. Commands wait for that connect and for the latest read before they are sent, and
 * reads are chained so they run in order. Disconnecting closes the connector under a 3000 timeout
 * and then disconnects the client. UartDelegate reads the listener fields when client callbacks
 * arrive.
 */
package o

import com.belrivio.core.shared.platform.Platform
import com.belrivio.core.shared.mellanor.event.Event
import o.UartException.Device
import o.MellaNorClient.Command
import o.MellaNorClient.ConnectionListener

class UartSession(
    val mellaNor: MellaNorClient,
    val connector: Connector,
    icon: Icon,
) {
    val connectionListener: ConnectionListener? = mellaNor.write()
    /**
     * The caller sets this after construction, and callbacks that fire while it is null are
     * dropped.
     */
    var listener: UartSession.SessionListener? = null
    private val delegate = UartDelegate(this)
    private var readTask: Task<Boolean>? = null
    private val connectTask: Task<*>

    init {
        mellaNor.register(delegate)
        val task = connector.connect(icon)
        // A failed connect is reported to the listener and closes the session.
        val onConnected: (Task<*>) -> Unit = {
            try {
                it.get()
            } catch (ex: Throwable) {
                listener?.onError(ex)
                disconnectTask(null)
            }
        }
        launchIn(task.context, LoadTask(task, onConnected, null))
        connectTask = task
    }

    fun disconnectTask(device: Device?): Task<Unit> = Task {
        // The close is bounded by a 3000 timeout that fails with TaskCancelledException. It is
        // awaited only after the client disconnect, so a close failure surfaces last.
        val close = connector.close().timeout(3000, TaskCancelledException("Cancelled"))
        close.join()
        mellaNor.disconnect(device).await()
        close.await()
    }

    fun <T : CommandResult> sendCommand(
            command: Command<T>,
    ): Task<T> = Task(command.context) {
        try {
            connectTask.join()
            readTask?.join()
            // This check comes after the waits, so a command cancelled while it is queued is never
            // sent.
            token.throwIfCancelled()
            val reply = connector.send(command, false).await()
            reply.result.await()
        } catch (ex: Throwable) {
            // Cancellations are not logged, but like other errors they are rethrown.
            if (!isCancellation(ex)) {
                Platform.analytics.log(
                        "UART Log",
                        "Error: ${ex.message}\n\n" +
                                mellaNor.summary()
                )
            }
            throw ex
        }
    }

    /**
     * The lock stops two concurrent reads from both chaining after the same previous task.
     */
    fun readByte(value: Byte): Task<Boolean> = synchronized(this) {
        // Reads run one at a time: each is chained after the previous read as it replaces readTask.
        val previous = readTask
        Task {
            previous?.join()
            connector.readByte(value).await()
        }.also { readTask = it }
    }

    interface Connector {
        fun connect(icon: Icon): Task<*>
        fun openSession(message: Message?, callback: (Event) -> Unit): Task<*>
        fun close(): Task<*>
        fun onFailure(ex: Throwable)
        fun readByte(value: Byte): Task<Boolean>
        fun state(): Int
        fun <T> send(command: Command<T>, b: Boolean): Task<Reply<T>>
    }

    interface SessionListener {
        fun onEvent(event: Event) {

        }

        fun onError(ex: Throwable) {

        }

        fun onClosed() {

        }

        fun onDisconnect(device: Device) {

        }
    }
}
