/*
 * Declares what a connection controller offers: permission requests, matching a service,
 * characteristic and cookie, connection and scanning queries, state and address, a StatusCallback
 * listener, and binding to or releasing a context or activity.
 */
package o;

import android.app.Activity;
import android.content.Context;

public interface ConnectionController {
    void requestPermission(final Activity activity, final String permission);

    boolean matches(String service, String characteristic, String cookie );

    boolean isConnected(Context context);

    boolean isConnected();

    boolean onConnectionFailed();

    void onConnected();

    void setListener(StatusCallback callback);

    boolean isScanning();

    void bindActivity(Activity activity);

    boolean isEnabled();

    String getAddress();

    int getState();

    void bind(Context context);

    void release();

    void onConnectionSuspended();
}
