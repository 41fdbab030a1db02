/*
 * Reads a module version over GATT: each attempt logs, runs GattReadCharacteristicTask inside a
 * ServiceRunnable and awaits it, then decodes the bytes as UTF-8. A failed first read leads into a
 * loop of further reads that keeps only the latest error.
 */
package o

import android.bluetooth.BluetoothGattCharacteristic
import com.belrivio.core.shared.platform.Platform

private class ModuleVersionReader(
    private val characteristic: BluetoothGattCharacteristic?,
    private val track: BleGattTrack,
    private val retryLimit: Int
) {

    /** Reads the module version, trying up to `retryLimit` times; "0.0.0" without a characteristic. */
    suspend fun run(): String {
        return if (characteristic != null) {
            try {
                Platform.RemoteActionCompatParcelizer().onTransact(BleServiceDiscovery.tag, "Read Module Version")
                val value = ServiceRunnable { GattReadCharacteristicTask(track, characteristic, null).run() }.await()
                // Spaces become hyphens, so a read of "1 2 3" returns "1-2-3".
                String(value, Charsets.UTF_8).replace(" ", "-")
            } catch (error: Throwable) {
                var lastError = error
                // The first read counts as attempt 1, so retryLimit 3 allows two more reads, while
                // 0 or 1 allows none and rethrows the original error.
                var attempts = 1
                while (attempts < retryLimit && characteristic != null) {
                    attempts++
                    try {
                        Platform.RemoteActionCompatParcelizer().onTransact(BleServiceDiscovery.tag, "Read Module Version")
                        val value = ServiceRunnable { GattReadCharacteristicTask(track, characteristic, null).run() }.await()
                        return String(value, Charsets.UTF_8).replace(" ", "-")
                    } catch (retryError: Throwable) {
                        lastError = retryError
                    }
                }
                if (attempts >= retryLimit) {
                    throw lastError
                } else {
                    "0.0.0"
                }
            }
        } else {
            "0.0.0"
        }
    }
}
