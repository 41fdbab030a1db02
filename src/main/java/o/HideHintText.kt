/*
 * Wraps, in a Runnable, hiding the activity's cached hint text view.
 */
package o

import android.view.View
import android.widget.TextView

internal fun hideHintText(activity: ScannerConnectActivity): Runnable = Runnable {
    (activity.findCachedViewById(2131296584) as TextView).visibility = View.GONE
}
