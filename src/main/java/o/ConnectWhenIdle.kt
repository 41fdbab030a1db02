package o

/**
 * Starts a new connection attempt if the activity is still running, a connection manager
 * is bound and no connection task is pending.
 */
internal fun connectWhenIdle(activity: ScannerConnectActivity): (Unit) -> Unit = { _ ->
    if (activity.isRunning) {
        val manager = activity.serviceConnection.service?.connectionManager
        if (manager != null) {
            val task = activity.connectTask
            // A pending connect task blocks a new attempt; a finished or absent task lets it
            // start.
            if (task == null || task.isDone()) {
                activity.connectDevice()
            }
        }
    }
}
