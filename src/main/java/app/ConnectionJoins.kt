package app

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

// The pieces of the HS 50 SDK's connection manager (app.ConnectionManager, app.ConnectionService)
// that the tree lacks, under the names their callers use.

typealias Task<T> = o.Task<T>
typealias CancellationToken = o.TaskContext
typealias DeviceConnection = ManagedConnection
typealias ScanData = ScrollRange
typealias ButtonPress = ExpandedActionView
typealias DeviceMessage = FitWindows

/** One device connection the manager holds (the HS 50 link, app.BelrivioConnection). */
interface ManagedConnection {
    val deviceInfo: DeviceInfo
    /** Linked and ready for commands. */
    fun isConnected(): Boolean
    /** Linking, not ready yet. */
    fun isConnecting(): Boolean
    fun isAlive(): Boolean = isConnected() || isConnecting()
    val reconnectEnabled: Boolean
    fun setAutoReconnect(enabled: Boolean)
    fun connect(token: CancellationToken?): Task<Unit>
    fun close()
    /** The device's entries on the About screen. */
    fun entries(): Task<List<o.getTitleTextView.asBinder>>

    companion object {
        @JvmStatic fun closeAsync(connection: ManagedConnection): Task<Unit> = o.Promise { connection.close() }
    }
}

class DeviceInfo(private val code: ConnectionCode) {
    fun connectionCode(): ConnectionCode = code
}

/** What a connection is registered under. */
interface ConnectionCode

/** A device's Bluetooth address, as a connect target and as its code. */
data class DeviceAddress(@JvmField val address: String) : ConnectionCode

class TimeSpan(@JvmField val milliseconds: Long)

/** The connections by code; registering null removes one. */
class ConnectionRegistry {
    private val map = ConcurrentHashMap<ConnectionCode, DeviceConnection>()
    val connections: Map<ConnectionCode, DeviceConnection> get() = map

    fun register(code: ConnectionCode, connection: DeviceConnection?) {
        if (connection == null) map.remove(code) else map[code] = connection
    }

    fun getAll(): Collection<DeviceConnection> = map.values
}

enum class AdapterState { UNSUPPORTED }

interface ListenableConnection {
    var listener: ConnectionListener?
}

/** A connection's events, as app.ConnectionManager passes them on to its listeners. */
interface ConnectionListener {
    fun onStateUpdate(companion: DeviceConnection, update: DeviceState.Change)
    fun onShutdownRequest(companion: DeviceConnection, request: com.belrivio.core.shared.mellanor.event.RequestShutdown): Boolean
    fun onStatusCode(companion: DeviceConnection, code: Int)
    fun onMessageSent(companion: DeviceConnection, connectionRequest: DeviceMessage)
    fun onMessage(companion: DeviceConnection, connectionRequest: DeviceMessage)
    fun onTouch(companion: DeviceConnection, uTCTimestamp: Double, latency: Double, rssi: Int, connectionRequest: com.belrivio.core.shared.mellanor.event.TouchEvent)
    fun onReady(companion: DeviceConnection)
    fun onDisconnecting(companion: DeviceConnection)
    fun onDisconnected(companion: DeviceConnection)
    fun shouldReconnect(companion: DeviceConnection, reason: Boolean): Boolean
    fun onScan(companion: DeviceConnection, range: ScanData, transportType: com.belrivio.core.shared.mellanor.event.ScanEvent)
    fun shouldConnect(companion: DeviceConnection): Boolean
    fun onReconnectSearchStarted(companion: DeviceConnection)
    fun onReconnectSearchStopped(companion: DeviceConnection)
    fun onButton(companion: DeviceConnection, connectionRequest: com.belrivio.core.shared.layout.element.Button?, codeName: ButtonPress)
    fun onEvent(companion: DeviceConnection, event: com.belrivio.core.shared.mellanor.event.Event)
    fun onConnected(companion: DeviceConnection)
    fun onError(companion: DeviceConnection?, e: Throwable): Boolean
}

/** A value read and changed under its lock. */
class SynchronizedValue<T>(private val value: T) {
    @Synchronized fun <R> access(block: (T) -> R): R = block(value)
    @Synchronized fun <R> mutate(block: (T) -> R): R = block(value)
}

class WeakListener<T>(listener: T) {
    @JvmField val reference = WeakReference(listener)
}

/** Undoes a registration when cancelled. */
class Subscription private constructor(private val onCancel: () -> Unit) {
    fun cancel() = onCancel()

    companion object {
        fun create(onCancel: () -> Unit) = Subscription(onCancel)
    }
}

class InvalidArgumentException(message: String) : IllegalArgumentException(message)
class ConnectionLimitException(message: String) : Exception(message)
class DeviceTimeoutException(message: String) : Exception(message)
class ConnectionServiceException(message: String) : Exception(message)

/** The service's context and manager, as ConnectionService.onCreate gives them to the manager. */
class ConnectionHandlerImpl(@JvmField val context: android.content.Context, @JvmField val manager: o.ServiceHost)

/** The HS 50 connection state the app keeps (evolve.BelrivioState); reset when the service goes. */
object ConnectionState {
    @JvmStatic fun reset() {
        evolve.BelrivioState.connected = false
    }
}
