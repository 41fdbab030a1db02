package o

import com.belrivio.core.shared.layout.BelrivioLayout
import com.belrivio.core.shared.platform.Platform
import com.belrivio.core.shared.mellanor.event.ScanEvent
import app.BelrivioConnection as Transport
import app.DeviceScanner
import common.DeviceVersions as DeviceInfo
import o.DeviceConnectionManager as ConnectionManager
import core.BleUuid as DeviceUuid
import core.ServiceUuids

/**
 * API of a single device: connects it, reports its state and sets its layouts.
 */
open class DeviceApi protected constructor(context: DeviceContext, device: DeviceScanner.Device) : Session {

    /**
     * The context is fixed at construction and exposed read-only through the context property.
     */
    private val deviceContext: DeviceContext = context
    val device: DeviceScanner.Device = device

    /**
     * Setting it to true counts a successful connection and resets the attempt counter.
     */
    internal var connected: Boolean? = null
        set(value) {
            field = value
            // Only true has an effect. False or null leaves successfulConnections and
            // connectAttempts unchanged.
            if (value == true) {
                successfulConnections++
                connectAttempts = 0
            }
        }

    /**
     * Holds the pending delayed scan-settings update, so a newer trigger-mode change can cancel
     * it.
     */
    internal var triggerModeUpdateTask: Task<Unit>? = null

    var successfulConnections = 0
    var locked = false
    internal var decoderBoard: DecoderBoard? = null
    var connectTask: Task<Unit>? = null
    var deviceInfo: DeviceInfo? = null
    internal var connectAttempts = 0
    var displayState: DisplayState? = null
    private var searchingToReconnect = false
    private var deviceConfiguration: DeviceConfiguration? = null

    val connection = ConnectionManager(this)
    var batteryLevel = 100
    var scanEvents = LockedValue(ArrayList<ScanEvent>())
    /**
     * Defaults are copied from the companion once per instance, so changing them later affects
     * only APIs created afterwards.
     */
    private var reconnectPreferred = defaultPrefersReconnect
    var silent = false
    internal var triggerMode: ScanSettings.TriggerMode = defaultTriggerMode
    private var mode: ScanSettings.Mode = defaultMode
    internal var profile: ScanSettings.Profile = defaultProfile
    /**
     * This is a val, so it keeps the default that applied when the instance was built.
     */
    val reconnectTimeout: TimeDuration = defaultReconnectTimeout
    internal var rssiThreshold: Int = -80
    internal var connectionLog = LockedValue(ArrayList<String>())
    internal val screens = ScreenController(this, null)

    /**
     * Returns the context this API was created with.
     */
    val context: DeviceContext
        get() = deviceContext

    /**
     * Returns true while a connect task is running.
     */
    open fun isConnecting() =
        connectTask != null && !connectTask!!.isDone()

    /**
     * Returns true if the device is being searched to reconnect.
     */
    open fun isSearchingToReconnect() = searchingToReconnect

    /**
     * Returns a String describing the current connection stage
     */
    open fun connectionStatus(): String =
        when {
            // Order matters: a live session reports Connected even while a connect task is still
            // running, and searching shows only when neither holds.
            isConnected() -> {
                "Connected"
            }
            isConnecting() -> {
                "Connecting..."
            }
            isSearchingToReconnect() -> {
                "Disconnected. Searching to reconnect..."
            }
            else -> {
                "Disconnected"
            }
        }

    /**
     * Returns whether a reconnection is preferred.
     */
    open fun prefersReconnect() = reconnectPreferred

    /**
     * Sets whether a reconnection is preferred.
     */
    open fun setPrefersReconnect(value: Boolean) {
        reconnectPreferred = value
    }

    /**
     * Sets the trigger mode; once the device info is fetched, the scan settings are reapplied after a delay.
     *
     * @param newMode Trigger mode to be set
     */
    fun updateTriggerMode(newMode: ScanSettings.TriggerMode) {
        // Setting the same mode does nothing. Otherwise the settings reach the device only after
        // fetchDeviceInfo succeeds.
        if (triggerMode != newMode) {
            triggerMode = newMode
            connection.fetchDeviceInfo().onSuccess(ReconnectTimeoutHandler(this))
        }
    }

    open fun configuration(): DeviceConfiguration? = deviceConfiguration

    /**
     * Connects to the device, reusing a connect task that is still running.
     */
    open fun connect(parent: TaskHandle? = null): Task<Unit> = Task(parent) {
        // All callers share one running connect task. A new one starts only when none exists or
        // the last one is done.
        EnsureConnectJob(this@DeviceApi, parent).invoke()
    }

