package o

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import com.soywiz.klock.TimeSpan
import common.TextEncoding
import java.nio.charset.Charset
import kotlinx.coroutines.CompletableDeferred

// The connectable BLE device that o/HidBleDevice.kt extends (o.BleDevice is a scan result), and the
// GATT client (GattConnection) members it calls.

typealias Completion<T> = CompletableDeferred<T>

fun TimeSpan.Companion.fromMillis(ms: Double): TimeSpan = TimeSpan(ms)

/** The charset device text is read in (ByteData's default, Windows-1252). */
val TextEncoding.Companion.CHARSET: Charset get() = Charset.forName("Windows-1252")

enum class DeviceStatus { DISCONNECTED, CONNECTED }

/** Device info that records whether HID was on for the device. */
interface HidCapableDevice {
    var hidEnabled: Boolean
}

/** Characters a device name carries when the device is in HID mode; none known until added. */
object HidMarkers {
    val markers: MutableList<Char> = ArrayList()
    fun chars(): List<Char> = markers
}

/** One connect attempt; cancellation holds its cause once it is cancelled. */
class ConnectContext(@JvmField val token: TaskContext = TaskContext()) {
    val cancellation get() = token.cause
}

/** The link a connect attempt made (a GattConnection for BLE). */
class ConnectionResult(private val connection: Any) {
    fun connection(): Any = connection
}

/** Opens the link to a catalog device. */
fun interface DeviceService {
    fun connect(device: DeviceCatalog.Device, context: ConnectContext): Task<ConnectionResult>
}

/** A BLE device of the catalog that connects through its service; deviceInfo once it is known. */
open class ConnectableBleDevice(var status: DeviceStatus, @JvmField val device: DeviceCatalog.Device, @JvmField val service: DeviceService?) {
    var deviceInfo: Any? = null

    open fun connect(ioData: ConnectContext): Task<Unit> = Task {
        onConnected(service!!.connect(device, ioData).await(), ioData).await()
        status = DeviceStatus.CONNECTED
    }

    open fun onConnected(io: ConnectionResult, ioData: ConnectContext): Task<Unit> = Task {}

    open fun displayName(): CharSequence? = device.name()
}

/** Runs block with each queued value under the lock, without waiting for it. */
fun <T> LockedValue<T>.updateAsync(block: (T) -> Unit): Task<Unit> = Task { withLock { block(it) } }

/** Runs block with the task's value once it succeeds. */
fun <T> Task<T>.whenDone(block: (T) -> Unit): Task<T> = apply {
    deferred.invokeOnCompletion { if (it == null) block(deferred.getCompleted()) }
}

/** Discovers the services (3 retries, as BleServiceDiscovery does) and gives them. */
fun GattConnection.discoverServices(): Task<List<BluetoothGattService>> = Task {
    BleServiceDiscovery.discoverServices(this@discoverServices, 3, null).await()
    bluetoothGatt?.services ?: emptyList()
}

fun GattConnection.addCharacteristicListener(characteristic: BluetoothGattCharacteristic, listener: (BluetoothGatt, BluetoothGattCharacteristic) -> Unit) {
    characteristicListeners.getOrPut(characteristic.uuid.toString()) { LinkedHashSet() }.add(listener)
}
