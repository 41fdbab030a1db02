/*
 * Android service whose onBind returns null, so clients cannot bind to it.
 */
package app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class UnboundService extends Service {
    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }
}
