package o

import app.BelrivioConnection
import com.belrivio.core.shared.layout.BelrivioLayout
import com.belrivio.core.shared.platform.Platform
import com.belrivio.core.shared.util.Version
import common.DeviceVersions
import com.belrivio.core.shared.mellanor.event.BatterySOCChangedEvent
import com.belrivio.core.shared.mellanor.event.Event
import com.belrivio.core.shared.mellanor.event.ScanEvent
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import protocol.HexUtil

// The parts the HS 50 device API (o/DeviceApi.kt, EnsureConnectJob, DisconnectCoroutine,
// ReconnectTimeoutHandler, SendDecoderSettings, ScreenInfoUpdater) builds on, over the HS 50 link
// app.BelrivioConnection: a request goes out as "?", its two-digit hex id, its label and payload;
// the device answers "+" (or "!" for an error), the same id, then the body (protocol.ReceivedMessage).
// Requests with no file showing their label are named after the member that sends them, their
// values as the protocol's hex fields (protocol.HexUtil).

/** What a device API is made in; the device API only keeps it (o/LayoutManager.kt reads its configuration). */
class DeviceContext

/** The versions of DeviceVersions under the names the device API reads. */
val DeviceVersions.firmwareVersion: Version get() = firmware
val DeviceVersions.hardwareVersion: Version get() = hardware
/** The BLE module's version: it carries the UART terminator the device API changes. */
val DeviceVersions.softwareVersion: Version get() = ble

fun Version.onTransact(other: Version): Int = compareTo(other)
fun Version.onTransact(): String = baseVersion()
fun Version.asInterface(): Int = buildNumber()

/** Runs callback with the task's value once it succeeds. */
fun <T> Task<T>.onSuccess(callback: (T) -> Unit): Task<T> = apply { deferred.invokeOnCompletion { if (it == null) callback(deferred.getCompleted()) } }

/** Layouts are read from their XML by the app's layout parser (as evolve/BelrivioLayoutLoader does). */
fun Platform.read() = LayoutParser(ViewRegistry)
fun LayoutParser.asBinder(xml: String) = parse(xml) as BelrivioLayout

fun Platform.Errors.addBreadcrumb(name: String) = Logger.debug("Breadcrumb $name")
fun Platform.Errors.setProperty(key: String, value: String) {
    Platform.properties()[key] = value
}

fun <T, R> LockedValue<T>.withValue(block: (T) -> R): R = blockingWithLock(block)

/** A length of time in milliseconds. */
class TimeDuration private constructor(private val millis: Double) {
    /** The duration in whole milliseconds. */
    fun normalized() = TimeDuration(Math.floor(millis))
    operator fun minus(other: TimeDuration) = TimeDuration(millis - other.millis)
    fun toInt() = millis.toInt()
    fun toDelay() = millis.toLong()

    companion object {
        fun of(millis: Double) = TimeDuration(millis)
    }
}

enum class TimeoutAction { DEFAULT }

/** A running task as the device calls see it: its cancellation cause, and what runs when it fails. */
class TaskHandle(private val task: Task<*>) {
    val status get() = this
    fun cause(): Throwable? = task.token.cause.get()
    fun onFinish(handler: (Throwable) -> Unit) {
        task.onError(handler)
    }
}

val Task<*>.handle: TaskHandle get() = TaskHandle(this)

/** A device's link was closed (a running connect fails with it); DisconnectReason says why the device API closed it. */
class ConnectionEvent(val status: Int, val reason: DisconnectReason, message: String) : Exception(message) {
    enum class DisconnectReason { CANCELLED_CONNECT, DEVICE_FAILED_CONNECT }
}

fun BelrivioConnection.close(reason: ConnectionEvent.DisconnectReason?) {
    Logger.debug("BelrivioConnection.close() Reason: $reason")
    close()
}

class AlreadyConnectedException(message: String) : IllegalStateException(message)
class DecoderBoard
class DeviceConfiguration
class DisplayState(val body: Payload)

/** The scan settings the device holds: when the trigger scans, and the decoder profile. */
class ScanSettings(val triggerMode: TriggerMode, val profile: Profile) {
    enum class TriggerMode { ButtonAndTouch }
    enum class Mode { DISABLED }
    enum class Profile(val mode: Mode, val option: Int, val variant: Int) { Default(Mode.DISABLED, 0, 0) }
}

/** The HS 50 link as a session uses it; its protocol log is the session logger's. */
class TransportAdapter(val io: BelrivioConnection) {
    var logger: ProtocolLogger? = null
    fun isConnected() = io.isConnected()
    fun protocolLog(): String = logger?.text() ?: ""
}

/** The messages that went over the link, kept as the device API keeps its connection log. */
class ProtocolLogger(link: TransportAdapter) {
    private val lines = LockedValue(ArrayList<String>())

    init {
        link.logger = this
    }

