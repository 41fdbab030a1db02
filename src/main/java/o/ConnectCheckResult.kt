package o

/**
 * Handles the outcome of a connection check. On success [onReady] runs after a short delay,
 * failures are shown to the user and passed on to the connection manager. The views are
 * refreshed afterwards in every case.
 */
internal fun onConnectCheckResult(
    activity: ScannerConnectActivity,
    onReady: () -> Unit
): (Task<Boolean>) -> Unit = { task ->
    try {
        if (task.value()) {
            // onReady runs 200 ms later, and only if the activity is still running by then.
            Task.delay(200L).success {
                if (activity.isRunning) {
                    onReady()
                }
            }
        } else {
            activity.showNotConnected()
            activity.hideProgress()
        }
    } catch (e: Throwable) {
        activity.showError("Error: " + e.describe())
        activity.serviceConnection.service?.connectionManager?.reportError(e)
    } finally {
        // Runs in every outcome, including an exception thrown by task.value, refreshing views
        // after 300 ms.
        Task.delay(300L).success {
            activity.refreshViews()
        }
    }
}
