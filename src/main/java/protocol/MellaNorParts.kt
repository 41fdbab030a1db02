package protocol

import com.belrivio.core.shared.util.Version
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.completeWith
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

// The request layer that protocol/BaseMellaNor.kt builds on.

typealias Task<T> = o.Task<T>

/** The device's text protocol; a Handler sends commands over one connection. */
interface MellaNor {
    interface Handler {
        fun maxMessageLength(): Int
        fun initialize(): Task<Unit>
        fun flush(options: RequestOptions?): Task<Unit>
        fun <T> send(command: Command<T>, ack: Boolean): Task<Request<T>>
        fun supports(payloadType: Byte): Task<Boolean>
        fun failAll(e: Throwable)
    }
}

/** The link a handler writes its requests to. */
interface DeviceConnection {
    fun packetSize(): Int
    fun flush(): Task<Unit>
    fun write(request: Request<*>): Task<Unit>
    /** What the link logged, for error reports. */
    fun uartLog(): String
}

/** The id of one request. */
data class MessageID(@JvmField val value: Int)

/** A timeout that replaces the manager's default for one command. */
class TimeoutOverride(val value: Duration)

/** Told when a command fails before it got an answer. */
fun interface CommandCallback {
    fun onError(e: Throwable)
}

/** The protocol versions this layer speaks (the API levels mellanor.MellaNorAPI names). */
object SupportedVersions {
    private val versions = listOf(Version("0.1"), Version("0.6"), Version("0.8"))
    fun latest(): Version = versions.max()
}

/** One command on its way: its send state, sequence number, retries and the answer it waits for. */
class Request<T>(@JvmField val command: Command<T>) {
    var state: RequestManager.State? = null
    var sequenceNumber: Int = 0
    var retries: Int? = null
    val deferred: CompletableDeferred<T> = CompletableDeferred()
}

/** A value used under its own lock. */
open class Guarded<T>(private val value: T) {
    fun <R> access(block: (T) -> R): R = synchronized(this) { block(value) }
}

class SequenceCounter {
    private var value = 0
    fun next(): Int = value++
}

/** Requests waiting to be written; signal writes them, each then waits as pending for its answer. */
class RequestQueue(private val manager: RequestManager) : Guarded<ArrayList<RequestQueue.Entry>>(ArrayList()) {
    class Entry(@JvmField val request: Request<*>, @JvmField val deferred: CompletableDeferred<Unit>)

    fun signal() {
        val entries = access { queued -> queued.toList().also { queued.clear() } }
        for (entry in entries) {
            manager.pendingRequests.access { it.add(entry.request) }
            Task<Unit> { entry.deferred.completeWith(runCatching { manager.connection.write(entry.request).await() }) }
        }
    }
}

/** Numbers, queues and tracks the requests of one connection. */
class RequestManager(@JvmField val connection: DeviceConnection, private val nextId: () -> MessageID) {
    class State {
        var ack: Boolean = false
        var sessionId: String? = null
        var timeout: Duration = Duration.ZERO
    }

    var sessionId: String? = null
    var defaultTimeout: Duration = 5000.0.milliseconds
    val sequenceCounter = Guarded(SequenceCounter())
    val queue = RequestQueue(this)
    val pendingRequests = Guarded(ArrayList<Request<*>>())

    fun release(request: Request<*>) {
        pendingRequests.access { it.remove(request) }
    }
}
