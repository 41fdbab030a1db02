/*
 * Wraps another UART service and makes itself that service's listener. Incoming buffers pass
 * through an unbounded channel to a receiving task, which splits them at the terminator byte and
 * hands each complete package to this wrapper's own listener. Outgoing packages get the terminator
 * appended and a size check before they go to the delegate. The terminator is shared by both
 * directions: it is reset to 0x0D on every connect and replaced only after the delegate accepts a
 * change.
 */
package uart

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import o.Logger
import o.Task

// Decorator for IUARTService, using the decorator pattern to add receive interceptor functionality to onBuffer() and onConnect().
// Incoming buffers are queued and split at the terminator byte by a receiving coroutine before they reach the listener.
internal class TerminatorUARTService(
        private val delegate: IUARTService
): IUARTService by delegate, IUARTServiceListener {
    companion object {
        private val logTag = TerminatorUARTService::class.simpleName!!
    }

    /**
     * A capacity of Int.MAX_VALUE makes the channel unlimited, so trySend in onBuffer never has to
     * wait for space.
     */
    private val queue = Channel<DataPackage>(
        Int.MAX_VALUE,
        BufferOverflow.SUSPEND,
        null
    )
    private val logLines = Guarded(arrayListOf<String>())

    override var listener: IUARTServiceListener? = delegate.listener

    private var terminator: Byte = 0x0D

    init {
        delegate.listener = this
        startReceiving()
    }

    private fun writeLog(logLine: String) {
        Logger.detailedLog(logTag, logLine)
        logLines.access { list ->
            list.add("[${LogTime.now()}] $logLine")
            trimLogLines(list)
        }
    }

    // Splits the queued buffers at the terminator and hands every complete package to the listener.
    private fun startReceiving() {
        Task<Unit> {
            // Holds bytes across buffers until a terminator arrives.
            var received = DataPackage.empty()

            while (delegate.isOpen()) {
                var buffer = queue.receive()

                while (buffer.data.indexOf(terminator) != -1) {
                    received.info = buffer.info
                    received = received.append(
                        DataPackage(
                            buffer.data.sliceArray(0..buffer.data.indexOf(terminator) - 1),
                            buffer.info
                        )
                    )
                    buffer = DataPackage(buffer.data.sliceArray(buffer.data.indexOf(terminator) + 1..buffer.size - 1), buffer.info)

                    writeLog("Receive: $received")
                    val dispatch = Task<Unit> {
                        listener?.onBuffer(received)
                        // Resetting inside the dispatch task keeps the last package's info for the
                        // next one.
                        received = DataPackage(ByteArray(0), received.info)
                    }
                    dispatch.dispatchOnException { e ->
                        listener?.onError(e)
                    }
                    // Joining keeps packages in order and makes sure the reset is done before the
                    // next segment is appended.
                    dispatch.join()
                }

                received = received.append(buffer)
            }
        }.dispatchOnException { e ->
            listener?.onError(e)
            // A restart begins with an empty package, so bytes that the failed task had gathered
            // are dropped.
            startReceiving()
        }
    }

    /**
     * Puts this wrapper's log under one header and the delegate's log under another.
     */
    override fun getLogs(): String =
        "${logLines.access { log -> "+++MIDDLEWARELOG+++\n${log.joinToString("\n")}" }}\n+++UARTLOG+++\n${delegate.getLogs()}\n"
    override fun getDevice(): Any? = delegate.getDevice()

    override fun onDisconnect() {
        listener?.onDisconnect()
    }

    override fun onError(e: Throwable) {
        listener?.onError(e)
    }

    override fun onConnect(parameters: UARTConnection.Parameters) {
        listener?.onConnect(parameters)
        // Runs after the listener is notified, so a connect always starts from 0x0D.
        terminator = 0x0D // Reset terminator
    }

    override fun onBuffer(dataPackage: DataPackage) {
        queue.trySend(dataPackage)
    }

    override fun connect(parameters: UARTConnection.Parameters) = Task<Unit> {
        delegate.connect(parameters).await()
    }

    // Appends the terminator to the outgoing package before passing it on.
    override fun send(
        dataPackage: DataPackage,
        withResponse: Boolean,
        options: SendOptions?
    ) = Task<Unit> {
        DataPackage(
            dataPackage.data.copyOf(dataPackage.data.size + 1).also {
                it[it.size - 1] = terminator
            },
            dataPackage.info
        ).also { send ->
            if(send.size > 247) {
                // The limit counts the appended terminator, so a payload may hold at most 246
                // bytes.
                throw PacketSizeException("Maximum Packet size reached. Please only send a maximum of 247 bytes per message including terminator.")
            }
            writeLog("Send: $send")

            delegate.send(send, withResponse, options).await()
        }
    }

    override fun getSendTimeout(): Int = delegate.getSendTimeout()

    override fun getReceiveTimeout(): Int = delegate.getReceiveTimeout()

    override fun requestStatus(): Task<String> = delegate.requestStatus()

    override fun disconnect(): Task<Unit> = delegate.disconnect()

    override fun allowChangeTerminator(): Boolean = delegate.allowChangeTerminator()

    override fun isOpen(): Boolean = delegate.isOpen()

    override fun changeTerminator(newTerminator: Byte): Task<Unit> = Task {
        if(!delegate.allowChangeTerminator()) throw TerminatorChangeException("Changing terminator is not allowed since allowChangeTerminator is false.")
        delegate.changeTerminator(newTerminator).await()
        // Set only after the delegate's change completes, so a failed change keeps the old
        // terminator.
        terminator = newTerminator
    }
}
