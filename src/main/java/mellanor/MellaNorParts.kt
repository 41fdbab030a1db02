package mellanor

import com.belrivio.core.shared.mellanor.event.Event
import com.belrivio.core.shared.mellanor.event.ScanEvent
import com.belrivio.core.shared.util.Version
import protocol.BaseMellaNor
import protocol.Command
import protocol.EmptyResponse
import protocol.HexUtil.toHex
import protocol.Payload
import protocol.ResponseParser

// The pieces mellanor/MellaNorAPI.kt builds on, over the protocol package's commands and request layer.

typealias Task<T> = o.Task<T>
/** A command's argument text. */
typealias CommandArgument = Payload
/** A command given as its text. */
typealias TextCommand = Command<*>
/** Which scan event the device sends, by its creator's code (ScanEvent's by default). */
typealias ScanEventConfig = common.CodedEventCreator

fun ScanEvent.Factory.defaultConfig(): ScanEventConfig = this

val Event.consumed: Boolean get() = handled

/** Finds and connects the devices a MellaNorAPI is made for. */
interface DeviceManager

/** Follows a request's task. */
interface TaskObserver

/** Told of the results of a started operation. */
interface OperationCallback

/** A command the device offers. */
interface CommandInfo

/** Why a connection ended; code -1 when there is none. */
class ConnectionException(@JvmField val code: Int, @JvmField val reason: Reason, message: String) : Exception(message) {
    enum class Reason { UNKNOWN }
}

open class ApiException(message: String, cause: Throwable? = null) : Exception(message, cause)

interface MellaNorListener {
    fun onConnected()
    fun onDisconnected(reason: ConnectionException.Reason)
    fun onError(error: Throwable)
    fun onEvent(event: Event)
}

/** Hands the messages of the device on to the API. */
fun interface MessageHandler {
    fun onEvent(event: Event)
}

class MellaNorMessageHandler(private val api: MellaNorAPI) : MessageHandler {
    override fun onEvent(event: Event) = api.onEvent(event)
}

/** A device's link: requests go out through its protocol handler, each waits for its answer. */
class DeviceConnection(private val handler: BaseMellaNor) {
    val transport: protocol.DeviceConnection get() = handler.connection

    fun <T> send(command: Command<T>): Task<T> = Task { handler.send(command, true).await().deferred.await() }

    interface Listener {
        fun onConnected() {}
        fun onDisconnected(reason: ConnectionException.Reason) {}
        fun onError(error: Throwable) {}
        fun onEvent(event: Event) {}
    }
}

fun Version.versionString(): String = value

/** The device's answer to GetDeviceInfo: its firmware version. */
class DeviceInfo(text: String) {
    val firmwareVersion = Version(text)
}

class DeviceStatus(@JvmField val text: String)

/** A request named after the command, its arguments as the payload; observer follows it. */
open class MellaNorRequest<T>(name: String, argument: String, parser: ResponseParser<T>, @JvmField val observer: TaskObserver?) :
    Command<T>(name, Payload(argument), parser, null)

class CommandRequest(name: String, argument: CommandArgument, observer: TaskObserver?) :
    MellaNorRequest<EmptyResponse>(name, argument.text, EmptyResponse.Parser, observer)

class RawCommandRequest(text: String) : MellaNorRequest<EmptyResponse>(text, "", EmptyResponse.Parser, null)

class DeviceInfoRequest : MellaNorRequest<DeviceInfo>("GetDeviceInfo", "", ResponseParser { DeviceInfo(it.text) }, null)

class DeviceStatusRequest : MellaNorRequest<DeviceStatus>("GetDeviceStatus", "", ResponseParser { DeviceStatus(it.text) }, null)

class ChangeTriggerModeRequest(mode: TriggerMode, behavior: TriggerBehavior, observer: TaskObserver?) :
    MellaNorRequest<EmptyResponse>("ChangeTriggerMode", toHex(mode.ordinal, 2) + toHex(behavior.ordinal, 2), EmptyResponse.Parser, observer) {
    enum class TriggerMode { ButtonAndTouch }
    enum class TriggerBehavior { Default }
}

class ScannerRequest(enabled: Boolean, observer: TaskObserver?) :
    MellaNorRequest<EmptyResponse>("EnableScanner", if (enabled) "1" else "0", EmptyResponse.Parser, observer)

class TriggerScanRequest(timeoutMillis: Int, enabled: Boolean, observer: TaskObserver?) :
    MellaNorRequest<EmptyResponse>("TriggerScan", toHex(timeoutMillis, 4) + (if (enabled) "1" else "0"), EmptyResponse.Parser, observer)

class SignalRequest(count: Int, volume: Int, pitch: Int, duration: Int, observer: TaskObserver?) :
    MellaNorRequest<EmptyResponse>("Signal", toHex(count, 2) + toHex(volume, 2) + toHex(pitch, 2) + toHex(duration, 4), EmptyResponse.Parser, observer)

class OperationRequest(mode: Int, first: Int, second: Int, observer: TaskObserver?) :
    MellaNorRequest<EmptyResponse>("StartOperation", toHex(mode, 2) + toHex(first, 4) + toHex(second, 4), EmptyResponse.Parser, observer)

class LedColorRequest(red: Int, green: Int, blue: Int, brightness: Int, observer: TaskObserver?) :
    MellaNorRequest<EmptyResponse>("SetLedColor", toHex(red, 2) + toHex(green, 2) + toHex(blue, 2) + toHex(brightness, 2), EmptyResponse.Parser, observer)
