/*
 * Starts service discovery under the connection's exclusive lock and suspends until the shared
 * discovery result completes. StartDiscoveryCoroutine swaps in a fresh result when the old one is
 * no longer active, retries the platform start call through DiscoverServicesStartCoroutine, and
 * then awaits that shared result. A false return from the platform fails the result directly.
 */
package o

class DiscoverServicesFlow(
    private val track: GattConnection,
) {
    suspend operator fun invoke(promise: Promise<*>) {
        track.runExclusive { StartDiscoveryCoroutine(track, promise)() }
    }

    internal class StartDiscoveryCoroutine(
        private val track: GattConnection,
        private val relative: Promise<*>,
    ) {
        suspend operator fun invoke() {
            if (track.connectionState == 2 && track.connectedDevice != null) {
                // A finished discovery is replaced by a fresh one before starting again
                if (!GattConnection.getDiscovery(track).isActive) {
                    GattConnection.setDiscovery(track, CompletableResultImpl(null))
                }
                GattConnection.debugLog(track, "Discover services")
                // The connection is checked again before starting, and a result that is already
                // completed skips the start.
                if (track.connectionState == 2 && track.connectedDevice != null && !GattConnection.getDiscovery(track).isCompleted) {
                    GattConnection.debugLog(track, "Start discover services")
                    // The attempt count is the operation timeout divided by the retry interval, so
                    // a 10 s timeout with a 1 s interval gives 10 attempts.
                    track.retry(
                        Durations.divide(GattConnection.operationTimeout, GattConnection.retryInterval).toInt(),
                        GattConnection.retryInterval,
                        relative.context,
                    ) { DiscoverServicesStartCoroutine(track)() }
                }
                // Awaited even when no start was made, so every caller receives the same shared
                // result.
                Promise(GattConnection.getDiscovery(track)).await()
            }
        }
    }

    internal class DiscoverServicesStartCoroutine(
        private val track: GattConnection,
    ) {
        suspend operator fun invoke() {
            val gatt = GattConnection.getGatt(track)
            // Without a handle nothing is started and the discovery result is left pending.
            if (gatt != null) {
                if (!gatt.discoverServices()) {
                    val promise = GattConnection.getDiscovery(track)
                    promise.completeExceptionally(GattException("Could not start discovering services"))
                }
            }
        }
    }
}
