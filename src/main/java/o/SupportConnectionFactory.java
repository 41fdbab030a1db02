/*
 * Builds a supportInvalidateOptionsMenu client from the context, looper, settings and callbacks it
 * is given.
 */
package o;

import android.content.Context;
import android.os.Looper;

final class SupportConnectionFactory extends setActionBarUpIndicator.RemoteActionCompatParcelizer {
    SupportConnectionFactory() {
    }

    @Override
    public final setActionBarUpIndicator.onConnectionFailed eL_(Context context, Looper looper, onContentChanged settings, Object options, AlertController callbacks, setupTitle failureListener) {
        // A non-null options object of any other type than onSupportNavigateUp makes this cast
        // throw ClassCastException.
        return new supportInvalidateOptionsMenu(context, looper, settings, (onSupportNavigateUp) options, callbacks, failureListener);
    }
}
