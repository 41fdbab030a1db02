/*
 * Manages device connections for a subclass that supplies the scanner, the shutdown and the
 * capacity rules. connect scans until a device matches the request. connectWithRetry then
 * registers that device in deviceRegistry under its connection code, holding connectionScope so
 * that check-and-register steps never interleave, and connects it with retries. Registered
 * ListenableConnection instances get reconnectListener, which forwards their callbacks to the
 * weakly held listeners in pendingConnections, either in a background task or synchronously when a
 * Boolean answer is needed. discover runs an open-ended scan and reports each device as added,
 * updated or removed.
 */
package app

import com.belrivio.core.shared.layout.element.Button
import com.belrivio.core.shared.platform.Platform
import com.belrivio.core.shared.mellanor.event.Event
import com.belrivio.core.shared.mellanor.event.RequestShutdown
import com.belrivio.core.shared.mellanor.event.ScanEvent
import com.belrivio.core.shared.mellanor.event.TouchEvent
import java.util.HashSet
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import o.ConnectionScanListener as ScanListener

abstract class ConnectionManager {

    /**
     * Kind of change passed to discover's callback: ADD for the first sighting of a connection
     * code, UPDATE for later sightings of the same code, REMOVE when the scanner reports the
     * device lost.
     */
    enum class ChangeType {
        ADD, UPDATE, REMOVE
    }

    /**
     * Maps connection codes to connections; connectWithRetry clears an entry by registering null.
     * Values are put into a hash set before counting them or picking one.
     */
    val deviceRegistry = ConnectionRegistry()

    /**
     * Held by connectWithRetry while it checks and updates deviceRegistry, so two attempts cannot
     * both pass the one-device check; the connect call itself is awaited after the lock is
     * released.
     */
    internal val connectionScope = Mutex()
    private var connectionState = AdapterState.UNSUPPORTED

    abstract fun shutdown(force: Boolean): Task<Unit>

    /**
     * When false, activeConnection returns the single registered connection, and connectWithRetry
     * refuses a new code while the registry holds any connection.
     */
    abstract fun allowsMultiDevice(): Boolean

    abstract fun scanner(): DeviceScanner

    /**
     * Checked in connectWithRetry before a new connection is registered; false makes that attempt
     * throw ConnectionLimitException.
     */
    abstract fun canAcceptConnection(): Boolean

    // Without multi-device support the only registered connection is the active one.
    fun activeConnection(): DeviceConnection? {
        // Returns null in multi-device mode, and also when nothing is registered, since
        // firstOrNull of an empty set is null.
        return if (allowsMultiDevice()) {
            null
        } else {
            deviceRegistry.connections.values.toHashSet().firstOrNull()
        }
    }

    /**
     * Listeners are held through weak references, so registering here does not keep them alive;
     * cleared references are skipped when notifying and dropped only by removeListener.
     */
    val pendingConnections = SynchronizedValue(mutableListOf<WeakListener<ConnectionListener>>())

    fun addListener(listener: ConnectionListener): Subscription {
        val ref = WeakListener(listener)
        pendingConnections.mutate { list ->
            if (list.firstOrNull { it.reference.get() === listener } == null) {
                list.add(ref)
            }
        }
        // Cancelling the returned subscription removes this call's wrapper from the list.
        return Subscription.create {
            pendingConnections.mutate { list ->
                list.remove(ref)
            }
        }
    }

    fun removeListener(listener: ConnectionListener) {
        pendingConnections.mutate { list ->
            list.removeAll { it.reference.get() == null || it.reference.get() === listener }
        }
    }

