package o

/**
 * Waits on the discovery job, if there is one.
 */
private class ReadyCheckJob(
    private val service: BleServiceDiscovery
) {

    suspend fun run() {
        // Returns immediately when no discovery job exists.
        service.discoverDisconnectJob?.awaitReady()
    }
}
