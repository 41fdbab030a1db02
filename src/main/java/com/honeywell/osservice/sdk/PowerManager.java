package com.honeywell.osservice.sdk;

import android.content.Context;

/**
 * Singleton facade for the "POWER" module, using the same shared OSSDKManager and connection as
 * the other managers.
 */
public class PowerManager {
	private static final String TAG = "PowerManager";
	
	private static PowerManager sInstance;
	private OSSDKManager mOSSDKManager;

	/**
	 * Retrieves a reference to this singleton.
	 * @param context The parent context
	 * @return The instance
	 */
	public static PowerManager getInstance(Context context) {
		// Returns before the connection is up. Calls made before isReady() is true throw 10001.
		synchronized (PowerManager.class) {
			return getInstance(context, null);
		}
	}

	private static PowerManager getInstance(Context context, StatusListener listener) {
		synchronized (PowerManager.class) {
			if (null == context) {
				throw new IllegalArgumentException("context should not be null");
			}

			if (null == sInstance) {
				sInstance = new PowerManager(context);
			}

			// Each call issues another bind request while disconnected.
			sInstance.bind(listener);
			return sInstance;
		}
	}

	/**
	 * Asynchronously retrieves a reference to this singleton.
	 * @param context The parent context
	 * @param listener The listener that is called when the manager is ready (with the singleton as
	 *                 input), or if the create fails for some reason (with the error as input).
	 */
	public static void create(Context context, final CreateListener<PowerManager> listener) {
		synchronized (PowerManager.class) {
			if (null == context || null == listener) {
				throw new IllegalArgumentException("context and listener should not be null");
			}

			if (null == sInstance) {
				sInstance = new PowerManager(context);
			}

			sInstance.bind(new StatusListener() {
				@Override
				public final void onReady() {
					listener.onCreate(PowerManager.sInstance);
				}

				@Override
				public final void onError(String message) {
					listener.onError(message);
				}
			});
		}
	}

    private PowerManager(Context context) {
    	mOSSDKManager = OSSDKManager.getInstance(context);
	}
    
    private void bind(StatusListener listener) {
    	mOSSDKManager.bindOSService(listener);
    }

	public boolean isReady() {
		return mOSSDKManager.isConnected();
	}

	/**
	 * Closes this manager and unbinds the underlying OS service connection.
	 */
	public void close() {
		// Unbinds the shared connection, affecting every manager that uses it.
		mOSSDKManager.unbindOSService();
	}
	
	/**
	 * Asks the device to go to sleep.
	 * @throws HonOSException if the service call fails
	 */
	public void goToSleep() throws HonOSException {
		synchronized (this) {
			// Request ids are 3000, 3001 and 3002 for sleep, reboot and wake. The returned bundle
			// is ignored, so only failures surface, as exceptions.
			mOSSDKManager.executeMethod("POWER", "goToSleep", null, 1000 * 3);
		}
	}
	
	/**
	 * Asks the device to reboot.
	 * @throws HonOSException if the service call fails
	 */
	public void reboot() throws HonOSException {
		synchronized (this) {
			mOSSDKManager.executeMethod("POWER", "reboot", null, 1000 * 3 + 1);
		}
	}
	
	/**
	 * Asks the device to wake up.
	 * @throws HonOSException if the service call fails
	 */
	public void wakeUp() throws HonOSException {
		synchronized (this) {
			mOSSDKManager.executeMethod("POWER", "wakeUp", null, 1000 * 3 + 2);
		}
	}
}
