package o

import com.soywiz.klock.TimeSpan
import common.DeviceVersions

// The pieces of the HS 50 SDK's reconnecting connection (o/ReconnectingConnection.kt, o/ReconnectLoop.kt,
// o/DisconnectHandler.kt) and of the scanner-connect screen (o/ConnectToAddress.kt) that the tree lacks,
// under the names they use. The (x, null) constructors are suspend lambdas: null is their completion.
// Device commands no file shows go out as requests named after the member that sends them.

typealias AddressTarget = app.DeviceAddress
typealias AsyncLock = kotlinx.coroutines.sync.Mutex
/** What a connection connects to: a device's connect code or address. */
typealias ConnectionTarget = app.ConnectionCode
/** A task whose block gets the task itself. */
typealias DeviceTask<T> = Operation<T>

fun <T> DeviceTask(block: suspend (Operation<T>) -> T): Operation<T> = Operation(null, block)

/** Waits for the task: its value, or its failure thrown. */
suspend fun <T> Task<T>.execute(): T = await()

/** The span as klock keeps it unboxed: its milliseconds. */
fun TimeSpan.Companion.seconds(s: Double): Double = s * 1000

val DeviceVersions.version get() = firmware

object ScanTimeout {
    fun from(ms: Long?): ConnectScanTimeout? = ms?.let { ConnectScanTimeout(it) }
}

/** A device's connect code; current() is the one the last connect used, which a reconnect looks for. */
class ConnectCode(val value: String) : app.ConnectionCode {
    companion object {
        @Volatile internal var last: ConnectCode? = null
        fun current(): ConnectCode? = last
    }
}

/** What a reconnect job runs when it fires. */
fun interface ReconnectCallback {
    fun onReconnect(job: ReconnectScheduler.Job)

    /** The device link a connection runs over. */
    interface Transport {
        fun open(token: TaskContext?): Task<Unit>
        /** Completes once the device has greeted the host on the open link. */
        fun handshake(): Task<Unit>
        fun isConnected(): Boolean
        fun <T> send(request: ParsedRequest<T>): Task<T>
        /** Runs handler with the error once the open link is lost. */
        fun onClosed(handler: (Throwable) -> Unit)
    }
}

/** Told when a connection's reconnect job starts and stops. */
interface ReconnectAdapter {
    fun onReconnectStarted(connection: ReconnectingConnection)
    fun onReconnectStopped(connection: ReconnectingConnection)
}

/** Runs a reconnect callback on a timer: once after the delay, or every delay when repeating. */
open class ReconnectScheduler {
    fun schedule(callback: ReconnectCallback, delayMs: Long, repeat: Boolean, code: ConnectCode?): Job =
        Job(callback, repeat).apply { setConnectCode(code); start(delayMs) }

    class Job(private val callback: ReconnectCallback, private val repeat: Boolean) {
        private var timer: java.util.Timer? = null
        @Volatile var connectCode: ConnectCode? = null
            private set

        @Synchronized fun isRunning() = timer != null

        @Synchronized fun start(delayMs: Long) {
            timer?.cancel()
            timer = java.util.Timer(true).also {
                val run = kotlin.concurrent.timerTask { if (!repeat) stop(); callback.onReconnect(this@Job) }
                if (repeat) it.schedule(run, delayMs, delayMs) else it.schedule(run, delayMs)
            }
        }

        @Synchronized fun stop() {
            timer?.cancel()
            timer = null
        }

        fun setConnectCode(code: ConnectCode?) { connectCode = code }
    }
}

/** A connection's commands over its transport, and the listener set on it. */
class ConnectionSession(private val transport: ReconnectCallback.Transport) {
    var listener: BaseConnection.ConnectionListener? = null

    fun <T> send(request: ParsedRequest<T>): Task<T> = transport.send(request)
    fun command(label: String, payload: String = ""): Task<Unit> = send(ParsedRequest(label, payload, ResponseParser { }, null))
    fun applyFeatures(context: RequestContext?): DeviceTask<Unit> = DeviceTask(context, { command("ApplyFeatures").await() })

