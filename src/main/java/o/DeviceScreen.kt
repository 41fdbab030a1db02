package o

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.widget.TextView

/** The primary-device pairing screen's views and connection state, which o/DeviceStatusUpdater.java refreshes. */
class DeviceScreen(
    @JvmField val titleView: TextView,
    @JvmField val hintView: TextView,
    @JvmField val statusView: TextView,
    @JvmField val bluetoothAdapter: BluetoothAdapter
) {
    @JvmField var connected = false
    @JvmField var connectedDevice: PairedDevice? = null
}

/** A paired device: its known name (may be empty) and the Bluetooth device. */
class PairedDevice(@JvmField val name: String?, @JvmField val device: BluetoothDevice?)