    /**
     * Wraps the transport into a new session of the connection and waits for its handshake.
     *
     * @throws ConnectionManager.UnsupportedDeviceException
     * @throws AlreadyConnectedException
     */
    internal open fun attachSession(
        io: Transport,
        parent: TaskHandle
    ): Task<Unit> = Task {
        val rs = TransportAdapter(io)

        // The name check is case-sensitive and runs before any session objects are built.
        if (!device.name().contains("HS 50", false)) {
            throw ConnectionManager.UnsupportedDeviceException("Only the ACME HS 50 is supported.")
        }

        val logger =
            ProtocolLogger(rs)

        val session =
            DeviceSession(
                rs,
                logger,
                parent
            )

        val current = connection.session
        // A session with a live link and a finished handshake is never replaced; a stale one is.
        if (current != null && current.link.isConnected() && current.handshake.isDone()) {
            throw AlreadyConnectedException("API Already connected. Call api.detach() first")
        }

        // The old session's listener is cleared first, so its late events no longer reach the
        // connection.
        connection.session?.listener = null
        connection.session = session
        session.listener = connection

        // Completes only once the new session's handshake is done.
        connection.requireSession().handshake.await()
    }

    override fun toString() =
        "${device.name()} (${device.address()}) ${connectionStatus()}"

    /**
     * Logs the message and appends it to the connection log.
     */
    fun logConnection(message: String) {
        Platform.RemoteActionCompatParcelizer().debug(TAG, message)
        connectionLog.withValue(LogAppender(message))
    }

    /**
     * prefersReconnect defaults to false, so a plain disconnect() also turns off the reconnect
     * preference, even with no live session.
     */
    fun disconnect(
        reason: ConnectionEvent.DisconnectReason? = null,
        prefersReconnect: Boolean = false
    ): Task<Unit> = Task {
        DisconnectCoroutine(this@DeviceApi, reason, prefersReconnect).invoke()
    }

    fun setLayout(layout: BelrivioLayout, info: Map<String, Any> = emptyMap(), force: Boolean = true) =
        screens.setLayout(layout, info, force)

    fun setLayout(layoutName: String, info: Map<String, Any> = emptyMap(), force: Boolean = true): Task<Unit> {
        // force defaults to true, as in the overload that takes a layout.
        Platform.RemoteActionCompatParcelizer().debug(TAG, "Setting layout $layoutName with infos $info")
        val layout = Platform.read().asBinder(layoutName)
        return screens.setLayout(layout, info, force)
    }

    /**
     * Returns true if this device is currently connected; false if not
     */
    override fun isConnected(): Boolean {
        val session = connection.session
        // Uses the same three-part test as attachSession and DisconnectCoroutine; keep them in
        // step.
        return session != null && session.link.isConnected() && session.handshake.isDone()
    }

    companion object {

        val serviceUuids: ServiceUuids = ServiceUuids(
            DeviceUuid.fromString("569a3101-b87f-490c-92cb-11ba5ea5167c"),
            DeviceUuid.fromString("569a4003-b87f-490c-92cb-11ba5ea5167c"),
            DeviceUuid.fromString("569a4002-b87f-490c-92cb-11ba5ea5167c"),
            DeviceUuid.fromString("569a4000-b87f-490c-92cb-11ba5ea5167c"),
            DeviceUuid.fromString("569a4001-b87f-490c-92cb-11ba5ea5167c"),
            DeviceUuid.fromString("569a4010-b87f-490c-92cb-11ba5ea5167c"),
            DeviceUuid.fromString("569a4021-b87f-490c-92cb-11ba5ea5167c"),
            DeviceUuid.fromString("569a4004-b87f-490c-92cb-11ba5ea5167c")
        )
        val TAG: String = DeviceApi::class.simpleName!!

        /**
         * 1.8E06 is 180 times connectTimeout's 10000.0.
         */
        var defaultReconnectTimeout: TimeDuration = TimeDuration.of(1.8E06)
        val connectTimeout: TimeDuration = TimeDuration.of(10000.0)

        var defaultTriggerMode = ScanSettings.TriggerMode.ButtonAndTouch
        var defaultMode = ScanSettings.Mode.DISABLED

        // The profile with the default mode and the options of the default profile, else the default profile
        var defaultProfile: ScanSettings.Profile =
            ScanSettings.Profile.values().firstOrNull {
                // Evaluated once at companion init with the defaultMode of that moment;
                // reassigning defaultMode later does not recompute it.
                it.mode == defaultMode &&
                    it.option == ScanSettings.Profile.Default.option &&
                    it.variant == ScanSettings.Profile.Default.variant
            } ?: ScanSettings.Profile.Default
        var defaultPrefersReconnect = true
    }

}
