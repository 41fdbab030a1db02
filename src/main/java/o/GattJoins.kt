package o

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.taltelor.evolve.Evolve
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch

// The pieces of the HS 50 SDK's BLE GATT client (o.DeviceBluetoothService, which its coroutines
// name GattConnection) that the tree lacks, under the names their callers use.

typealias GattConnection = DeviceBluetoothService
typealias CancellationToken = TaskContext
typealias CharacteristicId = KnownCharacteristic
typealias DeviceId = DeviceAddress

/** Told of the GATT client's state changes, notifications and errors. */
interface BluetoothServiceListener {
    fun onConnected()
    fun onConnectionStateChanged(gatt: BluetoothGatt, status: Int, newState: Int)
    fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic)
    fun onDisconnected(reason: DisconnectException.Reason)
    fun onError(error: Throwable)
}

/** The HS 50 characteristics (app.BelrivioConnection's UUIDs); fromUuid gives null for others. */
enum class KnownCharacteristic(val uuid: String) {
    SCREEN("569a4001-b87f-490c-92cb-11ba5ea5167c"),
    WRITING("569a4002-b87f-490c-92cb-11ba5ea5167c"),
    READING("569a4003-b87f-490c-92cb-11ba5ea5167c");

    companion object {
        fun fromUuid(uuid: String): KnownCharacteristic? = entries.firstOrNull { it.uuid.equals(uuid, ignoreCase = true) }
    }
}

open class GattException(val status: Int, val characteristic: KnownCharacteristic?, message: String) : Exception(message) {
    constructor(message: String) : this(-1, null, message)
}

class CharacteristicNotWritableException(val characteristic: KnownCharacteristic?, message: String) : Exception(message)
class BluetoothServiceException(message: String) : Exception(message)
class CancelledException(message: String) : java.util.concurrent.CancellationException(message)

class DisconnectException(val status: Int, val reason: Reason, message: String) : Exception(message) {
    enum class Reason { USER_INITIATED, DEVICE_INITIATED, DEVICE_TIMEOUT }
}

/** Log lines kept for display; observers are told after lines are added. */
class ObservableLog<T> : java.util.Observable() {
    val lines = ArrayList<T>()
    fun notifyChanged() { setChanged(); notifyObservers() }
    override fun notifyObservers() { setChanged(); super.notifyObservers() }
}

/** The SDK's Bluetooth context over the app's context: the bond manager and the stored settings. */
object BluetoothContext {
    class Storage(val preferences: SharedPreferences)
    class Settings(val storage: Storage)

    fun bondManager() = Bonds
    fun settings() = Settings(Storage(PreferenceManager.getDefaultSharedPreferences(Evolve.getAppContext())))

    /** The adapter's bonds; pairing and unpairing go through the SDK's BondManager (o/BondManager.kt). */
    object Bonds {
        class State(val bonded: Boolean)

        private val adapter get() = (Evolve.getAppContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        private val manager by lazy { BondManager(Evolve.getAppContext()) }
        val bondStates: Map<BluetoothDevice, State> get() = adapter.bondedDevices.associateWith { State(it.bondState == BluetoothDevice.BOND_BONDED) }

        fun createBond(id: DeviceId): Promise<Unit> = Promise { manager.pairFor(id) }
        fun removeBond(id: DeviceId): Promise<Unit> = Promise { manager.unpairFor(id) }
    }
}

fun Duration.Companion.milliseconds(value: Double): Duration = value.toDuration(DurationUnit.MILLISECONDS)
fun Duration.toLongMilliseconds(): Long = inWholeMilliseconds

object Durations {
    fun divide(total: Duration, step: Duration): Double = total / step
}

fun Promise.Companion.delay(ms: Long): Task<Unit> = Task.delay(ms)
fun <T> Task<T>.cancellableBy(token: CancellationToken): Task<T> = bindTo(token)

/** A Promise that completes as source does. */
fun <T> Promise(source: Deferred<T>): Promise<T> = Promise { source.await() }

/** Fails this task with error unless it completes within span. */
fun Task<*>.cancelAfter(span: Duration, error: Throwable) {
    TaskScopes.background.launch { kotlinx.coroutines.delay(span); fail(error) }
}

/** This task, failed as soon as other fails. */
fun <T> Task<T>.or(other: Task<*>): Task<T> = apply { other.onFailure(FailureCallback { fail(it) }) }

// GattConnection's operations, on DeviceBluetoothService's state.
val DeviceBluetoothService.Companion.operationTimeout: Duration get() = 10.toDuration(DurationUnit.SECONDS)
val DeviceBluetoothService.Companion.retryInterval: Duration get() = 500.toDuration(DurationUnit.MILLISECONDS)
val DeviceBluetoothService.writeTimeout: Duration get() = DeviceBluetoothService.operationTimeout
val DeviceBluetoothService.connectedDevice: BluetoothDevice? get() = bluetoothGatt?.device

fun DeviceBluetoothService.Companion.getGatt(track: DeviceBluetoothService) = track.bluetoothGatt
fun DeviceBluetoothService.Companion.getDiscovery(track: DeviceBluetoothService) = track.servicesDiscoveredPromise
fun DeviceBluetoothService.Companion.setDiscovery(track: DeviceBluetoothService, discovery: CompletableDeferred<Unit>) { track.servicesDiscoveredPromise = discovery }
fun DeviceBluetoothService.Companion.finishDiscovery(track: DeviceBluetoothService) = track.log("Services returned")
fun DeviceBluetoothService.Companion.debugLog(track: DeviceBluetoothService, message: String) = track.log(message)
fun DeviceBluetoothService.Companion.getPendingWrites(track: DeviceBluetoothService) = track.writePromises

suspend fun <T> DeviceBluetoothService.runExclusive(block: suspend () -> T): T = withGattLock(block)
suspend fun <T> DeviceBluetoothService.createPending(promises: HashMap<String, CompletableDeferred<T>>, uuid: String) = newPromise(promises, uuid)
