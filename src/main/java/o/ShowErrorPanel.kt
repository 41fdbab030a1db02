package o

import android.view.View
import android.widget.LinearLayout

/**
 * Hides the other state layouts and shows the last one.
 */
internal fun showErrorPanel(activity: ScannerConnectActivity): Runnable = Runnable {
    (activity.findCachedViewById(2131296662) as LinearLayout).visibility = View.GONE
    (activity.findCachedViewById(2131296367) as LinearLayout).visibility = View.GONE
    (activity.findCachedViewById(2131296812) as LinearLayout).visibility = View.GONE
    (activity.findCachedViewById(2131296448) as LinearLayout).visibility = View.VISIBLE
}
