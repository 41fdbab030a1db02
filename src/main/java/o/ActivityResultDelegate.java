/*
 * Wraps an intent and an activity host; execute launches the intent for a result through the host,
 * and does nothing when the intent is null.
 */
package o;

import android.content.Intent;

final class ActivityResultDelegate extends ActivityCallbackBase {
    final Intent intent;
    final ActivityHost host;

    ActivityResultDelegate(Intent intent, ActivityHost activityHost, int requestCode) {
        super();
        this.intent = intent;
        this.host = activityHost;
    }

    @Override
    public final void execute() {
        Intent intent = this.intent;
        if (intent != null) {
            // The request code passed here is always 2.
            host.startActivityForResult(intent, 2);
        }
    }
}
