package o

import o.DisconnectException.Reason as ConnectionInitiator

/**
 * Disables the notifications, then runs the GATT connection task; on failure the task still runs
 * and the failure is rethrown.
 *
 * @param initiator Whether service discovery was invoked on the device or by user; USER_INITIATED when null.
 * @see GattConnectionTask
 */
internal class ServiceDiscoveryRetry(
    private val service: BleServiceDiscovery,
    private val initiator: ConnectionInitiator?
) {

    suspend fun run() {
        // The first failing disable skips the remaining ones.
        try {
            // disable notifications previously set
            service.track.setNotification(service.readingCharacteristic, false).await()
            service.track.setNotification(service.modemOutCharacteristic, false).await()
            service.notifyCharacteristic?.let {
                // A characteristic that is not notifiable is left as it is.
                if (service.track.isNotifiable(it)) {
                    service.track.setNotification(it, false).await()
                }
            }
        } catch (error: Throwable) {
            // The connection task is awaited before rethrowing, so it completes before the caller
            // sees the failure.
            ServiceRunnable {
                GattConnectionTask(
                    service.track,
                    initiator ?: ConnectionInitiator.USER_INITIATED,
                    null
                ).run()
            }.await()
            // If the connection task throws, that error propagates instead of this one.
            throw error
        }
        ServiceRunnable {
            GattConnectionTask(
                service.track,
                initiator ?: ConnectionInitiator.USER_INITIATED,
                null
            ).run()
        }.await()
    }
}
