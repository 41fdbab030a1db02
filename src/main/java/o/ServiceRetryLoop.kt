/*
 * Makes one service-discovery attempt and, on a BleException, pauses, repairs the link and
 * recurses through BleServiceDiscovery.discoverServices. A failure already stored on the
 * CollapseIconState aborts before the attempt and again after the pause.
 */
package o

import com.belrivio.core.shared.platform.Platform

/**
 * Discovers GATT services; when discovery fails, waits 2 seconds and retries up to `retryLimit` times.
 */
internal class ServiceRetryLoop(
    private val collapseIcon: CollapseIconState?,
    private val track: BleGattTrack,
    private val retryLimit: Int
) {

    suspend fun run(): Unit? {
        collapseIcon?.let { if (it.failure.get() != null) throw checkNotNull(it.failure.get()) }
        try {
            return ServiceRunnable<Unit?> { DiscoverServicesCoroutine(track).invoke(); Unit }.await()
        } catch (error: BleException) {
            // Each recursion passes retryLimit minus one, so a start of 2 allows retries at 2 and
            // 1, and at 0 the error is rethrown.
            if (retryLimit > 0) {
                Platform.RemoteActionCompatParcelizer()
                    .onTransact(BleServiceDiscovery.tag, "Did not find services due to ${error.message}, Retrying...")
                ServiceRunnable.delay(Duration(2000.0)).withCancellation(collapseIcon).await()
            } else {
                Platform.RemoteActionCompatParcelizer().onTransact(BleServiceDiscovery.tag, "Did not find services, throwing Exception ${error.message}")
                throw error
            }
        }
        collapseIcon?.let { if (it.failure.get() != null) throw checkNotNull(it.failure.get()) }
        // With state 2 and a live connection the reset task runs; otherwise the stored connection
        // is cleared before the next attempt.
        if (track.connectionState == 2 && track.connection != null) {
            ServiceRunnable { ConnectionResetTask(track, null).run() }.await()
        } else {
            track.clearConnection()
        }
        return BleServiceDiscovery.discoverServices(track, retryLimit - 1, collapseIcon).await()
    }
}
