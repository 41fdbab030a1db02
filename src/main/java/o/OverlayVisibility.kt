package o

import android.view.View
import android.widget.RelativeLayout

/**
 * Shows or hides the overlay layout and notifies the activity when it becomes visible.
 */
internal fun overlayVisibility(activity: ScannerConnectActivity, show: Boolean): Runnable = Runnable {
    (activity.findCachedViewById(2131296827) as RelativeLayout).visibility = if (show) View.VISIBLE else View.GONE
    // Only showing notifies the activity; hiding calls nothing.
    if (show) {
        activity.onOverlayShown()
    }
}
