/*
 * Offers a single process-wide instance that reads battery gauge data through a shared
 * OSSDKManager. Callers either use getInstance to get an instance right away, or use create to be
 * told through a CreateListener once binding reports ready or an error. Both paths build the
 * instance once under the class lock and then call bind again. getBatteryGaugeInfo packs its key
 * into a Bundle and forwards it with the feature name, method name and numeric method id, while
 * close unbinds the shared connection.
 */
package com.honeywell.osservice.sdk;

import android.content.Context;
import android.os.Bundle;

public class BatteryManager {

    private static final String TAG = "BatteryManager";

    public static BatteryManager getInstance(Context context) {
        synchronized (BatteryManager.class) {
                return getInstance(context, null);

        }
    }

    private static BatteryManager sInstance;

    /**
     * Each call binds again, even when the instance already exists. The public overload passes a
     * null listener.
     */
    private static BatteryManager getInstance(Context context,
            final StatusListener listener) {
        synchronized (BatteryManager.class) {
            if (context == null) {
                throw new IllegalArgumentException("context should not be null");
            }

            if (sInstance == null) {
                sInstance = new BatteryManager(context);
            }

            sInstance.bind(listener);
            return sInstance;
        }
    }

    /**
     * Asynchronously construct the manager; the listener is notified when it is ready.
     */
    public static void create(Context context,
            final CreateListener<BatteryManager> listener) {
        synchronized (BatteryManager.class) {
            if (context == null || listener == null) {
                throw new IllegalArgumentException("context and listener should not be null");
            }

            if (sInstance == null) {
                sInstance = new BatteryManager(context);
            }

            // The wrapper reads sInstance when onReady runs, not when it is built, and forwards
            // errors unchanged.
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

    private BatteryManager(Context context) {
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

    public Bundle getBatteryGaugeInfo(String batteryInfoKey)
            throws HonOSException {
        // Holds this instance's lock, so calls on one manager reach executeMethod one at a time.
        synchronized (this) {
            final Bundle parameters = new Bundle();
            parameters.putString("batteryInfoKey", batteryInfoKey);
            return mOSSDKManager.executeMethod(
                    HONEYWELL_OS_FEATURE_BATTERY,
                    "getBatteryGaugeInfo",
                    parameters,
                    HONEYWELL_OS_METHOD_BATTERY_GET_BATTERY_GAUGE_INFO);
        }
    }

    /**
     * This feature name is sent with every remote call this class makes, paired with a method id.
     */
    private static final String HONEYWELL_OS_FEATURE_BATTERY =
            "BATTERY";

    private static final int HONEYWELL_OS_METHOD_BATTERY_GET_BATTERY_GAUGE_INFO =
            2000;
}
