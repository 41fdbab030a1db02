/*
 * A connectable BLE device that, when HID mode is on, finds two GATT characteristics after
 * connecting, enables notifications on the report one and releases waiting callers as reports
 * arrive. HID mode comes from the device info flag or from a marker character in the name; connect
 * copies that result into the info before the base connect runs. onConnected awaits the base
 * class, then discovers services asynchronously, so the characteristic fields stay null until
 * discovery finishes. reportWaiters is shared between code that queues Completions and the
 * notification listener, which completes them in order through LockedValue.updateAsync.
 */
package o

import android.bluetooth.BluetoothGattCharacteristic
import com.belrivio.core.shared.platform.Platform
import com.soywiz.klock.TimeSpan
import common.TextEncoding
import o.ConnectableBleDevice
import java.util.Locale
import java.util.UUID

class HidBleDevice : ConnectableBleDevice {
    companion object {
        private val HID_CHARACTERISTIC_UUID: UUID
        private val HID_REPORT_CHARACTERISTIC_UUID: UUID
        private val TAG: String

        init {
            val name = HidBleDevice::class.simpleName!!
            TAG = name

            HID_CHARACTERISTIC_UUID = UUID.fromString("569a4050-b87f-490c-92cb-11ba5ea5167c")
            HID_REPORT_CHARACTERISTIC_UUID = UUID.fromString("569a4051-b87f-490c-92cb-11ba5ea5167c")

            // Evaluated for their side effects only; the results are not kept
            TimeSpan.fromMillis(2000.0)
            mapOf('\ue013' to '\r', '\ue015' to '\t')
        }
    }

    private var initialized: Boolean = false

    // Callers waiting for the next report notification, oldest first
    var reportWaiters: LockedValue<ArrayList<Completion<Unit>>> =
        LockedValue(ArrayList())

    var hidCharacteristic: BluetoothGattCharacteristic? = null
    var reportCharacteristic: BluetoothGattCharacteristic? = null
    var gattConnection: GattConnection? = null

    constructor(
        status: DeviceStatus,
        device: DeviceCatalog.Device,
        service: DeviceService? = null
    ) : super(status, device, service)

    override fun connect(ioData: ConnectContext): Task<Unit> {
        val info = this.deviceInfo
        if (info is HidCapableDevice) {
            // Because isHidEnabled returns true whenever the flag is already set, this assignment
            // never turns a true flag off; a false flag becomes the result of the name check.
            info.hidEnabled = isHidEnabled()
        }

        return super.connect(ioData)
    }

    override fun onConnected(
        io: ConnectionResult,
        ioData: ConnectContext
    ): Task<Unit> {
        return Task {
            // The base setup is awaited first so that HID setup runs only after it has finished.
            super.onConnected(io, ioData).await()

            if (isHidEnabled()) {
                Platform.logger.log(TAG, "HID: initConnectionFromBleServiceAsync")
                // The safe cast yields null for any other connection type, which skips all HID
                // setup.
                gattConnection = io.connection() as? GattConnection

                val connection = gattConnection
                if (connection != null) {
                    connection.discoverServices().whenDone { services ->
                        if (ioData.cancellation.get() == null) {
                            var hid: BluetoothGattCharacteristic? = null
                            for (service in services) {
                                // The null guard keeps the first match across all services; later
                                // services are still looped over but cannot replace it.
                                if (hid == null) {
                                    hid = service.characteristics.firstOrNull { characteristic ->
                                        characteristic.uuid == HID_CHARACTERISTIC_UUID
                                    }
                                }
                            }
                            hidCharacteristic = hid

                            var report: BluetoothGattCharacteristic? = null
                            for (service in services) {
                                if (report == null) {
                                    report = service.characteristics.firstOrNull { characteristic ->
                                        characteristic.uuid == HID_REPORT_CHARACTERISTIC_UUID
                                    }
                                }
                            }
                            reportCharacteristic = report

                            // Notifications are switched on before the listener is added; with no
                            // report characteristic, no reports are ever delivered, so queued
                            // waiters are never completed.
                            reportCharacteristic?.let {
                                gattConnection!!.setNotification(
                                    it,
                                    true)

                                gattConnection!!.addCharacteristicListener(it) { _, characteristic ->
                                    Platform.logger.log(
                                        TAG,
                                        "Reported ${
                                            String(
                                                characteristic.value, TextEncoding.CHARSET
                                            )
                                        }")
                                    // Each report completes the oldest waiting caller
                                    reportWaiters.updateAsync { queue ->
                                        if (queue.size > 0) {
                                            // A report that arrives with an empty queue is only
                                            // logged and not kept, so a caller that queues
                                            // afterwards waits for the following report.
                                            queue.removeAt(0).complete(Unit)
                                        }
                                    }
                                }
                            }

                            val current = gattConnection
                            // The logged flag is true only when both characteristics were found,
                            // the connection exists and its bond state equals 12.
                            Platform.logger.log(
                                "ConnectFactory", "HID: done initConnectionFromBleServiceAsync With HID Enabled: ${
                                    hidCharacteristic != null && reportCharacteristic != null && current != null && current.device.bondState == 12
                                }")
                        }
                    }
                }
            }
        }
    }

    // True if the device name contains a marker character, either directly or as a "\u" escape
    private fun nameHasHidMarker(): Boolean {
        // A null display name becomes "", which matches no marker.
        val deviceName = super.displayName()?.toString() ?: ""
        return HidMarkers.chars().any {
            if (deviceName.contains(it) || deviceName.lowercase(Locale.getDefault()).contains(
                    "\\u${
                        it.code.toString(16).lowercase(Locale.getDefault())
                    }"
                )
            ) {
                true
            } else {
                false
            }
        }
    }

    /**
     * The info flag is checked first; the name check is the fallback when the flag is false or the
     * info is not a HidCapableDevice.
     */
    fun isHidEnabled(): Boolean {
        val info = this.deviceInfo
        if (info is HidCapableDevice) {
            if (info.hidEnabled) {
                return true
            }
        }

        return nameHasHidMarker()
    }

    override fun displayName(): CharSequence? {
        return super.displayName()
    }
}