    /**
     * Fans each connection callback out to the registered listeners. Callbacks that only report
     * run later through launchOnPending; callbacks whose Boolean answer the connection needs, plus
     * onDisconnecting, run synchronously through forEachPending.
     */
    internal val reconnectListener: ConnectionListener = object : ConnectionListener {
        override fun onStateUpdate(companion: DeviceConnection, update: DeviceState.Change) {
            launchOnPending {
                it.onStateUpdate(companion, update)
            }
        }

        override fun onShutdownRequest(companion: DeviceConnection, request: RequestShutdown): Boolean {
            var result = true
            forEachPending {
                // Short-circuit: after the first listener returns false, later listeners are not
                // asked and the request is refused; with no listeners it is allowed.
                result = result && it.onShutdownRequest(companion, request)
            }
            return result
        }

        override fun onStatusCode(companion: DeviceConnection, code: Int) {
            launchOnPending {
                it.onStatusCode(companion, code)
            }
        }

        // Sent messages are not forwarded to listeners.
        override fun onMessageSent(companion: DeviceConnection, connectionRequest: DeviceMessage) {}

        override fun onMessage(companion: DeviceConnection, connectionRequest: DeviceMessage) {
            launchOnPending {
                it.onMessage(companion, connectionRequest)
            }
        }

        override fun onTouch(companion: DeviceConnection, uTCTimestamp: Double, latency: Double, rssi: Int, connectionRequest: TouchEvent) {
            launchOnPending {
                it.onTouch(companion, uTCTimestamp, latency, rssi, connectionRequest)
            }
        }

        override fun onReady(companion: DeviceConnection) {
            launchOnPending {
                it.onReady(companion)
            }
        }

        override fun onDisconnecting(companion: DeviceConnection) {
            // Runs synchronously, so listeners have seen the disconnect before this callback
            // returns.
            forEachPending {
                it.onDisconnecting(companion)
            }
        }

        override fun onDisconnected(companion: DeviceConnection) {
            launchOnPending {
                it.onDisconnected(companion)
            }
        }

        override fun shouldReconnect(companion: DeviceConnection, reason: Boolean): Boolean {
            var result = companion.reconnectEnabled
            forEachPending {
                // Starts from the connection's own reconnectEnabled flag; the listener is called
                // before the && so every listener is asked, and any false vetoes. Example: flag
                // true, listeners answering true and false gives false.
                result = it.shouldReconnect(companion, reason) && result
            }
            return result
        }

        override fun onScan(companion: DeviceConnection, range: ScanData, transportType: ScanEvent) {
            launchOnPending {
                it.onScan(companion, range, transportType)
            }
        }

        override fun shouldConnect(companion: DeviceConnection): Boolean {
            var result = true
            forEachPending {
                // Every listener is asked and all must agree; no listeners means true.
                result = it.shouldConnect(companion) && result
            }
            return result
        }

        override fun onReconnectSearchStarted(companion: DeviceConnection) {
            o.Logger.debug("ConnectionManager: didStartReconnectSearch")
            launchOnPending {
                it.onReconnectSearchStarted(companion)
            }
        }

        override fun onReconnectSearchStopped(companion: DeviceConnection) {
            o.Logger.debug("ConnectionManager: didStopReconnectSearch")
            launchOnPending {
                it.onReconnectSearchStopped(companion)
            }
        }

        override fun onButton(companion: DeviceConnection, connectionRequest: Button?, codeName: ButtonPress) {
            launchOnPending {
                it.onButton(companion, connectionRequest, codeName)
            }
        }

        override fun onEvent(companion: DeviceConnection, event: Event) {
            launchOnPending {
                it.onEvent(companion, event)
            }
        }

        override fun onConnected(companion: DeviceConnection) {
            launchOnPending {
                it.onConnected(companion)
            }
        }

        // Notifies a snapshot of the listeners in a background task; listener errors are reported, not rethrown.
        private inline fun launchOnPending(noinline action: (ConnectionListener) -> Unit) {
            // Runs apart from the caller, so the snapshot reflects the listener list at the time
            // the task runs, not when the callback fired.
            Task<Unit> {
                val snapshot = pendingConnections.access { it.toList() }
                for (ref in snapshot) {
                    try {
                        val listener = ref.reference.get()
                        if (listener != null) {
                            action(listener)
                        }
                    } catch (e: Throwable) {
                        // A throwing listener does not stop the others; the error goes to the
                        // listeners' onError and to the platform reporter.
                        reconnectListener.onError(null, e)
                        Platform.errorReporter.report(e)
                    }
                }
            }
        }

        // Notifies the listeners synchronously while holding the listener list.
        private inline fun forEachPending(noinline action: (ConnectionListener) -> Unit) {
            // Unlike launchOnPending, an exception from a listener here is not caught and reaches
            // the connection that invoked the callback.
            pendingConnections.mutate { list ->
                for (ref in list) {
                    val listener = ref.reference.get()
                    if (listener != null) {
                        action(listener)
                    }
                }
            }
        }

        override fun onError(companion: DeviceConnection?, e: Throwable): Boolean {
            var result = false
            forEachPending {
                // Short-circuit: once a listener returns true the error counts as handled and the
                // remaining listeners are not called; no listeners yields false.
                result = result || it.onError(companion, e)
            }
            return result
        }
    }

