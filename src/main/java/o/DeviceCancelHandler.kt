package o

import java.util.concurrent.CancellationException
import o.DisconnectException.Reason as ConnectionInitiator

/**
 * On cancellation while the discovery job is active, cancels that job and starts the retry.
 *
 * @see BleServiceDiscovery.discoverDisconnectJob
 */
private class DeviceCancelHandler(private val service: BleServiceDiscovery) :
    (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        // Any other throwable, such as an ordinary failure, is ignored and leaves the discovery
        // job running.
        if (error is CancellationException) {
            // Only retry while the discovery job is active
            if (service.discoverDisconnectJob?.isActive == true) {
                // Cancel the discovery job with the same cause
                service.discoverDisconnectJob?.cancel(error)
                // Retry, initiated by the device
                ServiceRunnable {
                    // invoke cannot suspend, so this retry is not awaited here.
                    ServiceDiscoveryRetry(
                        service,
                        initiator = ConnectionInitiator.DEVICE_INITIATED
                    ).run()
                }
            }
        }
    }
}
