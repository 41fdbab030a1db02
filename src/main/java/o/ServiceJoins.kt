package o

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.ManagedConnection
import common.InputCoordinatorViewPlugin
import common.PrintCoordinatorViewPlugin
import common.ScannerCoordinatorViewPlugin
import common.StatusBarPlugin
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// The pieces of the HS 50 SDK's connection service (app.ConnectionService, ServiceHost,
// ServiceConnector) that the tree lacks, under the names their callers use.

/** A task's cancellation: its cause once cancelled (also read as failure), and what runs then. */
class TaskContext {
    val cause = AtomicReference<Throwable?>()
    val failure get() = cause
    private val actions = CopyOnWriteArrayList<() -> Unit>()
    fun onCancel(action: () -> Unit) { actions.add(action) }
}

/** A Task whose block runs with the task as receiver; scope is where its waiters are launched. */
open class Promise<T>(observer: Any? = null, block: suspend Promise<T>.() -> T) : Task<T>() {
    @JvmField val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)

    init {
        if (observer is TaskContext) token = observer
        start { block() }
    }

    fun throwIfFailed() { deferred.getCompleted() }

    companion object {
        /** Completes once every task has; fails with the first failure. */
        @JvmStatic fun all(tasks: Collection<Task<*>>): Promise<Unit> = Promise { tasks.forEach { it.await() } }
    }
}

typealias ConnectScanTimeout = app.TimeSpan
typealias Connection = ManagedConnection
typealias CompanionConnection = ManagedConnection
typealias ConnectionKey = app.ConnectionCode
typealias AddressKey = app.DeviceAddress
typealias ConnectionAdapter = ConnectionListener
typealias CompletableResult<T> = CompletableDeferred<T>

fun <T> CompletableResultImpl(parent: Job?): CompletableDeferred<T> = CompletableDeferred(parent)

/** Told when a connect completes, with its result or error (ServiceConnector's adapters). */
interface ConnectionListener {
    fun onComplete(result: Any?, error: Throwable?): Any?
}

interface ExtendedConnectionAdapter : ConnectionListener

/** The scan callbacks of app.ConnectionManager (its ScanListener). */
interface ConnectionScanListener {
    fun onDeviceFound(handle: app.DeviceScanner.Handle, device: FoundDevice)
    fun onScanError(handle: app.DeviceScanner.Handle, e: Throwable)
    fun onAvailabilityChanged(handle: app.DeviceScanner.Handle, available: Boolean)
    fun onScanStopped(handle: app.DeviceScanner.Handle, reason: StopReason)
    fun onDeviceLost(handle: app.DeviceScanner.Handle, device: FoundDevice)

    /** A device the scan found: its address is its code, its connection an HS 50 link to it. */
    class FoundDevice(private val device: app.ScanRecordDevice) {
        fun code(): app.ConnectionCode = app.DeviceAddress(device.address())
        fun connection(): ManagedConnection = app.BelrivioConnection.create(com.taltelor.evolve.Evolve.getAppContext()).also { it.target = device.scanResult.device }
    }

    enum class StopReason(@JvmField val error: Throwable) { StoppedByUser(java.util.concurrent.CancellationException("Stopped by user")) }
}

/** Not set by anything in the tree; ServiceHost.config() reads it. */
class HostConfig

/**
 * The Android side of the SDK's connection manager: one device at a time, the Bluetooth LE scanner,
 * and the adapters told of connect results.
 */
abstract class AndroidConnectionManager : app.ConnectionManager() {
    private val adapters = CopyOnWriteArrayList<ConnectionListener>()
    @JvmField var handler: app.ConnectionHandlerImpl? = null
    val registry get() = deviceRegistry

    abstract fun needsConnection(): Boolean
    abstract fun hasFinished(): Boolean
    abstract fun config(): HostConfig
    abstract fun openConnectionScreen(isForeground: Boolean): Promise<Unit>

    override fun allowsMultiDevice(): Boolean = false
    override fun canAcceptConnection(): Boolean = true
    override fun scanner(): app.DeviceScanner = app.DeviceScanner()
    override fun shutdown(force: Boolean): Task<Unit> = Promise.all(deviceRegistry.connections.values.map { ManagedConnection.closeAsync(it) })

