/*
 * Writes a byte value to a characteristic and suspends until the write is acknowledged. The outer
 * invoke checks the connection and whether the characteristic is writable, then runs
 * WriteValueCoroutine under the exclusive lock. That step registers a pending result keyed by the
 * characteristic UUID, sets the value and retries the platform write call. It then waits on the
 * pending result, bounded by the write timeout and combined with the caller's promise. Any failure
 * fails the pending result before it is rethrown.
 */
package o

import android.bluetooth.BluetoothGattCharacteristic

internal class WriteCharacteristicCoroutine(
    private val track: GattConnection,
    private val value: ByteArray,
    private val characteristic: BluetoothGattCharacteristic,
) {
    suspend operator fun invoke(promise: Promise<*>) {
        if (track.connectionState == 2 && track.connectedDevice != null) {
            if (GattConnection.isWritable(characteristic)) {
                track.runExclusive { WriteValueCoroutine(track, value, characteristic, promise)() }
            } else {
                val uuid = characteristic.getUuid()
                // The messages render the bytes as text using the platform default charset.
                throw CharacteristicNotWritableException(
                    CharacteristicId.fromUuid(uuid.toString()),
                    "Characteristic ${characteristic.getUuid()} is not writable. Want to send ${String(value)} to ${characteristic.getUuid()}"
                )
            }
        } else {
            throw NotConnectedException("Want to send ${String(value)} to ${characteristic.getUuid()}")
        }
    }

    internal class WriteValueCoroutine(
        private val track: GattConnection,
        private val value: ByteArray,
        private val characteristic: BluetoothGattCharacteristic,
        private val relative: Promise<*>,
    ) {
        suspend operator fun invoke() {
            // Registers the result that the write callback completes for this characteristic
            val pending = track.createPending(GattConnection.getPendingWrites(track), characteristic.getUuid().toString())
            try {
                if (!characteristic.setValue(value)) {
                    throw GattException("Setting value failed. Want to send ${String(value)} to ${characteristic.getUuid()}")
                }
                // The attempt count is the operation timeout divided by the retry interval, the
                // same rule that discovery uses.
                val actionCode = track.retry(
                    Durations.divide(GattConnection.operationTimeout, GattConnection.retryInterval).toInt(),
                    GattConnection.retryInterval,
                    relative.context,
                ) { GattConnection.getGatt(track)?.writeCharacteristic(characteristic) }
                // This check only logs, so a non-positive code does not skip the wait below.
                if (actionCode > 0) {
                    GattConnection.debugLog(track, "Successfully written ${characteristic.getUuid()}")
                }
                val written = Promise(pending)
                // If no callback completes the pending result within writeTimeout, it is cancelled
                // with CancelledException.
                written.cancelAfter(track.writeTimeout, CancelledException("Cancelled"))
                written.or(relative).await()
            } catch (ex: Throwable) {
                // Failing the pending entry means it does not stay unresolved after the write
                // aborts.
                pending.completeExceptionally(ex)
                throw ex
            }
        }
    }

}