    fun log(line: String) = lines.withValue(LogAppender(line))
    fun text() = lines.withValue(LineJoiner)
}

/**
 * One connection's session over the link: it sends requests and completes each with the answer
 * of its id. Its handshake is done once the device has sent its ConnectEvent (as o/EventProcessor
 * waits for it), within the connect timeout.
 */
class DeviceSession(val link: TransportAdapter, private val logger: ProtocolLogger, parent: TaskHandle) {
    var listener: DeviceConnectionManager? = null
    private val pending = HashMap<Int, CompletableDeferred<RawResponse>>()
    private val connectEvent = CompletableDeferred<Unit>()
    val handshake: Task<Unit>

    init {
        link.io.replies = java.util.function.Consumer { onMessage(it) }
        parent.onFinish { connectEvent.completeExceptionally(it) }
        handshake = Task(connectEvent).timeout(DeviceApi.connectTimeout.toDelay(), java.util.concurrent.TimeoutException("No ConnectEvent from the device"))
    }

    private fun onMessage(bytes: ByteArray) {
        val text = Payload(bytes).toString()
        logger.log("<- $text")
        if (Regex("^\\+[0-9a-fA-F]{1,2}Connect(Event)?[\\s\\S]*").matches(text)) connectEvent.complete(Unit)
        val id = if (text.length >= 3 && (text[0] == '+' || text[0] == '!')) text.substring(1, 3).toIntOrNull(16) else null
        val waiting = synchronized(pending) { pending.remove(id) } ?: return
        if (text[0] == '!') waiting.completeExceptionally(java.io.IOException("HS 50 answered $text"))
        else waiting.complete(RawResponse(Payload(bytes.copyOfRange(3, bytes.size))))
    }

    fun <T> send(request: ParsedRequest<T>): Task<T> = Task {
        val answer = CompletableDeferred<RawResponse>()
        synchronized(pending) { pending[link.io.sendCommand(request.label, request.payload.toString())] = answer }
        logger.log("-> ${request.label}${request.payload}")
        try {
            request.parser.parse(withTimeout(request.timeout?.inWholeMilliseconds ?: DeviceApi.connectTimeout.toDelay()) { answer.await() })
        } finally {
            synchronized(pending) { pending.values.remove(answer) }
        }
    }

    /** Asks the device to end its messages with terminator, then the link uses it; false when the device refused. */
    fun updateTerminator(terminator: Int): Task<Boolean> = Task {
        if (!link.isConnected()) return@Task false
        try {
            send(ParsedRequest("ChangeTerminator", Payload(terminator.toByte()).toString(), ResponseParser { }, null)).await()
            link.io.terminator = terminator.toByte()
            true
        } catch (e: java.io.IOException) {
            false
        }
    }
}

/** The HS 50 connection of one device API: its session, and the device's state read and set over it. */
class DeviceConnectionManager(private val api: DeviceApi) {
    /** What a session tells its manager (o/ConnectionCallbacks.kt). */
    interface SessionListener {
        fun onEvent(event: Event)
        fun onReady()
        fun onDisconnected(reason: ConnectionEvent.DisconnectReason)
        fun onError(error: Throwable)
    }

    /** Told when the device is lost and when its connection fails. */
    interface Listener {
        fun onDisconnected(manager: DeviceConnectionManager, reason: ConnectionEvent.DisconnectReason)
        fun onError(manager: DeviceConnectionManager, error: Throwable)
    }

    /** Why the connection last ended, who waits for it (and what it runs), and how it failed. */
    inner class ConnectionState {
        inner class Waiter(var callback: (() -> Unit)?)
        var reason: ConnectionEvent.DisconnectReason? = null
        var listener: Waiter? = null
        var extra: Any? = null
        var failure: Throwable? = null

        /** The running connect, or a done task when there is none. */
        fun awaitConnection(): Task<Unit> = api.connectTask ?: Task<Unit>().apply { complete(Unit) }
    }

    var listener: Listener? = null
    val connectionState = ConnectionState()
    /** The reconnect running after a lost link; a ready session cancels it. */
    var pendingBinder: Job? = null
    val connectJob: Task<Unit>? get() = api.connectTask
    /** The device's screens: each is sent again after a reconnect. */
    val viewModels: ScreenController get() = api.screens
    var session: DeviceSession? = null
    var scanSettings = ScanSettings(DeviceApi.defaultTriggerMode, DeviceApi.defaultProfile)
    var deviceProperties: Payload? = null

    /** Shows a screen of the device (SetScreenActiveAndRefresh with its index). */
    val display = object : ScreenView {
        override fun showScreen(index: Int, force: Boolean, token: TaskContext?) = command("SetScreenActiveAndRefresh", HexUtil.toHex(index, 1))
    }

    fun requireSession(): DeviceSession = session ?: throw NotConnectedException("${api.device.name()} is not connected")

