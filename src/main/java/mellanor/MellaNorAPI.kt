/*
 * Exposes a MellaNor device as Task-returning calls over a DeviceConnection and relays connection
 * callbacks to an optional MellaNorListener. Each call gets the current connection through
 * requireConnection, sends one request object and awaits its reply inside a Task. Two calls first
 * fetch device info to check the firmware version, and some store the requested setting or
 * callback in a field before sending. Unconsumed events go to the listener inside a Task, so an
 * exception from the listener is passed back through onError.
 */
package mellanor

import com.belrivio.core.shared.platform.Platform
import com.belrivio.core.shared.mellanor.event.Event
import com.belrivio.core.shared.mellanor.event.ScanEvent
import com.belrivio.core.shared.util.Version
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

class MellaNorAPI(private val deviceManager: DeviceManager) : DeviceConnection.Listener {
    private var operationCallback: OperationCallback? = null
    var listener: MellaNorListener? = null

    var deviceInfo: DeviceInfo? = null

    /**
     * Holds the last requested mode, assigned after the version check but before the device
     * replies, so it changes even when the send then fails.
     */
    var triggerMode: Pair<ChangeTriggerModeRequest.TriggerMode, ChangeTriggerModeRequest.TriggerBehavior> =
        ChangeTriggerModeRequest.TriggerMode.ButtonAndTouch to ChangeTriggerModeRequest.TriggerBehavior.Default
        private set

    /**
     * Updated the same way as triggerMode: after the version check, before the send.
     */
    var scanEventConfig: ScanEventConfig = ScanEvent.defaultConfig()
        private set

    // Serializes trigger mode changes sent to the device
    private val mutex = Mutex()

    val messageHandler: MessageHandler = MellaNorMessageHandler(this)

    var disconnectReason: ConnectionException.Reason? = null

    lateinit var commands: Map<String, CommandInfo>

    var deviceStatus: DeviceStatus? = null

    var connection: DeviceConnection? = null

    override fun onConnected() {
        super.onConnected()
        listener?.onConnected()
    }

    override fun onDisconnected(reason: ConnectionException.Reason) {
        super.onDisconnected(reason)
        listener?.onDisconnected(reason)
    }

    override fun onError(error: Throwable) {
        super.onError(error)
        // Logs the transport's UART log, or a fixed text when there is no connection, before the
        // error reaches the listener.
        Platform.logger().error("UART Log", connection?.transport?.uartLog() ?: "NOT CONNECTED")
        error.printStackTrace()
        listener?.onError(error)
    }

    fun requireConnection(): DeviceConnection {
        // Uses code -1 and falls back to UNKNOWN when no disconnect reason has been recorded.
        return connection ?: throw ConnectionException(-1, disconnectReason ?: ConnectionException.Reason.UNKNOWN, "Not connected")
    }

    override fun onEvent(event: Event) {
        super.onEvent(event)
        // Events already marked consumed are not passed to the listener.
        if (!event.consumed) {
            // Running the listener call in a Task sends any exception it throws to onError instead
            // of out of onEvent.
            Task {
                Platform.logger().debug("MellaNorAPI", "Send event")
                listener?.onEvent(event)
            }.onFailure {
                onError(it)
            }
        }
    }

    // Throws ApiNotSupportedException when the device firmware is older than minimumVersion
    internal suspend fun requireApiVersion(method: String, minimumVersion: Version = defaultRequiredVersion) {
        // Sends a fresh DeviceInfoRequest on every check and does not read the deviceInfo field.
        val info = getDeviceInfo().await()
        // For example, with a minimum of 0.8, a firmware version that compares below it gives a
        // negative result and raises ApiNotSupportedException naming the method.
        if (Version(info.firmwareVersion.versionString()).compareTo(minimumVersion) < 0) {
            throw ApiNotSupportedException(method)
        }
    }

    fun changeTriggerMode(
        mode: ChangeTriggerModeRequest.TriggerMode,
        behavior: ChangeTriggerModeRequest.TriggerBehavior,
        observer: TaskObserver? = null
    ): Task<Unit> = Task {
        requireApiVersion("changeTriggerMode", Version("0.8"))
        triggerMode = mode to behavior
        // Only the send is locked, so concurrent mode changes reach the device one at a time,
        // while the field is written outside the lock.
        mutex.withLock {
            requireConnection().send(ChangeTriggerModeRequest(mode, behavior, observer)).await()
        }
    }

    fun changeScanEventType(config: ScanEventConfig, observer: TaskObserver? = null): Task<Unit> = Task {
        requireApiVersion("changeScanEventType", Version("0.8"))
        scanEventConfig = config
        // The config is sent as its numeric code, converted to a decimal string argument.
        requireConnection().send(
            CommandRequest(
                "ChangeScanEventType",
                CommandArgument(config.code().toString()),
                observer
            )
        ).await()
    }

    fun getDeviceInfo(): Task<DeviceInfo> = Task(null) {
        requireConnection().send(DeviceInfoRequest()).await()
    }

    fun getDeviceStatus(): Task<DeviceStatus> = Task(null) {
        requireConnection().send(DeviceStatusRequest()).await()
    }

    fun sendCommand(command: TextCommand): Task<Unit> {
        // The text is read when sendCommand is called, not later when the Task runs.
        val text: String = command.text()
        return Task(null) {
            requireConnection().send(RawCommandRequest(text)).await()
        }
    }

    fun enableScanner(enabled: Boolean = true, observer: TaskObserver? = null): Task<Unit> = Task(observer) {
        requireConnection().send(ScannerRequest(enabled, observer)).await()
    }

    fun triggerScan(timeoutMillis: Int = 2000, enabled: Boolean = true, observer: TaskObserver?): Task<Unit> = Task(observer) {
        requireConnection().send(TriggerScanRequest(timeoutMillis, enabled, observer)).await()
    }

    fun playSignal(
        count: Int = 1,
        volume: Int = 50,
        pitch: Int = 49,
        duration: Int = 90,
        observer: TaskObserver? = null
    ): Task<Unit> = Task {
        requireConnection().send(SignalRequest(count, volume, pitch, duration, observer)).await()
    }

    fun startOperation(
        mode: Int = 4,
        first: Int,
        second: Int,
        callback: OperationCallback,
        observer: TaskObserver? = null
    ): Task<Unit> = Task {
        // Replaces any callback stored by an earlier call, even if this send then fails.
        operationCallback = callback
        requireConnection().send(OperationRequest(mode, first, second, observer)).await()
    }

    fun setLedColor(
        red: Int,
        green: Int,
        blue: Int,
        brightness: Int = 100,
        observer: TaskObserver? = null
    ): Task<Unit> = Task {
        requireConnection().send(LedColorRequest(red, green, blue, brightness, observer)).await()
    }

    open class ApiNotSupportedException(method: String, cause: Throwable? = null) : ApiException("API is not supported on this device: $method", cause)

    companion object {
        val initialApiVersion = Version("0.1")

        /**
         * Used only when requireApiVersion gets no minimum; both callers shown pass 0.8 instead.
         */
        val defaultRequiredVersion = Version("0.6")

        /**
         * 5000 ms, that is 5 seconds.
         */
        val defaultTimeout: Duration = 5000.0.milliseconds

        private val TAG: String = MellaNorAPI::class.simpleName!!

        /**
         * 900000 ms, that is 15 minutes.
         */
        val extendedTimeout: Duration = 900000.0.milliseconds
    }
}
