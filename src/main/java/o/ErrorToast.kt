/*
 * Wraps a long toast of the given message in a Runnable.
 */
package o

import android.widget.Toast

internal fun errorToast(activity: ScannerConnectActivity, message: String): Runnable = Runnable {
    Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
}
