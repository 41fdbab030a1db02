/*
 * Creates and removes Bluetooth bonds for remote devices through Task coroutines. It also
 * persists, in default SharedPreferences, which addresses are "managed". BondManager maps each
 * address to a DeviceHolder, whose pair and unpair tasks hold that holder's lock while they work.
 * Pairing polls the bond state every 20 ms for up to 5 s, rechecks after a 500 ms pause, and
 * undoes any failure by unpairing. Every unpair rewrites the stored comma-separated address list,
 * and log lines go to the platform logger and to a timestamped LogBuffer whose observers are
 * notified.
 */
package o

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.belrivio.core.shared.platform.Platform
import com.soywiz.klock.TimeSpan
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class BondManager(context: Context) {

    /**
     * Timestamped lines are appended here by appendLog, synchronized on the buffer's lines list.
     */
    private var log: LogBuffer<String> = LogBuffer()
    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
    private val devices: HashMap<DeviceAddress, DeviceHolder> = HashMap()
    private val adapter: BluetoothAdapter = (context.getSystemService("bluetooth") as BluetoothManager).adapter

    init {
        // A missing or empty preference yields no entries, because splitting "" gives one empty
        // string, which the filter drops.
        val managedDevices: List<String> = prefs.getString("com.belrivio.core.android.ble.paired_devices", "")?.split(",")?.filter { it.isNotEmpty() } ?: emptyList()
        for (address in managedDevices) {
            // Restored devices are marked managed whatever their current bond state, so a later
            // unpair will still try to remove their bond.
            this.devices[DeviceAddress(address)] = DeviceHolder(adapter.getRemoteDevice(address), true)
        }
    }

    inner class DeviceHolder(val device: BluetoothDevice, managed: Boolean = false) {
        /**
         * A holder counts as managed if the caller says so or if the system already reports it
         * bonded when the holder is built.
         */
        var managed = managed || device.bondState == BluetoothDevice.BOND_BONDED
        private val lock = createLock()
        private var pairJob: Task<Unit>? = null
        private var unpairJob: Task<Unit>? = null

        fun appendLog(s: String) {
            this@BondManager.appendLog("[${device.address}] $s")
        }

        /**
         * If an unpair is already running, this task waits for it and then still performs its own
         * unpair under the lock.
         */
        fun unpairTask(): Task<Unit> = Task { task ->
            unpairJob?.let {
                Platform.logger().log(LOG_TAG, "Waiting for existing unpair Task")
                it.join()
            }

            lock.lock(null)
            try {
                unpairJob = task
                this.unpairDevice(task)
            } finally {
                unpairJob = null
                lock.unlock(null)
            }
        }

        /**
         * If a pair is already running, this task awaits it and returns instead of starting a
         * second bond attempt.
         */
        fun pairTask(): Task<Unit> = Task { task ->
            pairJob?.let {
                it.await()
                return@Task
            }
            lock.lock(null)
            try {
                pairJob = task

                try {
                    appendLog("Create bond called for device ${device.address}")
                    // A device stuck in BOND_BONDING is unpaired first, so that createBond can
                    // start from BOND_NONE.
                    if (device.bondState == BluetoothDevice.BOND_BONDING) {
                        appendLog("Unpairing first...")
                        unpairDevice(task)
                    }

                    // The address is saved as managed before bonding begins; if bonding fails,
                    // unpairDevice recomputes the flag from the final state.
                    managed = true
                    this@BondManager.savePairedDevices()

                    // An already bonded device skips this block, so the task just succeeds.
                    if (device.bondState == BluetoothDevice.BOND_NONE) {
                        appendLog("Creating bond...")
                        if (!device.createBond()) {
                            throw BondException("Could not pair device")
                        }
                        // 5000 ms divided by 20 ms gives 250 polls, so the pivot is 125 and the
                        // retry fires about 2.5 s into the wait.
                        val samples = TimeSpan.ratio(timeoutMs, stepMs)
                        // createBond is retried once halfway through the wait
                        val pivot: Int = (samples / 2.0).toInt()
                        var i = 0
                        while (i < samples && (device.bondState == BluetoothDevice.BOND_NONE || device.bondState == BluetoothDevice.BOND_BONDING)) {
                            // stop waiting once the task has failed
                            val state = task.state
                            if (state.error.value != null) throw state.error.value!!
                            Task.delay(TimeSpan.toMillis(stepMs)).withParent(task).await()
                            if (i == pivot) {
                                device.createBond()
                            }
                            i++
                        }
                        // The loop can end by timing out while the device is still BONDING; any
                        // state other than BONDED counts as failure.
                        if (device.bondState != BluetoothDevice.BOND_BONDED) {
                            throw BondException("Could not pair device")
                        }
                        // This second check, after 500 ms, catches a bond that drops right after
                        // first showing as bonded.
                        Task.delay(TimeSpan.toMillis(pollMs)).withParent(task).await()
                        if (device.bondState != BluetoothDevice.BOND_BONDED) {
                            throw BondException("Could not pair device")
                        }
                        appendLog("Bond created for device ${device.address}")
                    }
                } catch (e: Throwable) {
                    // Any failure, including a task error, removes the partial bond before
                    // rethrowing; if unpairing itself fails, its BondException replaces the
                    // original error.
                    unpairDevice(task)
                    throw e
                }
            } finally {
                pairJob = null
                lock.unlock(null)
            }
        }

        private suspend fun unpairDevice(task: Task<Unit>) {
            appendLog("unpairDevice called for device ${device.address}")

            try {
                appendLog("Trying to unpair")

                // The block is skipped only for an unmanaged device that is already BOND_NONE; the
                // finally block still runs and saves.
                if (managed || device.bondState != BluetoothDevice.BOND_NONE) {
                    BondUtils.removeBond(device)
                    val samples = TimeSpan.ratio(timeoutMs, stepMs)
                    var i = 0
                    while (i < samples && (device.bondState == BluetoothDevice.BOND_BONDED || device.bondState == BluetoothDevice.BOND_BONDING)) {
                        // stop waiting once the task has failed
                        val state = task.state
                        if (state.error.value != null) throw state.error.value!!
                        Task.delay(TimeSpan.toMillis(stepMs)).withParent(task).await()
                        // removeBond is reissued on every poll until the state leaves BONDED or
                        // BONDING.
                        BondUtils.removeBond(device)
                        i++
                    }

                    if (device.bondState != BluetoothDevice.BOND_NONE) {
                        throw BondException("Could not unpair device ${device.address}")
                    }
                    val state = task.state
                    if (state.error.value != null) throw state.error.value!!
                    Task.delay(TimeSpan.toMillis(pollMs)).withParent(task).await()
                    if (device.bondState != BluetoothDevice.BOND_NONE) {
                        throw BondException("Could not unpair device ${device.address}")
                    }
                    appendLog("Unpaired device ${device.address}")
                }
            } catch (e: Throwable) {
                // Any other error is wrapped in a BondException that keeps it as the cause, so
                // callers only need to catch BondException.
                when (e) {
                    is BondException -> throw e
                    else -> throw BondException("Could not unpair device ${device.address} due to $e", e)
                }
            } finally {
                // The device stays managed only while some bond remains, so a failed unpair keeps
                // its address stored.
                managed = device.bondState != BluetoothDevice.BOND_NONE
                this@BondManager.savePairedDevices()
            }
        }
    }

    /**
     * The holder is created lazily, and the address is uppercased because getRemoteDevice rejects
     * lowercase addresses. A new holder is unmanaged unless the device is already bonded.
     */
    suspend fun unpairFor(peripheral: DeviceAddress) {
        devices[peripheral] ?: run {
            devices[peripheral] = DeviceHolder(adapter.getRemoteDevice(peripheral.address.uppercase(Locale.getDefault())))
        }
        devices[peripheral]!!.unpairTask().await()
    }

    suspend fun pairFor(peripheral: DeviceAddress) {
        devices[peripheral] ?: run {
            devices[peripheral] = DeviceHolder(adapter.getRemoteDevice(peripheral.address.uppercase(Locale.getDefault())))
        }
        devices[peripheral]!!.pairTask().await()
    }

    companion object {
        private val LOG_TAG: String = BondManager::class.simpleName!!
        private val stepMs = TimeSpan.millis(20.0)
        private val pollMs = TimeSpan.millis(500.0)
        private val timeoutMs = TimeSpan.millis(5000.0)

        private fun BondManager.savePairedDevices() {
            // Writes the addresses of all managed holders joined by commas; with none, it writes
            // "", which init reads back as an empty list.
            prefs.edit().putString("com.belrivio.core.android.ble.paired_devices", devices.filter { it.value.managed }.values.map { it.device.address }.joinToString(",")).apply()
        }

        private fun BondManager.appendLog(message: String) {
            // The manager's hashCode is appended to the tag, so separate instances log under
            // different tags.
            Platform.logger().log(LOG_TAG + this.hashCode(), message)
            // A new formatter is built on each call, fixed to GMT, so timestamps do not depend on
            // the device's time zone.
            SimpleDateFormat("dd MMM yyyy HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("GMT") }.also {
                val buffer = this.log
                val line = "[${it.format(Date())} GMT] $message"
                synchronized(buffer.lines) {
                    buffer.lines.add(line)
                }
            }
            // Observers are notified after the lock on lines is released.
            this.log.notifyObservers()
        }
    }
}
