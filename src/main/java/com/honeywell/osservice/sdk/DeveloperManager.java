/*
 * Exposes one remote action, starting a self-diagnostic, through a lazily created process-wide
 * instance that hands all connection work to OSSDKManager. getInstance and create both build the
 * instance on first use under the class lock and call bind on every call. create also relays
 * readiness or failure to a CreateListener. activateSelfDiagnostic sends no parameters and
 * discards whatever executeMethod returns, while isReady and close pass straight through to the
 * shared manager.
 */
package com.honeywell.osservice.sdk;

import android.content.Context;

public class DeveloperManager {

    private static final String TAG = "DeveloperManager";

    public static DeveloperManager getInstance(Context context) {
        synchronized (DeveloperManager.class) {
                return getInstance(context, null);

        }
    }

    private static DeveloperManager sInstance;

    private static DeveloperManager getInstance(Context context,
            final StatusListener listener) {
        synchronized (DeveloperManager.class) {
            if (context == null) {
                throw new IllegalArgumentException("context should not be null");
            }

            if (sInstance == null) {
                sInstance = new DeveloperManager(context);
            }

            sInstance.bind(listener);
            return sInstance;
        }
    }

    /**
     * Asynchronously construct the manager; the listener is notified when it is ready.
     */
    public static void create(Context context,
            final CreateListener<DeveloperManager> listener) {
        synchronized (DeveloperManager.class) {
            // Both arguments are checked before any instance is created, so a bad call leaves
            // sInstance untouched.
            if (context == null || listener == null) {
                throw new IllegalArgumentException("context and listener should not be null");
            }

            if (sInstance == null) {
                sInstance = new DeveloperManager(context);
            }

            sInstance.bind(new StatusListener() {
                @Override
                public final void onReady() {
                    listener.onCreate(sInstance);
                }

                @Override
                public final void onError(String error) {
                    listener.onError(error);
                }
            });
        }
    }

    private OSSDKManager mOSSDKManager;

    private DeveloperManager(Context context) {
        mOSSDKManager = OSSDKManager.getInstance(context);
    }

    /**
     * Binds the Honeywell OS service.
     */
    private void bind(final StatusListener listener) {
        mOSSDKManager.bindOSService(listener);
    }

    /**
     * Checks the status of the manager.
     *
     * @return {@code true} if the manager is ready for work.
     */
    public boolean isReady() {
        return mOSSDKManager.isConnected();
    }

    /**
     * Notifies this manager that no longer needs it.
     *
     * Call this release the connection to Honeywell OS service.
     */
    public void close() {
        mOSSDKManager.unbindOSService();
    }

    public void activateSelfDiagnostic()
            throws HonOSException {
        synchronized (this) {
            // Passes null parameters because the action takes no input. Any HonOSException from
            // executeMethod propagates to the caller.
            mOSSDKManager.executeMethod(
                    HONEYWELL_OS_FEATURE_DEVELOPER,
                    "activateSelfDiagnostic",
                    null,
                    HONEYWELL_OS_METHOD_DEVELOPER_ACTIVATE_SELF_DIAGNOSTIC);
        }
    }

    private static final String HONEYWELL_OS_FEATURE_DEVELOPER =
            "DEVELOPER";

    private static final int HONEYWELL_OS_METHOD_DEVELOPER_ACTIVATE_SELF_DIAGNOSTIC =
            5000;
}