    /** DeviceConfiguration holds no values yet, so the request carries none. */
    fun applyConfiguration(configuration: DeviceConfiguration?, options: CommandOptions?, context: RequestContext?): DeviceTask<Unit> =
        DeviceTask(context, { command("ApplyConfiguration").await() }, options)
}

/**
 * A device connection over its transport: connect opens it and sets the device up, the session
 * carries its commands, and the auto-reconnect flag says whether a lost link is reconnected.
 */
abstract class BaseConnection(private val scheduler: ReconnectScheduler, val transport: ReconnectCallback.Transport) {
    /** Told when the device is connected, and when it is lost with the cause. */
    interface ConnectionListener {
        fun didConnect()
        fun didDisconnect(cause: DisconnectException.Reason)
    }

    var listener: ConnectionListener? = null
    val session = ConnectionSession(transport)
    var configuration: DeviceConfiguration? = null
    var options: CommandOptions? = null
    @Volatile private var autoReconnect = false
    @Volatile private var connecting = false

    open fun isAutoReconnectEnabled() = autoReconnect
    open fun setAutoReconnectEnabled(enabled: Boolean) { autoReconnect = enabled }
    open fun isReconnectJobRunning() = false
    fun isConnected() = transport.isConnected()
    open fun isConnecting() = connecting
    open fun statusText() = if (isConnected()) "Connected" else if (isConnecting()) "Connecting..." else "Disconnected"
    fun reconnectScheduler() = scheduler
    fun reconnectDelay() = TimeSpan(5000.0)

    /** A connect code target becomes the current one; then the connection is opened. */
    open fun connect(target: ConnectionTarget, context: RequestContext): DeviceTask<Unit> = DeviceTask(context, {
        if (target is ConnectCode) ConnectCode.last = target
        connecting = true
        try {
            openConnection(context).execute()
        } finally {
            connecting = false
        }
    })

    abstract fun openConnection(context: RequestContext?): DeviceTask<Unit>
}

class ConnectionHelper(val connection: BaseConnection)

/** Reconnects when the job fires and the connection is idle; a failed attempt starts the job again. */
class ReconnectJobCallback(private val connection: ReconnectingConnection) : ReconnectCallback {
    override fun onReconnect(job: ReconnectScheduler.Job) {
        if (connection.isConnected() || connection.isConnecting()) return
        connection.isReconnecting = true
        connection.openConnection(null).onComplete {
            connection.isReconnecting = false
            if (!connection.isConnected()) job.start(TimeSpan.toMillis(connection.reconnectDelay()))
        }
    }
}

/** The connection's own listener: notes the connect, restarts the reconnect job after a loss, and tells the connection's listener. */
class ReconnectingConnectionListener(private val connection: ReconnectingConnection) : BaseConnection.ConnectionListener {
    override fun didConnect() {
        connection.connectNotified = true
        connection.listener?.didConnect()
    }

    override fun didDisconnect(cause: DisconnectException.Reason) {
        connection.connectNotified = false
        connection.setAutoReconnectEnabled(connection.isAutoReconnectEnabled())
        connection.listener?.didDisconnect(cause)
    }
}

/** Opens the link, reports its loss, and sets the device up (openConnection's block). */
internal class OpenConnectionCoroutine(val connection: ReconnectingConnection, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (Operation<Unit>) -> Unit {
    override suspend fun invoke(task: Operation<Unit>) {
        connection.transport.open(task.context).await()
        connection.transport.onClosed(DisconnectHandler(this, DisconnectException.Reason.DEVICE_INITIATED))
        connection.prepareDevice(task.context).await()
    }
}

/** Waits until the device has greeted the host on the new link. */
internal class InitialSetup(private val connection: BaseConnection, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (Operation<Unit>) -> Unit {
    override suspend fun invoke(task: Operation<Unit>) = connection.transport.handshake().await()
}

/** Reads the device's versions (GetVersions). */
internal class FetchDeviceInfo(private val session: ConnectionSession, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (Operation<DeviceVersions>) -> DeviceVersions {
    override suspend fun invoke(task: Operation<DeviceVersions>): DeviceVersions = session.send(GetVersionsRequest()).await()
}