    open fun connect(
        connectionRequest: Any,
        connectionType: CancellationToken?,
        completion: ((ScanListener.FoundDevice) -> Unit)?,
        onPin: TimeSpan?,
        shouldReconnect: ((Boolean) -> Unit)?): Task<DeviceConnection> {
        // Only a DeviceAddress, which narrows the scan, or a ConnectionCode, which filters found
        // devices, is accepted; anything else throws before a scan starts.
        if (connectionRequest !is DeviceAddress && connectionRequest !is ConnectionCode) {
            throw InvalidArgumentException("connectionInfo must be either DeviceAddress or ConnectionCode")
        }

        val continuation = CompletableDeferred<DeviceConnection>()

        val sessions = Task<DeviceConnection>(continuation, connectionType)

        // Set once the scan task runs; it stays null if the attempt is cancelled before the scan
        // starts, and then the cancel handler has nothing to stop.
        var connection: DeviceScanner.Handle? = null

        val codeRequest = connectionRequest as? ConnectionCode

        // Fails the attempt when no matching device was found before the timeout elapsed.
        val coroutineScopeOnPin = if (onPin != null) {
            Task.delay(onPin.milliseconds).apply {
                onSuccess {
                    if (!sessions.isCompleted()) {
                        sessions.fail(DeviceTimeoutException("Could not find device in time."))
                    }
                }
            }
        } else {
            null
        }

        val connectionListener = object : ScanListener {
            override fun onDeviceFound(handle: DeviceScanner.Handle, device: ScanListener.FoundDevice) {
                // With a ConnectionCode, only the device whose code equals it is taken; with a
                // DeviceAddress the scan itself was narrowed and the first device found is used.
                if (codeRequest == null || device.code() == codeRequest) {
                    handle.stop()
                    // The attempt may already have timed out or been cancelled; then no connection
                    // is made.
                    if (sessions.isCompleted()) {
                        continuation.completeExceptionally(CancellationException("Cancelled"))
                        return
                    }
                    // Failing the timer task keeps it from reporting a timeout once a device has
                    // been found.
                    coroutineScopeOnPin?.fail(CancellationException("Cancelled"))
                    val companion = device.connection()
                    completion?.invoke(device)
                    // Attempt index 0 with limit 3 allows up to four connection attempts: the
                    // first plus three retries 500 ms apart.
                    val retryTask = connectWithRetry(companion, sessions.token, 0, 3, null)
                    // The companion is returned only after a successful connect; a failure of the
                    // retry task becomes the failure of the returned task.
                    retryTask.onComplete { result ->
                        try {
                            result.get()
                            continuation.complete(companion)
                        } catch (e: Throwable) {
                            continuation.completeExceptionally(e)
                        }
                    }
                }
            }

            override fun onScanError(handle: DeviceScanner.Handle, e: Throwable) {
                continuation.completeExceptionally(e)
            }

            override fun onAvailabilityChanged(handle: DeviceScanner.Handle, available: Boolean) {
                shouldReconnect?.invoke(available)
            }

            override fun onScanStopped(handle: DeviceScanner.Handle, reason: ScanListener.StopReason) {
                coroutineScopeOnPin?.fail(CancellationException("Cancelled"))
                // A stop requested by the user is not an error here; any other stop fails the
                // attempt with the reason's error.
                if (reason != ScanListener.StopReason.StoppedByUser) {
                    continuation.completeExceptionally(reason.error)
                }
            }

            override fun onDeviceLost(handle: DeviceScanner.Handle, device: ScanListener.FoundDevice) {}
        }

        // The scan is skipped if the attempt has already finished; a DeviceAddress request narrows
        // the scan to that address, while a ConnectionCode passes null.
        val scanTask = Task<Unit> {
            if (!sessions.isCompleted()) {
                connection = scanner().scan(connectionListener, 0L, true, connectionRequest as? DeviceAddress)
            }
        }

        scanTask.onFailure {
            continuation.completeExceptionally(it)
        }

        // Cancellation stops the scan if it has started, stops the timer, and fails the attempt
        // only if no result was set yet.
        sessions.token.onCancel {
            connection?.stop()
            coroutineScopeOnPin?.fail(CancellationException("Cancelled"))
            if (continuation.isActive) {
                continuation.completeExceptionally(CancellationException("Cancelled"))
            }
        }

        return sessions
    }

