package com.honeywell.osservice.sdk;

import android.content.Context;

/**
 * Singleton facade for the "PERIPHERAL" module. It shares the single OSSDKManager with the other
 * managers, so connection state is common to all of them.
 */
public class PeripheralManager {
    private static final String TAG = "PeripheralManager";
	
	private static PeripheralManager sInstance;
	private OSSDKManager mOSSDKManager;

	/**
	 * Retrieves a reference to this singleton.
	 * @param context The parent context
	 * @return The instance
	 */
	public static PeripheralManager getInstance(Context context) {
		// Binds with no listener and returns before the connection is up. Check isReady() first,
		// since calls made before then throw 10001.
		synchronized (PeripheralManager.class) {
			return getInstance(context, null);
		}
	}

	private static PeripheralManager getInstance(Context context, StatusListener listener) {
		synchronized (PeripheralManager.class) {
			if (null == context) {
				throw new IllegalArgumentException("context should not be null");
			}

			if (null == sInstance) {
				sInstance = new PeripheralManager(context);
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
	public static void create(Context context, final CreateListener<PeripheralManager> listener) {
		synchronized (PeripheralManager.class) {
			if (null == context || null == listener) {
				throw new IllegalArgumentException("context and listener should not be null");
			}

			if (null == sInstance) {
				sInstance = new PeripheralManager(context);
			}

			sInstance.bind(new StatusListener() {
				@Override
				public final void onReady() {
					listener.onCreate(PeripheralManager.sInstance);
				}

				@Override
				public final void onError(String message) {
					listener.onError(message);
				}
			});
		}
	}
    
    private PeripheralManager(Context context) {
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
		// Unbinds the shared connection, so every other manager loses it too.
		mOSSDKManager.unbindOSService();
	}
    
    /**
	 * Retrieves the type of the current dock.
	 * @return The dock type reported by the service.
	 * @throws HonOSException if the service call fails
	 */
	public String getDockType() throws HonOSException {
    	synchronized (this) {
    		// Sends request id 8000; getSerialPortInfo sends 8001, giving each method its own id.
    		return (String) mOSSDKManager.executeMethodForSingleResult("PERIPHERAL", "getDockType", null, 1000 * 8, "dockType");
		}
	}
	
	/**
	 * Retrieves the serial port information.
	 * @return The serial port info reported by the service.
	 * @throws HonOSException if the service call fails
	 */
	public String[] getSerialPortInfo() throws HonOSException {
    	synchronized (this) {
    		return (String[]) mOSSDKManager.executeMethodForSingleResult("PERIPHERAL", "getSerialPortInfo", null, 1000 * 8 + 1, "serialPortInfo");
		}
	}
}
