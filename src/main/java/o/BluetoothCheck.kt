package o

import android.widget.Toast

/**
 * Closes the activity with a message when Bluetooth LE is unavailable or the connection
 * manager reports it cannot be used; otherwise starts scanning unless a connection task
 * is still pending.
 */
internal fun checkBluetoothAndScan(activity: ScannerConnectActivity): suspend (Any?) -> Unit = PropertyNameTransformer@{ _ ->
    val platform = activity.serviceConnection.service?.connectionManager?.platform as? AndroidPlatform
    // Only a BluetoothPlatform is checked here; another platform or no service skips this check.
    if (platform != null && (platform.adapter == null ||
                !platform.context.packageManager.hasSystemFeature("android.hardware.bluetooth_le"))
    ) {
        // Toast and finish go through the UI thread, since this suspend lambda may run elsewhere.
        activity.runOnUiThread {
            Toast.makeText(activity, activity.getString(2131886142), Toast.LENGTH_LONG).show()
            activity.finish()
        }
        // Returning keeps scanning from starting once the activity is finishing.
        return@PropertyNameTransformer
    }
    val manager = activity.serviceConnection.service?.connectionManager
    // A missing manager skips this check as well.
    if (manager != null && !manager.isBluetoothEnabled()) {
        activity.runOnUiThread {
            Toast.makeText(activity, activity.getString(2131886405), Toast.LENGTH_LONG).show()
            activity.finish()
        }
        return@PropertyNameTransformer
    }
    val task = activity.connectTask
    // Scanning starts only when no connect task is pending.
    if (task == null || task.isDone()) {
        activity.startScanning()
    }
}
