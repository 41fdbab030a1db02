package o

import com.belrivio.core.shared.platform.Platform
import java.util.concurrent.CancellationException

/** The protocol side of a UART session (o/UartSession): registers its listener, disconnects, summarises its state. */
interface MellaNorClient {
    /** The listener that sees each message before the session handles it, if any. */
    fun write(): ConnectionListener?
    fun register(listener: ConnectionListener)
    fun disconnect(device: UartException.Device?): Task<*>
    fun summary(): String

    /** What a UART link reports. */
    interface ConnectionListener {
        fun onMessage(message: Message)
        fun onDisconnect(device: UartException.Device)
        fun onError(ex: Throwable)
        fun onClosed()
    }

    /** A command answered with a T, sent within context. */
    abstract class Command<T>(val context: TaskContext = TaskContext())
}

class UartException(val code: Int, val device: Device?, message: String) : Exception(message) {
    /** The device a UART link is to. */
    class Device
}

/** What a UART connector connects with (UartSession.Connector.connect). */
class Icon

class Message(val data: ByteArray) {
    override fun toString(): String = HexStrings.toHex(data)
}

interface CommandResult

class Reply<T>(val result: Task<T>)

class TaskCancelledException(message: String) : CancellationException(message)

fun isCancellation(e: Throwable) = e is CancellationException

fun TaskContext.throwIfCancelled() {
    cause.get()?.let { throw it }
}

fun Platform.Analytics.log(name: String, text: String) = trackEvent(name, mapOf("text" to text))

/** Work started by launchIn: LoadTask hands the finished task to onDone, ErrorTask a failure to onError. */
abstract class LaunchedTask {
    abstract fun launch()
}

class LoadTask(private val task: Task<*>, private val onDone: (Task<*>) -> Unit, observer: Any?) : LaunchedTask() {
    override fun launch() { task.onComplete { onDone(it) } }
}

class ErrorTask(private val task: Task<*>, private val onError: (Throwable) -> Unit, observer: Any?) : LaunchedTask() {
    override fun launch() { task.onError(onError) }
}

/** Launches job unless context is already cancelled. */
fun launchIn(context: TaskContext, job: LaunchedTask) {
    if (context.cause.get() == null) job.launch()
}