    fun requestDeviceInfo(@Suppress("UNUSED_PARAMETER") handle: TaskHandle?): Task<DeviceVersions> = request(GetVersionsRequest())
    fun fetchDeviceInfo() = requestDeviceInfo(null)

    fun setTimeouts(first: Int, second: Int, action: TimeoutAction) =
        command("SetTimeouts", HexUtil.toHex(first, 8) + HexUtil.toHex(second, 8) + HexUtil.toHex(action.ordinal, 2))

    fun prepare(clear: Boolean, @Suppress("UNUSED_PARAMETER") handle: TaskHandle) = command("Prepare", if (clear) "1" else "0")

    fun readDisplayState(@Suppress("UNUSED_PARAMETER") handle: TaskHandle) = request(ParsedRequest("GetDisplayState", "", ResponseParser { DisplayState(it.payload) }, null))
    fun readBatteryLevel(@Suppress("UNUSED_PARAMETER") handle: TaskHandle) = request(ParsedRequest("GetBatteryLevel", "", ResponseParser { common.parseNumber(it.payload.toString()) }, null))
    fun readProperties(@Suppress("UNUSED_PARAMETER") handle: TaskHandle) = request(ParsedRequest("GetProperties", "", ResponseParser { it.payload }, null))

    /** The operation counters: the tree's GetOperationData request (o.ToolbarLogo). */
    fun readOperationsData(@Suppress("UNUSED_PARAMETER") handle: TaskHandle) = request(GetOperationDataRequest())

    fun applyScanSettings(triggerMode: ScanSettings.TriggerMode, profile: ScanSettings.Profile): Task<Unit> = Task {
        command("ChangeScanSettings", listOf(triggerMode.ordinal, profile.mode.ordinal, profile.option, profile.variant).joinToString("") { HexUtil.toHex(it, 2) }).await()
        scanSettings = ScanSettings(triggerMode, profile)
    }

    fun disconnect(reason: ConnectionEvent.DisconnectReason?): Task<Unit> = Task {
        session?.let {
            it.listener = null
            it.link.io.close(reason)
        }
        session = null
    }

    /** Scans are kept in the API's scan events; a battery event gives its level. */
    fun handleEvent(event: Event) {
        if (event is ScanEvent) api.scanEvents.withValue { it.add(event) }
        if (event is BatterySOCChangedEvent) api.batteryLevel = event.level
    }

    /** A ready session leaves no disconnect reason or failure behind. */
    fun clearPending() {
        connectionState.reason = null
        connectionState.failure = null
    }

    /** Drops the session (closing its link when forced); the API is no longer connected. */
    fun resetConnection(force: Boolean) {
        session?.let {
            it.listener = null
            if (force) it.link.io.close()
        }
        session = null
        api.connected = false
    }

    /** While the API prefers reconnecting, connects again until it succeeds or its reconnect timeout ends. */
    fun scheduleReconnect() {
        if (!api.prefersReconnect()) return
        pendingBinder = GlobalScope.launch {
            withTimeoutOrNull(api.reconnectTimeout.toDelay()) {
                while (runCatching { api.connect().await() }.isFailure) delay(DeviceApi.connectTimeout.toDelay())
            }
        }
    }

    private fun <T> request(request: ParsedRequest<T>): Task<T> = Task { requireSession().send(request).await() }
    private fun command(label: String, payload: String): Task<Unit> = request(ParsedRequest(label, payload, ResponseParser { }, null))

    class UnsupportedDeviceException(message: String) : Exception(message)

    companion object {
        val TAG: String = DeviceConnectionManager::class.simpleName!!
        fun isReconnecting(manager: DeviceConnectionManager) = manager.pendingBinder?.isActive == true

        /** The firmware the SDK's device commands need (mellanor's defaultRequiredVersion). */
        fun minTimeoutFirmware() = Version("0.6")
    }
}

/** The screens of the controller, the current one first. */
fun ScreenController.screens(): List<Screen> = listOfNotNull(currentScreen()) + activeScreens()
fun ScreenController.current() = currentScreen()
fun ScreenController.all() = screens()
/** Set when every screen, not only the current one, is sent again. */
val ScreenController.pending get() = refreshAll
fun Screen.notifyDisconnected() = invalidate()
fun ScreenController.attach(display: ScreenView) = setView(display)
fun ScreenController.updateScreenInfo(info: Map<String, Any>, force: Boolean) = setScreenInfo(info.mapValues { it.value.toString() }, force)

fun ScreenController.setLayout(layout: BelrivioLayout, info: Map<String, Any>, force: Boolean): Task<Unit> = Task {
    setLayout(layout, info.mapValues { it.value.toString() }, force).await()
}

/** Sends the screens invalidated since they were last sent (after a reconnect) again. */
fun ScreenController.restore(handle: TaskHandle): Task<Unit> = Task {
    for (screen in screens().filter { it.invalid }) {
        screen.invalid = false
        screen.updateFields(params, token).await()
    }
}
