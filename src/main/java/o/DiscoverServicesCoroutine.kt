/*
 * Waits for the connection's current service discovery result, then returns the services the GATT
 * handle reports. If no handle exists at the start, it throws NotConnectedException instead.
 */
package o

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattService

class DiscoverServicesCoroutine(
    private val track: GattConnection
) {

    suspend operator fun invoke(): List<BluetoothGattService> {
        if (GattConnection.getGatt(track) != null) {
            GattConnection.debugLog(track, "Waiting for discovery promise")
            Promise(GattConnection.getDiscovery(track)).join()
            GattConnection.debugLog(track, "Return services")
            GattConnection.finishDiscovery(track)
            // The handle is read again after the suspension, and the !! throws if it has become
            // null meanwhile.
            val gatt: BluetoothGatt? = GattConnection.getGatt(track)
            return gatt!!.getServices()
        } else {
            throw NotConnectedException("Want to send discover services")
        }
    }
}
