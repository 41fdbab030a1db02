package o

/**
 * Counts one tick and signals a timeout once the tick limit is exceeded.
 */
internal fun timeoutTicker(activity: ScannerConnectActivity): Runnable = Runnable {
    activity.ticks = activity.ticks + 1
    // Strictly greater, so onTimeout fires when ticks passes maxTicks and on every later tick.
    if (activity.ticks > activity.maxTicks) {
        activity.onTimeout()
    }
}
