package core

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import kotlinx.coroutines.CompletableDeferred
import o.BleServiceDiscovery
import o.DeviceBluetoothService
import o.DisconnectException
import o.GattReadCharacteristicTask
import java.util.UUID
import kotlin.time.Duration

// The pieces core/BleConnection.kt builds on: its GATT (BleGatt, over the SDK's GATT client
// o.DeviceBluetoothService), the DeviceConnection it offers and the packets it sends.

typealias Task<T> = o.Task<T>
typealias CancellationToken = o.TaskContext
typealias LogBuffer<T> = o.ObservableLog<T>
typealias TaskCancelledException = o.TaskCancelledException

val <T> LogBuffer<T>.entries: MutableList<T> get() = lines
fun LogBuffer<*>.join(separator: String): String = synchronized(lines) { lines.joinToString(separator) }

/** Keeps the newest 1000 lines and tells the observers. */
fun LogBuffer<*>.trim() {
    synchronized(lines) { while (lines.size > 1000) lines.removeAt(0) }
    notifyChanged()
}

fun <T> Task<T>.result(): T = get()
fun ByteArray?.isNullOrEmpty(): Boolean = this == null || isEmpty()
fun <T> Task<T>.timeout(span: Duration, error: Throwable): Task<T> = timeout(span.inWholeMilliseconds, error)

class DataPacket(@JvmField val bytes: ByteArray)

/** One queued send: the bytes, how far they went out, and its completion. */
class SendRequest(@JvmField val data: ByteArray, @JvmField val ack: Boolean, @JvmField val cancellation: CancellationToken?) {
    var offset = 0
    val completion = CompletableDeferred<Unit>()
}

class BleUuid private constructor(private val uuid: UUID) {
    override fun toString(): String = uuid.toString()
    companion object {
        fun fromString(text: String): BleUuid = BleUuid(UUID.fromString(text))
    }
}

/** The UUIDs of the device's service and its characteristics; log and terminator are optional. */
class ServiceUuids(
    val service: BleUuid, val reading: BleUuid, val writing: BleUuid, val modemIn: BleUuid, val modemOut: BleUuid,
    val info: BleUuid, val log: BleUuid?, val terminator: BleUuid?,
)

class CharacteristicPropertyException(val uuid: BleUuid, message: String) : Exception(message)
class CharacteristicNotFoundException(val uuid: BleUuid, message: String) : Exception(message)
class ServiceNotFoundException(val uuid: BleUuid) : Exception("Service not found by UUID $uuid.")
class OperationNotAllowedException(message: String) : Exception(message)

class DisconnectedException(val code: Int, val reason: Reason, message: String) : Exception(message) {
    /** UNKNOWN, then the GATT client's reasons (o.DisconnectException.Reason) by name. */
    enum class Reason { UNKNOWN, USER_INITIATED, DEVICE_INITIATED, DEVICE_TIMEOUT }
}

interface ConnectionCallback {
    fun onDataReceived(data: DataPacket)
    fun onError(error: Throwable)
    fun onReady()
    fun onDisconnected(reason: DisconnectedException.Reason)
}

interface GattListener {
    fun onGattStateChanged(gatt: BluetoothGatt, status: Int, state: Int)
    fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic)
    fun onReady()
    fun onDisconnected(reason: DisconnectedException.Reason)
    fun onError(error: Throwable)
}

/** A device link: packets out, data through its callback. */
interface DeviceConnection {
    fun maxSegmentCount(): Int
    fun setCallback(callback: ConnectionCallback?)
    fun getCallback(): ConnectionCallback?
    fun canChangeTerminator(): Boolean
    fun isConnected(): Boolean
    fun maxPayloadSize(): Int
    fun connectionHandle(): Any
    fun collectLogs(): String
    fun readInfo(): Task<String>
    fun writeReadingMode(currentMode: Byte): Task<Unit>
    fun send(data: DataPacket, ack: Boolean, retry: CancellationToken?): Task<Unit>
    fun disconnect(reason: DisconnectedException.Reason?): Task<Unit>
    fun initialize(): Task<Unit>
}

/** A GATT client's operations and state; it becomes the client's listener and tells its own. */
class BleGatt(private val service: DeviceBluetoothService) : o.BluetoothServiceListener {
    var listener: GattListener? = null

    init {
        service.stateListener = this
    }

    val connectionState: Int get() = service.connectionState
    val gatt: BluetoothGatt? get() = service.bluetoothGatt
    val mtu: Int get() = service.mtu
    val gattLog: LogBuffer<String> get() = service.logHistory
    val disconnectReason: DisconnectedException.Reason? get() = service.disconnectReason?.let { DisconnectedException.Reason.valueOf(it.name) }

    fun supportsWrite(c: BluetoothGattCharacteristic) = DeviceBluetoothService.isWritable(c)
    fun supportsReadAndNotify(c: BluetoothGattCharacteristic) = DeviceBluetoothService.isReadable(c) && DeviceBluetoothService.isNotifiable(c)
    fun writeCharacteristic(c: BluetoothGattCharacteristic, value: ByteArray): Task<Unit> = service.writeCharacteristic(c, value)
    fun readCharacteristic(c: BluetoothGattCharacteristic): Task<ByteArray> = Task { GattReadCharacteristicTask(service, c, null).run() }
    fun setNotifications(c: BluetoothGattCharacteristic, enabled: Boolean): Task<Unit> = service.setNotification(c, enabled)
    fun requestHighPriority() {
        service.bluetoothGatt?.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH)
    }
    fun lastError(): Throwable? = service.connectionError()
    fun disconnect(): Task<Unit> = service.disconnect()

    suspend fun fetchServices(retries: Int, cancellation: CancellationToken?): List<BluetoothGattService> {
        BleServiceDiscovery.discoverServices(service, retries, cancellation).await()
        return service.bluetoothGatt?.services ?: emptyList()
    }

    /** The characteristic's value as text, read up to retries times; empty without one. */
    suspend fun readText(c: BluetoothGattCharacteristic?, retries: Int): String {
        if (c == null) return ""
        var error: Throwable? = null
        repeat(retries) {
            try {
                return String(readCharacteristic(c).await())
            } catch (e: Throwable) {
                error = e
            }
        }
        throw error!!
    }

    override fun onConnected() { listener?.onReady() }
    override fun onConnectionStateChanged(gatt: BluetoothGatt, status: Int, newState: Int) { listener?.onGattStateChanged(gatt, status, newState) }
    override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) { listener?.onCharacteristicChanged(gatt, characteristic) }
    override fun onDisconnected(reason: DisconnectException.Reason) { listener?.onDisconnected(DisconnectedException.Reason.valueOf(reason.name)) }
    override fun onError(error: Throwable) { listener?.onError(error) }
}