    fun currentConnection(): ManagedConnection? = activeConnection()
    fun isEmpty(): Boolean = deviceRegistry.connections.isEmpty()
    fun isClosed(): Boolean = hasFinished()
    fun register(adapter: ConnectionListener) { adapters.addIfAbsent(adapter) }
    fun unregister(adapter: ConnectionListener) { adapters.remove(adapter) }
    fun notifyListeners(action: (ConnectionListener) -> Any?) { adapters.forEach { action(it) } }
    val platform: AndroidPlatform get() = AndroidPlatform.getInstance()
    fun isBluetoothEnabled(): Boolean = platform.adapter?.isEnabled == true
}

/** A stored HS 50 (the SDK's paired devices): its Bluetooth device; reset forgets it. */
class Track(private val prefs: android.content.SharedPreferences, val device: android.bluetooth.BluetoothDevice) {
    fun reset() {
        val kept = (prefs.getString(KEY, "") ?: "").split(",").filter { it.isNotEmpty() && it != device.address }
        prefs.edit().putString(KEY, kept.joinToString(",")).apply()
    }

    companion object {
        const val KEY = "com.belrivio.core.android.ble.paired_devices"
        fun loadAll(context: Context): List<Track> {
            val prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(context)
            val adapter = android.bluetooth.BluetoothAdapter.getDefaultAdapter() ?: return emptyList()
            return (prefs.getString(KEY, "") ?: "").split(",").filter { it.isNotEmpty() }.map { Track(prefs, adapter.getRemoteDevice(it)) }
        }
    }
}

object ThreadRunner {
    fun main(): Handler = Handler(Looper.getMainLooper())
}

/** Waits for the promise, then hands it to block (ConnectionService.onDestroy). */
class AwaitCompletionCoroutine(private val promise: Task<*>, private val block: (Promise<*>) -> Unit, @Suppress("UNUSED_PARAMETER") unused: Any?) : suspend () -> Unit {
    override suspend fun invoke() {
        promise.join()
        block(promise as Promise<*>)
    }
}

/** Waits for the promise; its failure goes to callback. */
class NotifyErrorCoroutine(private val promise: Task<*>, private val callback: (Throwable) -> Unit, @Suppress("UNUSED_PARAMETER") unused: Any?) : suspend () -> Unit {
    override suspend fun invoke() {
        try { promise.await() } catch (e: Throwable) { callback(e) }
    }
}

object CoroutineLauncher {
    @JvmStatic fun launch(scope: CoroutineScope, body: suspend () -> Unit): Job = scope.launch { body() }
}

/** The SDK's Android platform: the application context, given to Platform as its four plugins. */
class AndroidPlatform(@JvmField val context: Context) : InputCoordinatorViewPlugin, ScannerCoordinatorViewPlugin, StatusBarPlugin, PrintCoordinatorViewPlugin {
    val adapter: android.bluetooth.BluetoothAdapter? get() = (context.getSystemService(Context.BLUETOOTH_SERVICE) as android.bluetooth.BluetoothManager?)?.adapter
    companion object {
        private var instance: AndroidPlatform? = null
        private var contextHolder: ContextHolder? = null
        private var initialized = false
        fun setInstance(platform: AndroidPlatform) { instance = platform }
        fun getInstance(): AndroidPlatform = instance!!
        fun setContextHolder(holder: ContextHolder) { contextHolder = holder }
        fun isInitialized(): Boolean = initialized
        fun markInitialized() { initialized = true }
        /** Lets the next create try the logging setup again. */
        fun onLoggingSetupFailed() { initialized = false }
    }
}

class ContextHolder(@JvmField val context: Context)
class ContextServices(@JvmField val context: Context)

object ServiceRegistry {
    var services: ContextServices? = null
    fun register(services: ContextServices) { this.services = services }
}

/** The SDK's log writer settings (tinylog keys); the app's log is o.Logger's. */
object LogConfiguration {
    val values = HashMap<String, String>()
    fun set(key: String, value: String) { values[key] = value }
}

class ServiceBindingException(message: String) : Exception(message)