    // Connects the device, retrying every 500 ms until the attempt count reaches the limit.
    internal fun connectWithRetry(companion: DeviceConnection, connectionType: CancellationToken?, uptime: Int, uptimeSeconds: Int, e: Throwable?): Task<Unit> {
        return Task<Unit> {
            // A cause on the token means the caller cancelled; it is rethrown instead of
            // attempting a connection.
            if (connectionType != null && connectionType.cause.get() != null) {
                throw connectionType.cause.get()!!
            }
            try {
                val taskToken = token
                Task<Unit>(taskToken) {
                    val connectTask = connectionScope.withLock {
                        // A connection with this code that is already connected counts as success
                        // without connecting again; the null result skips the await below.
                        val existing = deviceRegistry.connections[companion.deviceInfo.connectionCode()]
                        if (existing != null && existing.isConnected()) {
                            return@withLock null
                        }
                        val active = activeConnection()
                        // A dead single-device connection is dropped from the registry, so it no
                        // longer counts against the one-device limit.
                        if (active != null && !active.isAlive()) {
                            active.setAutoReconnect(false)
                            deviceRegistry.register(active.deviceInfo.connectionCode(), null)
                        }
                        val registered = deviceRegistry.connections[companion.deviceInfo.connectionCode()]
                        // A live registered connection for this code is reused instead of the one
                        // passed in.
                        val target = if (registered != null && registered.isAlive()) {
                            deviceRegistry.connections[companion.deviceInfo.connectionCode()]!!
                        } else {
                            // Example: single-device mode, the registry holds code A, the request
                            // is for code B, so the limit exception is thrown. It is thrown inside
                            // the try, so it is retried like any other failure.
                            if (deviceRegistry.connections[companion.deviceInfo.connectionCode()] == null
                                && !allowsMultiDevice()
                                && deviceRegistry.connections.values.toHashSet().size > 0) {
                                throw ConnectionLimitException("Device limit reached. Currently it's only allowed to register one active device at a time. You can set allowMultiDevice to true in order to manage multiple connections.")
                            }
                            // A dead entry for the same code is detached, with auto-reconnect off
                            // and its listener removed, before the new companion takes its place.
                            deviceRegistry.connections[companion.deviceInfo.connectionCode()]?.setAutoReconnect(false)
                            (deviceRegistry.connections[companion.deviceInfo.connectionCode()] as? ListenableConnection)?.listener = null
                            if (!canAcceptConnection()) {
                                throw ConnectionLimitException("Does not allow new connections as already too many connected")
                            }
                            (companion as? ListenableConnection)?.listener = reconnectListener
                            deviceRegistry.register(companion.deviceInfo.connectionCode(), companion)
                            companion
                        }
                        // Auto-reconnect stays off while connecting and is turned back on only
                        // after the connect succeeds.
                        target.setAutoReconnect(false)
                        target.connect(taskToken).apply {
                            onSuccess {
                                target.setAutoReconnect(true)
                            }
                        }
                    }
                    // Awaited after withLock returns, so other attempts are not blocked for the
                    // whole connect.
                    connectTask?.await()
                }.await()
            } catch (error: Throwable) {
                // Cancellation wins over retrying even when the attempt failed for another reason.
                if (connectionType != null && connectionType.cause.get() != null) {
                    throw connectionType.cause.get()!!
                }
                // Example with limit 3: the call with index 3 fails and stops here. The first
                // error of the chain is thrown while the latest one is reported; a first call that
                // stops here reports nothing, since e is null.
                if (uptime >= uptimeSeconds) {
                    if (e != null) {
                        Platform.errorReporter.report(error)
                    }
                    throw e ?: error
                }
                Task.delay(500L).await()
                // The first error is passed along, so the final failure carries the original
                // cause.
                connectWithRetry(companion, connectionType, uptime + 1, uptimeSeconds, e ?: error).await()
            }
        }.bindTo(connectionType)
    }

    fun discover(connectionType: CancellationToken?, completion: (ScanListener.FoundDevice, ChangeType) -> Unit): Task<Unit> {
        val continuation = CompletableDeferred<Unit>()

        // The deferred is never completed normally, so the task only ends through a scan error, a
        // stop not requested by the user, or cancellation.
        val sessions = Task<Unit>(continuation, connectionType)

        val discovered = HashSet<ConnectionCode>()

        val discoveredListener = object : ScanListener {
            override fun onDeviceFound(handle: DeviceScanner.Handle, device: ScanListener.FoundDevice) {
                val change = if (discovered.contains(device.code())) {
                    ChangeType.UPDATE
                } else {
                    discovered.add(device.code())
                    ChangeType.ADD
                }
                completion(device, change)
            }

            override fun onScanError(handle: DeviceScanner.Handle, e: Throwable) {
                continuation.completeExceptionally(e)
            }

            override fun onDeviceLost(handle: DeviceScanner.Handle, device: ScanListener.FoundDevice) {
                completion(device, ChangeType.REMOVE)
            }

            override fun onScanStopped(handle: DeviceScanner.Handle, reason: ScanListener.StopReason) {
                if (reason != ScanListener.StopReason.StoppedByUser) {
                    continuation.completeExceptionally(reason.error)
                }
            }

            override fun onAvailabilityChanged(handle: DeviceScanner.Handle, available: Boolean) {}
        }

        // Unlike connect, the scan starts at once with no address filter, before the cancel
        // handler is installed.
        val code = scanner().scan(discoveredListener, 0L, true, null)

        sessions.token.onCancel {
            // Cancellation stops the scan and ends the task with a CancellationException.
            code.stop()
            continuation.completeExceptionally(CancellationException("Cancelled"))
        }

        return sessions
    }

}
