package app;

import android.content.Context;

/**
 * Tells whether a device-admin receiver of this app is active.
 */
public interface AdminChecker {
    boolean isAdminActive(Context context, Class<?> receiver);
}
