/*
 * Wraps one Android BLE device, and the class is its own BluetoothGattCallback, so coroutine-side
 * requests and the system's callbacks meet through deferreds kept in its fields. A request takes
 * the GATT lock, registers a CompletableDeferred keyed by characteristic UUID, issues the GATT
 * call and waits; the matching callback completes or fails that deferred. Connection events flow
 * the other way. onConnectionStateChange starts service discovery on connect. On disconnect it
 * either finishes a pending disconnect() or runs the teardown itself, which rejects every open
 * deferred, notifies the listener, closes the GATT handle and asks the bond manager to remove the
 * bond. A null bluetoothGatt is the shared marker that the connection is gone, and work run
 * through withGattLock checks it first.
 */
package o

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Build
import android.os.DeadObjectException

import com.microsoft.appcenter.analytics.Analytics
import com.belrivio.core.shared.platform.Platform

import java.lang.reflect.Method
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.TimeZone

import kotlin.time.Duration
import kotlin.time.ExperimentalTime

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * With connect set to true, construction already starts a GATT connection; the listener receives
 * connection, characteristic and error events raised from the callbacks below.
 */
@OptIn(ExperimentalTime::class)
class DeviceBluetoothService(
    private val context: Context,
    address: String,
    var stateListener: BluetoothServiceListener? = null,
    force: Boolean = false,
    connect: Boolean = true
) : BluetoothGattCallback() {
    companion object {
        private const val TAG: String = "DeviceBluetoothService"
        /**
         * 23 bytes is the BLE default ATT MTU, used until onMtuChanged reports a negotiated size.
         */
        private const val defaultMtuSize: Int = 23
        val readRequestTimeout = Duration.milliseconds(80.0)
        val ATTACH_MTU_TIMEOUT = Duration.milliseconds(2500.0)
        val mDefaultConnectionInterval = Duration.milliseconds(3000.0)
        /**
         * This is mutable and shared across instances; each new service copies its current value
         * into connectionInterval when constructed, so later changes affect only services created
         * afterwards.
         */
        var mMinimumConnectionInterval = Duration.milliseconds(2000.0)

        /** Creates a service, without connecting, for every device the bond manager reports as bonded. */
        fun bondedDevices(context: Context): List<DeviceBluetoothService> {
            return BluetoothContext.bondManager().bondStates
                .filter { it.value.bonded }
                .map { it.key }
                .map { DeviceBluetoothService(context, it.address.uppercase(), null, false, false) }
        }

        fun isWritable(characteristic: BluetoothGattCharacteristic): Boolean {
            // 0xc masks the write (0x08) and write-without-response (0x04) property bits, so
            // either one makes the characteristic writable.
            return (characteristic.properties and 0xc) != 0
        }

        fun isReadable(characteristic: BluetoothGattCharacteristic): Boolean {
            // Bit 0x02 is the read property.
            return (characteristic.properties and 2) != 0
        }

        fun isNotifiable(characteristic: BluetoothGattCharacteristic): Boolean {
            // Only bit 0x10, notify, is tested; a characteristic that supports just indications
            // reports false here.
            return (characteristic.properties and 0x10) != 0
        }
    }

    /**
     * disconnect() sets this before the link drops, and connect() clears it; teardown falls back
     * to USER_INITIATED when a local disconnect was pending and to DEVICE_INITIATED otherwise.
     */
    var disconnectReason: DisconnectException.Reason? = null
    /**
     * This is non-null from connect() until close() or a lost binder. connectionError() treats
     * null as disconnected, and onConnectionStateChange and onCharacteristicChanged ignore events
     * while it is null.
     */
    var bluetoothGatt: BluetoothGatt? = null
    /**
     * This mirrors the last state seen in onConnectionStateChange; close() refuses to run while it
     * is STATE_CONNECTED, so teardown sets it to disconnected first.
     */
    var connectionState = BluetoothProfile.STATE_DISCONNECTED
    /**
     * Counts consecutive failures of blocks run through withGattLock; any success resets it to
     * zero.
     */
    private var failureCount = 0
    /**
     * onMtuChanged completes or fails this and then resets it to null; rejectAllPromises fails it
     * if it is still active.
     */
    private var mtuPromise: CompletableDeferred<Int>? = null
    private var rssiPromise: CompletableDeferred<Int>? = null
    /**
     * This is active only while disconnect() waits. onConnectionStateChange uses that to tell a
     * local disconnect from one the device started, and completes it with the GATT status.
     */
    private var disconnectPromise: CompletableDeferred<Int>? = null
    private var requestedMtu: Int? = null
    var connectionInterval = mMinimumConnectionInterval
    private val bluetoothAdapter =
        (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    val logHistory = ObservableLog<String>()
    private val mutex = Mutex()
    /**
     * Completed once discovery succeeds; connect() replaces it only when it is no longer active,
     * so a pending wait survives a reconnect attempt.
     */
    internal var servicesDiscoveredPromise = CompletableDeferred<Unit>()
    /**
     * Holds one entry per characteristic UUID string; the read and write callbacks look up the
     * deferred by the UUID of the characteristic they report on.
     */
    internal val readPromises = HashMap<String, CompletableDeferred<ByteArray>>()
    internal val writePromises = HashMap<String, CompletableDeferred<Unit>>()
    /**
     * Per-UUID callbacks invoked for every notification on that characteristic, after the state
     * listener has been told.
     */
    val characteristicListeners =
        HashMap<String, MutableSet<(BluetoothGatt, BluetoothGattCharacteristic) -> Unit>>()
    var mtu = defaultMtuSize
    /**
     * Stays -1 until a successful onReadRemoteRssi stores a reading.
     */
    private var rssi: Int = -1
    /**
     * Property initializers run in declaration order, so device and servicesDiscoveredPromise
     * exist before init below calls connect(); getRemoteDevice throws IllegalArgumentException for
     * a malformed address.
     */
    val device: BluetoothDevice = bluetoothAdapter.getRemoteDevice(address)

    init {
        if (connect) this.connect(force)
    }

    /**
     * Runs [block] while holding the GATT lock. After repeated failures the device is disconnected,
     * and a lost GATT binder tears the connection down.
     */
    suspend fun <T> withGattLock(block: suspend () -> T): T {
        try {
            // The mutex serialises GATT work: blocks usually await their callback while holding
            // it, so the next request waits until the previous one has answered.
            return mutex.withLock {
                throwIfDisconnected()
                try {
                    val result = block()
                    failureCount = 0
                    result
                } catch (t: Throwable) {
                    // The count is checked before it is incremented. Failures one to six raise it
                    // from 0 to 6, and the seventh in a row finds 6 and starts a DEVICE_TIMEOUT
                    // disconnect whose promise is not awaited. The error is still rethrown, and
                    // later failures push the count past 6, so this fires once per run.
                    if (failureCount == 6) {
                        disconnect(DisconnectException.Reason.DEVICE_TIMEOUT)
                    }
                    failureCount++
                    throw t
                }
            }
        } catch (e: DeadObjectException) {
            connectionState = BluetoothProfile.STATE_DISCONNECTED
            disconnectReason = disconnectReason ?: DisconnectException.Reason.DEVICE_INITIATED
            disconnectPromise = CompletableDeferred()
            bluetoothGatt = null
            log("mBluetoothGatt Nulled")
            executeDisconnectTasks(disconnectReason ?: DisconnectException.Reason.DEVICE_INITIATED, -1)
            throw DisconnectException(
                0,
                disconnectReason ?: DisconnectException.Reason.DEVICE_INITIATED,
                "Disconnected because of GATT lost"
            )
        }
    }

    /** Waits for a still pending request on [uuid] and registers a fresh promise for it. */
    internal suspend fun <T> newPromise(
        promises: HashMap<String, CompletableDeferred<T>>,
        uuid: String
    ): CompletableDeferred<T> {
        val existing = promises[uuid]
        // Waiting for an active deferred queues requests on the same UUID: with a read on X
        // pending, a second read on X suspends here until the first completes or fails, then
        // replaces it in the map.
        if (existing != null && existing.isActive) {
            try {
                existing.await()
            } catch (t: Throwable) {
                // a failed earlier request does not keep the new one from being registered
            }
        }
        val promise = CompletableDeferred<T>()
        // Registering before the GATT call is issued lets the callback find the deferred even when
        // it fires at once.
        promises[uuid] = promise
        return promise
    }

    /** Runs [block] until it succeeds and returns the number of retries it needed. */
    internal suspend fun retry(
        maxRetries: Int,
        retryDelay: Duration,
        cancellationToken: CancellationToken,
        block: suspend () -> Unit
    ): Int {
        // attempt counts retries, not runs; it is both the return value and the value checked
        // against maxRetries.
        var attempt = 0
        while (true) {
            try {
                block()
                return attempt
            } catch (t: Throwable) {
                // A cancellation cause wins over the block's own error, so callers see why they
                // were stopped.
                if (cancellationToken.cause.get() != null) {
                    throw cancellationToken.cause.get()!!
                }
                // The check comes before the increment, so the block runs up to maxRetries + 2
                // times. With maxRetries 2, runs fail at attempt 0, 1, 2 and 3, and only the
                // failure at attempt 3 (3 > 2) is rethrown.
                if (attempt > maxRetries) {
                    throw t
                }
                attempt++
                throwIfDisconnected()
                // The disconnect checks on both sides of the delay stop the retries when the link
                // drops while waiting.
                Promise.delay(retryDelay.toLongMilliseconds()).cancellableBy(cancellationToken).await()
                throwIfDisconnected()
            }
        }
    }

    fun connectionError(): DisconnectException? {
        // With no GATT handle this returns a DisconnectException with status 0, falling back to
        // DEVICE_INITIATED if no reason was recorded; null means connected or connecting.
        if (bluetoothGatt == null) {
            return DisconnectException(
                0,
                disconnectReason ?: DisconnectException.Reason.DEVICE_INITIATED,
                "Already disconnected"
            )
        }
        return null
    }

    fun throwIfDisconnected() {
        val error = connectionError()
        if (error != null) {
            throw error
        }
    }

    fun connect(force: Boolean = false) {
        // An existing handle is reconnected in place, leaving servicesDiscoveredPromise and
        // disconnectReason as they are.
        if (bluetoothGatt != null) {
            log("Trying to create a new connection.")
            connectionState = BluetoothProfile.STATE_CONNECTING
            bluetoothGatt?.connect()
            return
        }
        if (!servicesDiscoveredPromise.isActive) {
            log("reset service discovery promise")
            servicesDiscoveredPromise = CompletableDeferred()
        }
        disconnectReason = null
        // force becomes connectGatt's autoConnect flag: true waits for the device to become
        // available, false makes a direct attempt. A null result leaves no handle although
        // connectionState still says connecting.
        bluetoothGatt = device.connectGatt(context, force, this)
        if (bluetoothGatt == null) {
            log("mBluetoothGatt Nulled")
        }
        log("Trying to create a new connection.")
        connectionState = BluetoothProfile.STATE_CONNECTING
    }

    fun createBond(): Promise<Unit> {
        log("Creating bond...")
        val bondManager = BluetoothContext.bondManager()
        val deviceId = DeviceId(device.address)
        // The bond manager's own promise is returned with logging attached, so callers observe the
        // same outcome.
        val promise = bondManager.createBond(deviceId)
        promise.onSuccess {
            log("Bond created")
        }
        promise.onFailure {
            log("Bond not created due to error $it")
        }
        return promise
    }

    fun unpair(): Promise<Unit> {
        log("Unpairing...")
        val bondManager = BluetoothContext.bondManager()
        val deviceId = DeviceId(device.address)
        // close() also calls this, so each teardown asks the bond manager to remove the bond.
        val promise = bondManager.removeBond(deviceId)
        promise.onSuccess {
            log("Unpair success")
        }
        promise.onFailure {
            log("Failed to unpair due to $it")
        }
        return promise
    }

    fun disconnect(reason: DisconnectException.Reason = DisconnectException.Reason.USER_INITIATED): Promise<Unit> {
        return Promise {
            // Fails at once when the handle is already gone, before the reason or the deferred is
            // touched.
            throwIfDisconnected()
            disconnectReason = reason
            val promise = CompletableDeferred<Int>()
            // This is installed before the disconnect call so onConnectionStateChange sees a
            // pending local disconnect. That callback completes it with the status and leaves
            // executeDisconnectTasks to this coroutine.
            disconnectPromise = promise
            bluetoothGatt?.disconnect()
            val status = promise.await()
            // Listeners receive onDisconnected, and pending requests a DisconnectException,
            // carrying the status the stack reported.
            executeDisconnectTasks(reason, status)
        }
    }

    private fun executeDisconnectTasks(reason: DisconnectException.Reason, status: Int) {
        // Set first so the close() at the end does not throw for a still-connected state.
        connectionState = BluetoothProfile.STATE_DISCONNECTED
        log("executeDisconnectTasks")
        val promise = Promise {
            // An active servicesDiscoveredPromise means discovery never finished, and the message
            // says so.
            val message = if (servicesDiscoveredPromise.isActive) {
                "Disconnected before getting service due to $reason"
            } else {
                "Disconnected because of $reason"
            }
            rejectAllPromises(DisconnectException(status, reason, message))
        }
        // Errors from rejecting and from the listener go to onError instead of propagating, so
        // close() still runs afterwards.
        promise.onFailure {
            stateListener?.onError(it)
        }
        try {
            stateListener?.onDisconnected(reason)
        } catch (t: Throwable) {
            stateListener?.onError(t)
        }
        close()
    }

    private fun close() {
        // Every internal caller sets STATE_DISCONNECTED before calling, so this guard only trips
        // if close() is reached while connected.
        if (connectionState == BluetoothProfile.STATE_CONNECTED) {
            throw BluetoothServiceException("Bluetooth Service needs to disconnectAndClose before closing.")
        }
        log("Close bluetoothGatt")
        // A single disconnect can reach close() twice, from the callback and from
        // executeDisconnectTasks. The ?. call and the null assignment make the second run only log
        // and unpair again.
        bluetoothGatt?.close()
        bluetoothGatt = null
        log("mBluetoothGatt Nulled")
        unpair()
        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val connectedDevices = bluetoothManager.getConnectedDevices(BluetoothProfile.GATT)
        // The count of devices still holding a GATT link is only logged.
        log("Devices connected: ${connectedDevices.size}")
    }

    fun writeCharacteristic(characteristic: BluetoothGattCharacteristic, value: ByteArray): Promise<Unit> {
        return Promise {
            withGattLock {
                // Registered under the lock and before the write, so onCharacteristicWrite finds
                // it by UUID.
                val promise = newPromise(writePromises, characteristic.uuid.toString())
                characteristic.value = value
                // writeCharacteristic returns false when the stack does not start the write, and a
                // null handle yields null. Both fail the deferred with GATT_FAILURE at once
                // instead of waiting for a callback.
                if (bluetoothGatt?.writeCharacteristic(characteristic) != true) {
                    promise.completeExceptionally(
                        GattException(
                            BluetoothGatt.GATT_FAILURE,
                            KnownCharacteristic.fromUuid(characteristic.uuid.toString()),
                            "Write failed"
                        )
                    )
                }
                // Awaiting inside withGattLock keeps the lock until the callback answers, so the
                // next locked request waits for this one.
                promise.await()
            }
        }
    }

    fun setNotification(
        characteristic: BluetoothGattCharacteristic,
        enable: Boolean,
        writeDescriptor: Boolean = true
    ): Promise<Unit> {
        return Promise {
            withGattLock {
                // This enables local delivery of notifications; the peripheral is told through the
                // descriptor write below.
                bluetoothGatt?.setCharacteristicNotification(characteristic, enable)
                if (writeDescriptor) {
                    // Only the client characteristic configuration descriptor gets the
                    // notification value. The write is issued without waiting for its callback.
                    for (descriptor in characteristic.descriptors) {
                        if (descriptor.uuid.toString() != "00002902-0000-1000-8000-00805f9b34fb") {
                            continue
                        }
                        descriptor.value = if (enable) {
                            BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                        } else {
                            BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
                        }
                        bluetoothGatt?.writeDescriptor(descriptor)
                    }
                }
            }
        }
    }

    override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
        try {
            // Callbacks after close() are ignored, since the handle is null by then.
            if (bluetoothGatt == null) {
                return
            }
            // Repeated states are dropped, so the connect and teardown steps run once per
            // transition.
            if (connectionState == newState) {
                return
            }
            log("New State of Bluetooth: $newState from old state: $connectionState with status $status")
            connectionState = newState
            stateListener?.onConnectionStateChanged(gatt, status, newState)
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                log("Connected")
                // The cache refresh runs before discoverServices, so discovery starts after the
                // cached service table is cleared.
                Promise<Unit> {
                    refreshDeviceCache()
                    bluetoothGatt?.discoverServices()
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // On API 26 and later, the link is asked to allow the 1M or 2M PHY in both
                    // directions; the outcome arrives in onPhyUpdate.
                    bluetoothGatt!!.setPreferredPhy(
                        BluetoothDevice.PHY_LE_1M_MASK or BluetoothDevice.PHY_LE_2M_MASK,
                        BluetoothDevice.PHY_LE_1M_MASK or BluetoothDevice.PHY_LE_2M_MASK,
                        BluetoothDevice.PHY_OPTION_S8
                    )
                }
                stateListener?.onConnected()
                return
            }
            if (newState != BluetoothProfile.STATE_DISCONNECTED) {
                return
            }
            try {
                // A pending disconnect() means the drop was requested here: its deferred gets the
                // status, and disconnect() does the teardown. Otherwise the device or stack
                // dropped the link, so the bond is removed and the teardown runs now.
                val reason = if (disconnectPromise?.isActive == true) {
                    disconnectPromise?.complete(status)
                    disconnectReason ?: DisconnectException.Reason.USER_INITIATED
                } else {
                    unpair()
                    executeDisconnectTasks(
                        disconnectReason ?: DisconnectException.Reason.DEVICE_INITIATED,
                        status
                    )
                    disconnectReason ?: DisconnectException.Reason.DEVICE_INITIATED
                }

                // Statuses 34 and 8 store a preference flag and track a separate analytics event
                // with the phone model.
                if (status == 34 || status == 8) {
                    BluetoothContext.settings().storage.preferences.edit()
                        .putBoolean(
                            "com.belrivio.core.android.ble.highpriority_disabled",
                            true
                        ).apply()
                    Platform.analytics().trackEvent(
                        "BLE_DISCONNECTED_BLACKLISTED",
                        hashMapOf("model" to Build.MODEL)
                    )
                }

                // Recorded for every disconnect, after any teardown above has run.
                Platform.analytics().trackEvent(
                    "BLE_DISCONNECTED",
                    hashMapOf(
                        "status" to status.toString(),
                        "newState" to newState.toString(),
                        "reason" to reason.toString(),
                        "servicesDiscovered" to "${!servicesDiscoveredPromise.isActive}",
                        "timeoutOccurred" to "${reason == DisconnectException.Reason.DEVICE_TIMEOUT}"
                    )
                )
            } finally {
                // This runs even when the teardown or analytics throw; connectionState already
                // holds STATE_DISCONNECTED, so close() passes its guard.
                close()
            }
        } catch (t: Throwable) {
            // Errors go to the listener instead of escaping the GATT callback.
            t.printStackTrace()
            stateListener?.onError(t)
        }
    }

    override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
        try {
            // On failure the deferred stays active, so anyone waiting for discovery waits until a
            // disconnect rejects it.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                log("Services discovered")
                servicesDiscoveredPromise.complete(Unit)
            } else {
                log("onServicesDiscovered received: $status")
            }
        } catch (t: Throwable) {
            stateListener?.onError(t)
        }
    }

    override fun onCharacteristicRead(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        status: Int
    ) {
        super.onCharacteristicRead(gatt, characteristic, status)
        try {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                val value = characteristic.value
                val promise = readPromises[characteristic.uuid.toString()]
                // Both a null and an empty value resolve to an empty array, so readers never
                // receive null.
                if (value != null && value.isNotEmpty()) {
                    promise?.complete(value)
                } else {
                    promise?.complete(byteArrayOf())
                }

                // Only successful reads remove their entry. A failed one stays in the map, but
                // being completed it is not waited on by newPromise and is overwritten by the next
                // read.
                readPromises.remove(characteristic.uuid.toString())
            } else {
                readPromises[characteristic.uuid.toString()]?.completeExceptionally(
                    GattException(
                        status,
                        KnownCharacteristic.fromUuid(characteristic.uuid.toString()),
                        "Read failed"
                    )
                )
                Platform.analytics().trackEvent(
                    "BLE_READ_FAILED",
                    hashMapOf(
                        "char" to characteristic.uuid.toString(),
                        "status" to status.toString()
                    )
                )
            }
        } catch (t: Throwable) {
            stateListener?.onError(t)
        }
    }

    override fun onPhyUpdate(gatt: BluetoothGatt?, txPhy: Int, rxPhy: Int, status: Int) {
        super.onPhyUpdate(gatt, txPhy, rxPhy, status)
        // The PHY result is logged and tracked only; nothing is stored.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            Platform.logger().debug(
                TAG,
                "Phy Updated to TX $txPhy, RX $rxPhy, status: $status"
            )
        } else {
            Platform.logger().debug(
                TAG,
                "Failed Phy Update to TX $txPhy, RX $rxPhy, status: $status"
            )
        }
        Platform.analytics().trackEvent(
            "BLE_PHY_UPDATED",
            hashMapOf(
                "txPhy" to txPhy.toString(),
                "rxPhy" to rxPhy.toString(),
                "status" to status.toString()
            )
        )
    }

    override fun onCharacteristicWrite(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic,
        status: Int
    ) {
        super.onCharacteristicWrite(gatt, characteristic, status)
        try {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // This follows the same pattern as reads: success removes the entry, and failure
                // leaves the completed deferred until the next write on that UUID replaces it.
                val promise = writePromises[characteristic.uuid.toString()]
                promise?.complete(Unit)
                writePromises.remove(characteristic.uuid.toString())
            } else {
                writePromises[characteristic.uuid.toString()]?.completeExceptionally(
                    GattException(
                        status,
                        KnownCharacteristic.fromUuid(characteristic.uuid.toString()),
                        "Write failed"
                    )
                )
                Platform.analytics().trackEvent(
                    "BLE_WRITE_FAILED",
                    hashMapOf(
                        "char" to characteristic.uuid.toString(),
                        "status" to status.toString()
                    )
                )
            }
        } catch (t: Throwable) {
            stateListener?.onError(t)
        }
    }

    override fun onCharacteristicChanged(
        gatt: BluetoothGatt,
        characteristic: BluetoothGattCharacteristic
    ) {
        if (bluetoothGatt == null) {
            return
        }
        try {
            // A notification on a UUID whose read has already completed drops that stale entry,
            // while a still pending read is kept.
            if ((readPromises[characteristic.uuid.toString()])?.isActive != true) {
                readPromises.remove(characteristic.uuid.toString())
            }
            stateListener?.onCharacteristicChanged(gatt, characteristic)
            val set = characteristicListeners[characteristic.uuid.toString()]
            // A listener that throws stops the remaining ones for this event, and the error goes
            // to onError.
            set?.forEach {
                it.invoke(gatt, characteristic)
            }
        } catch (t: Throwable) {
            stateListener?.onError(t)
        }
    }

    override fun onMtuChanged(gatt: BluetoothGatt?, mtu: Int, status: Int) {
        super.onMtuChanged(gatt, mtu, status)
        try {
            // A failed status counts only when the reported MTU differs from the current one. A
            // failure reporting 23 while mtu is 23 takes the success branch and completes the
            // deferred with 23.
            if (status != BluetoothGatt.GATT_SUCCESS && this.mtu != mtu) {
                requestedMtu = null
                mtuPromise?.completeExceptionally(
                    GattException(
                        status,
                        null,
                        "MTU not updated due to $status"
                    )
                )
                Analytics.trackEvent(
                    "MTU_UPDATE_FAILED",
                    hashMapOf("mtu" to mtu.toString(), "status" to status.toString())
                )
                log("BLE MTU update failed due to $status")
            } else {
                this.mtu = mtu
                requestedMtu = null
                log("MTU updated to $mtu")
                mtuPromise?.complete(mtu)
            }

            // Cleared after either outcome, so each MTU request needs a new deferred.
            mtuPromise = null
        } catch (t: Throwable) {
            stateListener?.onError(t)
        }
    }

    override fun onReadRemoteRssi(gatt: BluetoothGatt?, rssi: Int, status: Int) {
        super.onReadRemoteRssi(gatt, rssi, status)
        try {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Platform.logger().debug(TAG, "Got RSSI $rssi")
                // Only a successful read stores the value; a failed one keeps the previous RSSI.
                this.rssi = rssi
            } else {
                Analytics.trackEvent(
                    "REQUEST_RSSI_FAILED",
                    hashMapOf("rssi" to rssi.toString(), "status" to status.toString())
                )

                log("RSSI read failed due to $status")
            }
            rssiPromise = null
        } catch (t: Throwable) {
            stateListener?.onError(t)
        }
    }

    internal fun log(message: String) {
        // The hash code in the tag tells log lines from several services apart.
        Platform.logger().debug("$TAG${hashCode()}", message)
        // SimpleDateFormat is not thread-safe; creating one per call keeps concurrent log() calls
        // from sharing it.
        val format: DateFormat = SimpleDateFormat("dd MMM yyyy HH:mm:ss")
        format.timeZone = TimeZone.getTimeZone("GMT")
        val line = "[" + format.format(Date()) + " GMT] " + message
        // Appends under the list's monitor so callback and coroutine threads cannot interleave;
        // observers are notified after the lock is released.
        synchronized(logHistory.lines) {
            logHistory.lines.add(line)
        }
        logHistory.notifyChanged()
    }

    /** Clears Android's GATT cache through the hidden BluetoothGatt.refresh(). */
    private fun refreshDeviceCache() {
        try {
            // getMethod throws NoSuchMethodException where the hidden method is absent. That error
            // reaches the listener, and discovery still follows in the caller.
            val method: Method? = bluetoothGatt?.javaClass?.getMethod("refresh")
            val gatt = bluetoothGatt
            if (gatt != null && method != null) {
                method.invoke(gatt)
            }
        } catch (e: Exception) {
            stateListener?.onError(e)
        }
    }

    private fun rejectAllPromises(e: Exception) {
        // Only still-active deferreds are failed, and completed ones keep their results; the
        // rejected discovery deferred stays until connect() replaces it.
        if (servicesDiscoveredPromise.isActive) {
            servicesDiscoveredPromise.completeExceptionally(e)
        }
        if (mtuPromise?.isActive == true) {
            mtuPromise?.completeExceptionally(e)
        }
        for (entry in readPromises.entries) {
            if (entry.value.isActive) {
                entry.value.completeExceptionally(e)
            }
        }
        for (entry in writePromises.entries) {
            if (entry.value.isActive) {
                entry.value.completeExceptionally(e)
            }
        }
        // The maps are emptied so the next connection starts without stale entries.
        readPromises.clear()
        writePromises.clear()
    }
}
