package app

import com.belrivio.core.shared.util.Version
import common.DeviceVersions
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.time.Duration

// The coroutine and device pieces app/DeviceSetScreenActive.kt and app/DeviceSetScreenActiveRefresh.kt build on,
// and the base of app/ProtocolRequestException.java.

open class RequestException(message: String?, cause: Throwable?) : Exception(message, cause)

typealias CoroutineContinuation<T> = kotlin.coroutines.Continuation<T>
typealias BinaryFunction<P1, P2, R> = (P1, P2) -> R

/** What a request's work follows: the o.Task it runs in takes it as its token. */
typealias RequestContext = o.TaskContext

object SuspendMarker {
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}

/**
 * A suspend lambda compiled by hand: invokeSuspend gets the value it is resumed with (a failure as
 * o.Outcome.Failure) and returns its result or COROUTINE_SUSPENDED; a result goes on to completion.
 */
abstract class SuspendBlock(val arity: Int, val completion: CoroutineContinuation<Any?>?) : CoroutineContinuation<Any?> {
    abstract fun invokeSuspend(result: Any?): Any?
    abstract fun create(value: Any?, completion: CoroutineContinuation<*>): CoroutineContinuation<Unit>

    override val context get() = completion!!.context

    override fun resumeWith(result: Result<Any?>) {
        val value = try {
            invokeSuspend(result.exceptionOrNull()?.let { o.Outcome.Failure(it) } ?: result.getOrNull())
        } catch (e: Throwable) {
            return completion!!.resumeWith(Result.failure(e))
        }
        if (value !== SuspendMarker.COROUTINE_SUSPENDED) completion!!.resumeWith(Result.success(value))
    }
}

/** Awaits the task for a hand-compiled suspend block: its value, or COROUTINE_SUSPENDED until completion is resumed. */
@Suppress("UNCHECKED_CAST")
fun <T> o.Task<T>.await(completion: CoroutineContinuation<*>): Any? =
    suspend { await() }.startCoroutineUninterceptedOrReturn(completion as CoroutineContinuation<T>)

/** A packet for the device: its command name, its payload and the request it belongs to; timeout null is the link's default. */
open class PeripheralPacket(val name: String, val payload: PacketPayload, val context: RequestContext?) {
    var timeout: Duration? = null
}
typealias CommandPacket = PeripheralPacket
typealias OutgoingPacket = PeripheralPacket

class PacketPayload(val bytes: ByteArray)

object ByteEncoding {
    /** value as size bytes, lowest byte first. */
    fun encode(value: Int, size: Int): ByteArray = o.ByteConversions.toBytes(value, size)
}

class DeviceException(message: String) : Exception(message)

/** The device's link: sends a packet (enable is passed on with it) and completes with the device's answer. */
interface PeripheralInterface {
    val versionReader: VersionReader
    fun send(packet: OutgoingPacket, enable: Boolean): o.Task<Any?>

    companion object {
        fun send(peripheral: PeripheralInterface, packet: OutgoingPacket): o.Task<Any?> = peripheral.send(packet, true)
    }
}

/** The task body that sends packet through peripheral. */
class PeripheralInterfaceSend(
    private val peripheral: PeripheralInterface,
    private val packet: PeripheralPacket,
    private val enable: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: CoroutineContinuation<Any?>?
) : suspend (o.Task<Any?>) -> Any? {
    override suspend fun invoke(task: o.Task<Any?>): Any? = peripheral.send(packet, enable).await()
}

/** A device, reached through its peripheral interface. */
class Device(private val peripheral: PeripheralInterface) {
    fun peripheralInterface(): PeripheralInterface = peripheral

    /** The device's versions as last read (app/DeviceParseBleVersion.kt), reused while fresh. */
    var firmwareInfo: DeviceVersions? = null

    /** Fails with ApiNotSupportedException(name) when the device's firmware is older than minimum (as mellanor's requireApiVersion). */
    fun requireVersion(name: String, minimum: Version, completion: CoroutineContinuation<*>): Any? = o.Task<Unit> {
        if (readFirmwareInfo(this@Device).await().firmware < minimum) throw mellanor.MellaNorAPI.ApiNotSupportedException(name)
    }.await(completion)

    object Defaults {
        /** How long a command may take: null, the link's default. */
        fun commandTimeout(): Duration? = null
        /** How long read versions are reused, in milliseconds. */
        fun cacheTimeout(): Double = 60_000.0
    }

    companion object {
        fun tag(): String = Device::class.simpleName!!

        /** The device's versions: GetVersions' answer with the BLE module's version (app/DeviceParseBleVersion.kt). */
        fun readFirmwareInfo(device: Device): o.Task<DeviceVersions> = o.Task {
            suspendCoroutineUninterceptedOrReturn<Any?> { DeviceParseBleVersion(device, null).invoke(this, it) } as DeviceVersions
        }
    }
}

/** When the versions were read, in milliseconds since 1970; the BLE module's app and firmware versions. */
val DeviceVersions.timestamp: Double get() = ratio
var DeviceVersions.bleAppVersion: Version
    get() = ble
    set(value) { ble = value }
var DeviceVersions.bleFirmwareVersion: Version
    get() = bleFirmware
    set(value) { bleFirmware = value }

fun NumericVersion(number: Int) = Version(number.toString())

object Timestamp {
    fun now(): Double = common.RatioProvider.current()
}

/** A packet carrying one of the device's parsed requests; the link answers it with a PeripheralResponse. */
open class PeripheralRequest(val request: o.ParsedRequest<*>, context: RequestContext?) :
    PeripheralPacket(request.label, PacketPayload(request.payload.bytes), context)

/** The device's answer to a PeripheralRequest, parsed once by the request's parser. */
class PeripheralResponse(val request: PeripheralRequest, val raw: o.RawResponse) {
    val parser get() = request.request.parser
    var parsed: Any? = null
}

fun o.ResponseParser<*>.parse(response: PeripheralResponse): Any? = parse(response.raw)

/** GetVersions (o.GetVersionsRequest): the device's versions. */
class BleInfoRequest(context: RequestContext?) : PeripheralRequest(o.GetVersionsRequest(), context)

/** GetOperationData (o.ToolbarLogo): the operation counters, read by core.OperationData's parser. */
class OperationDataRequest(context: RequestContext?) : PeripheralRequest(o.GetOperationDataRequest(), context)

/** Reads the BLE module's version text ("app-...-firmware"), null when it has none. */
fun interface VersionReader {
    fun readVersion(): o.Task<String?>
}

/** Sets the device's active screen (app/DeviceSetScreenActive.kt). */
class DeviceSetScreen(val device: Device)
