package o

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Job

// The HS 50 service discovery over the GATT client (o.DeviceBluetoothService, which these
// coroutines name BleGattTrack); their optional cancellation token is a TaskContext.

typealias BleGattTrack = GattConnection
typealias CollapseIconState = TaskContext
typealias ServiceRunnable<T> = Task<T>

class BleException(message: String) : Exception(message)

/** The characteristics found on track; discoverDisconnectJob is set while a discovery runs. */
class BleServiceDiscovery(
    val track: BleGattTrack,
    val readingCharacteristic: BluetoothGattCharacteristic,
    val modemOutCharacteristic: BluetoothGattCharacteristic,
    val notifyCharacteristic: BluetoothGattCharacteristic?
) {
    var discoverDisconnectJob: Job? = null

    companion object {
        val tag = BleServiceDiscovery::class.simpleName!!

        /** Discovers the services of track, retrying up to retryLimit times unless token fails. */
        fun discoverServices(track: BleGattTrack, retryLimit: Int, token: CollapseIconState?): Task<Unit?> =
            Task(token) { ServiceRetryLoop(token, track, retryLimit).run() }
    }
}

suspend fun Job.awaitReady() = join()

fun Duration(milliseconds: Double): Duration = milliseconds.toDuration(DurationUnit.MILLISECONDS)

fun Task.Companion.delay(span: Duration): Task<Unit> = delay(span.inWholeMilliseconds)

fun <T> Task<T>.withCancellation(token: TaskContext?): Task<T> = bindTo(token)

val DeviceBluetoothService.connection: BluetoothGatt? get() = bluetoothGatt

fun DeviceBluetoothService.isNotifiable(characteristic: BluetoothGattCharacteristic) = DeviceBluetoothService.isNotifiable(characteristic)

/** Closes the GATT without disconnecting first. */
fun DeviceBluetoothService.clearConnection() {
    bluetoothGatt?.close()
    bluetoothGatt = null
}

/** Reads characteristic; the value arrives through onCharacteristicRead. */
class GattReadCharacteristicTask(private val track: GattConnection, private val characteristic: BluetoothGattCharacteristic, token: TaskContext?) {
    suspend fun run(): ByteArray = track.withGattLock {
        val promise = track.newPromise(track.readPromises, characteristic.uuid.toString())
        track.bluetoothGatt?.readCharacteristic(characteristic)
        promise.await()
    }
}

/** Ends the GATT connection, giving initiator as the reason. */
class GattConnectionTask(private val track: GattConnection, private val initiator: DisconnectException.Reason, token: TaskContext?) {
    suspend fun run() = track.disconnect(initiator).await()
}

/** Disconnects track and connects it again. */
class ConnectionResetTask(private val track: GattConnection, token: TaskContext?) {
    suspend fun run() {
        track.disconnect().await()
        track.connect()
    }
}
