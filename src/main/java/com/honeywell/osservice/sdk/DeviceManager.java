package com.honeywell.osservice.sdk;

import android.content.Context;
import android.os.Bundle;

/**
 * Per-process singleton for device features; each public call sends one request through
 * OSSDKManager, tagged with the DEVICE feature and a method id.
 */
public class DeviceManager {
	
	private static final String TAG = "DeviceManager";
	
	/**
	 * Return an instance of {@link DeviceManager}.
	 * 
	 * @return DeviceManager instance.
	 */
	public static DeviceManager getInstance(Context context) {
		synchronized (DeviceManager.class) {
				// Passes no status listener; callers that need to know when the service is
				// connected should use create or poll isReady.
				return getInstance(context, null);
			
		}
	}
	
	private static DeviceManager sInstance;
	
	private static DeviceManager getInstance(Context context,
			final StatusListener listener) {
		synchronized (DeviceManager.class) {
			if (context == null) {
				throw new IllegalArgumentException("context should not be null");
			}
			
			// Create a new instance at the first time.
			if (sInstance == null) {
				// The Context is used only by the first call to reach the OSSDKManager; later
				// calls with another Context reuse this instance.
				sInstance = new DeviceManager(context);
			}
			
			// Bind Honeywell OS Service.
			sInstance.bind(listener);
			
			return sInstance;
		}
	}
	
	/**
	 * Asynchronously construct the manager; the listener is notified when it is ready.
	 */
	public static void create(Context context,
			final CreateListener<DeviceManager> listener) {
		synchronized (DeviceManager.class) {
			// Validated before sInstance is touched, so a rejected call neither creates nor binds.
			if (context == null || listener == null) {
				throw new IllegalArgumentException("context and listener should not be null");
			}
			
			if (sInstance == null) {
				sInstance = new DeviceManager(context);
			}
			
			// Every create call binds again with a fresh wrapper, even when the instance already
			// existed.
			sInstance.bind(new StatusListener() {

				@Override
				public final void onReady() {
					// sInstance is read when onReady fires; this class never clears it, so this is
					// the instance set above.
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
	
	private DeviceManager(Context context) {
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
		// Readiness mirrors the OSSDKManager connection; the methods below still call through when
		// it is false, leaving the outcome to executeMethod.
		return mOSSDKManager.isConnected();
	}

	/**
	 * Notifies this manager that no longer needs it.
	 * 
	 * Call this release the connection to Honeywell OS service.
	 */
	public void close() {
		// Unbinds through OSSDKManager; sInstance stays set, so a later getInstance or create
		// rebinds the same object.
		mOSSDKManager.unbindOSService();
	}

	/**
	 * Returns the serial number of the device.
	 * 
	 * @return serialNumber The serial number of the device.
	 */
	public String getSerialNumber()
			throws HonOSException {
		// Every request method holds the instance lock, so requests through this singleton are
		// serialized.
		synchronized (this) {
			// The value under "serialNumber" is cast to String; a value of another type throws
			// ClassCastException here.
			return (String)mOSSDKManager.executeMethodForSingleResult(
					HONEYWELL_OS_FEATURE_DEVICE,
					"getSerialNumber",
					null,
					HONEYWELL_OS_METHOD_DEVICE_GET_SERIAL_NUMBER,
					"serialNumber");
		}
	}
	
	/**
	 * Returns the Wi-Fi MAC address of the device.
	 * 
	 * @param addressId The address id of which interface you want to read.
	 * @return interface_name Interface name.
	 *         mac_address MAC address.
	 */
	public Bundle getWifiMacAddress(String addressId) throws HonOSException {
		synchronized (this) {
			final Bundle parameters = new Bundle();
			parameters.putString("addressId", addressId);
			// The name sent is "getMacAddress", which differs from this method's name, so renaming
			// this method does not change the request.
			return mOSSDKManager.executeMethod(
					HONEYWELL_OS_FEATURE_DEVICE,
					"getMacAddress",
					parameters,
					HONEYWELL_OS_METHOD_DEVICE_GET_MAC_ADDRESS);
		}
	}
	
	/**
	 * Returns the unique id of mobile equipment.
	 * 
	 * @return imei The unique id of mobile equipment.
	 */
	public String getIMEI()
			throws HonOSException {
		synchronized (this) {
			return (String)mOSSDKManager.executeMethodForSingleResult(
					HONEYWELL_OS_FEATURE_DEVICE,
					"getIMEI",
					null,
					HONEYWELL_OS_METHOD_DEVICE_GET_IMEI,
					"imei");
		}
	}
	
	/**
	 * Returns the asset number of the device.
	 * 
	 * @return assetNumber The asset number of the device.
	 */
	public String getAssetNumber()
			throws HonOSException {
		synchronized (this) {
			return (String)mOSSDKManager.executeMethodForSingleResult(
					HONEYWELL_OS_FEATURE_DEVICE,
					"getAssetNumber",
					null,
					HONEYWELL_OS_METHOD_DEVICE_GET_ASSET_NUMBER,
					"assetNumber");
		}
	}
	
	/**
	 * Sets the asset number.
	 * 
	 * @param assetNumber The asset number you want to set.
	 */
	public void setAssetNumber(String assetNumber)
			throws HonOSException {
		synchronized (this) {
			final Bundle parameters = new Bundle();
			// A null assetNumber is stored as a null entry under "assetNumber" and sent as is.
			parameters.putString("assetNumber", assetNumber);
			mOSSDKManager.executeMethod(
					HONEYWELL_OS_FEATURE_DEVICE,
					"setAssetNumber",
					parameters,
					HONEYWELL_OS_METHOD_DEVICE_SET_ASSET_NUMBER);
		}
	}
	
	/**
	 * Wipe the device.
	 * 
	 * Wiping a device means erasing all the applications and data on the device 
	 * and resetting it to the factory image.
	 * 
	 * @param resetType Reset type.
	 */
	public void wipeDevice(int resetType)
			throws HonOSException {
		synchronized (this) {
			final Bundle parameters = new Bundle();
			// resetType is sent as an int under "resetType"; this class does not check its range.
			parameters.putInt("resetType", resetType);
			mOSSDKManager.executeMethod(
					HONEYWELL_OS_FEATURE_DEVICE,
					"wipeDevice",
					parameters,
					HONEYWELL_OS_METHOD_DEVICE_WIPE_DEVICE);
		}
	}
	
	/**
	 * Returns the state of the hall sensor.
	 * 
	 * @param hallSensorId The id of which hall sensor you want to read.
	 * @return closed {@code true} if the hall sensor is closed.
	 * 		   status_changed {@code true} if the hall sensor status is changed.
	 */
	public Bundle getHallSensorStatus(String hallSensorId) 
			throws HonOSException {
		synchronized (this) {
			final Bundle parameters = new Bundle();
			parameters.putString("hallSensorId", hallSensorId);
			// Returns the service bundle as it comes; the keys listed in the doc comment are not
			// checked here.
			return mOSSDKManager.executeMethod(
					HONEYWELL_OS_FEATURE_DEVICE,
					"getHallSensorStatus",
					parameters,
					HONEYWELL_OS_METHOD_DEVICE_GET_HALL_SENSOR_STATUS);
		}
	}

	/**
	 * Returns the accessibility of touchscreen.
	 * 
	 * @return touchscreenStatus The accessibility of the touchscreen.
	 */
	public boolean getTouchscreenStatus()
			throws HonOSException {
		synchronized (this) {
			// Unboxing to boolean throws NullPointerException if the returned value is null.
			return (Boolean)mOSSDKManager.executeMethodForSingleResult(
					HONEYWELL_OS_FEATURE_DEVICE,
					"getTouchscreenStatus",
					null,
					HONEYWELL_OS_METHOD_DEVICE_GET_TOUCHSCREEN_STATUS,
					"touchscreenStatus");
		}
	}
	
	/**
	 * Enables the touchscreen.
	 */
	public void enableTouchscreen()
			throws HonOSException {
		synchronized (this) {
			mOSSDKManager.executeMethod(
					HONEYWELL_OS_FEATURE_DEVICE,
					"enableTouchscreen",
					null,
					HONEYWELL_OS_METHOD_DEVICE_ENABLE_TOUCHSCREEN);
		}
	}

	/**
	 * Disables the touchscreen.
	 */
	public void disableTouchscreen()
			throws HonOSException {
		synchronized (this) {
			mOSSDKManager.executeMethod(
					HONEYWELL_OS_FEATURE_DEVICE,
					"disableTouchscreen",
					null,
					HONEYWELL_OS_METHOD_DEVICE_DISABLE_TOUCHSCREEN);
		}
	}

	/**
	 * Returns the accessibility of button input.
	 * 
	 * @return buttonInputStatus The accessibility of button input.
	 */
	public boolean getKeyInputStatus()
			throws HonOSException {
		synchronized (this) {
			// The Java name says key input, but the request uses "getButtonInputStatus" and reads
			// the "buttonInputStatus" key.
			return (Boolean)mOSSDKManager.executeMethodForSingleResult(
					HONEYWELL_OS_FEATURE_DEVICE,
					"getButtonInputStatus",
					null,
					HONEYWELL_OS_METHOD_DEVICE_GET_BUTTON_INPUT_STATUS,
					"buttonInputStatus");
		}
	}
	
	/**
	 * Enables the button input.
	 */
	public void enableKeyInput()
			throws HonOSException {
		synchronized (this) {
			// Sent as "enableButtonInput"; the key versus button naming differs only on the Java
			// side.
			mOSSDKManager.executeMethod(
					HONEYWELL_OS_FEATURE_DEVICE,
					"enableButtonInput",
					null,
					HONEYWELL_OS_METHOD_DEVICE_ENABLE_BUTTON_INPUT);
		}
	}

	/**
	 * Disables the button input.
	 */
	public void disableKeyInput()
			throws HonOSException {
		synchronized (this) {
			mOSSDKManager.executeMethod(
					HONEYWELL_OS_FEATURE_DEVICE,
					"disableButtonInput",
					null,
					HONEYWELL_OS_METHOD_DEVICE_DISABLE_BUTTON_INPUT);
		}
	}

	/**
	 * Returns the accessibility of USB input.
	 * 
	 * @return USBInputStatus The accessibility of USB input.
	 */
	public boolean getUSBInputStatus()
			throws HonOSException {
		synchronized (this) {
			return (Boolean)mOSSDKManager.executeMethodForSingleResult(
					HONEYWELL_OS_FEATURE_DEVICE,
					"getUSBInputStatus",
					null,
					HONEYWELL_OS_METHOD_DEVICE_GET_USB_INPUT_STATUS,
					"USBInputStatus");
		}
	}
	
	/**
	 * Enables the USB input.
	 */
	public void enableUSBInput()
			throws HonOSException {
		synchronized (this) {
			mOSSDKManager.executeMethod(
					HONEYWELL_OS_FEATURE_DEVICE,
					"enableUSBInput",
					null,
					HONEYWELL_OS_METHOD_DEVICE_ENABLE_USB_INPUT);
		}
	}

	/**
	 * Disables the USB input.
	 */
	public void disableUSBInput()
			throws HonOSException {
		synchronized (this) {
			mOSSDKManager.executeMethod(
					HONEYWELL_OS_FEATURE_DEVICE,
					"disableUSBInput",
					null,
					HONEYWELL_OS_METHOD_DEVICE_DISABLE_USB_INPUT);
		}
	}

	/**
	 * Returns the internal temperature of the device.
	 * 
	 * @return internalTemperature The internal temperature of the device.
	 */
	public String getInternalTemperature()
			throws HonOSException {
		synchronized (this) {
			// Returned as the service's string without parsing, unlike
			// HeaterManager.getTemperature, which scales an int.
			return (String)mOSSDKManager.executeMethodForSingleResult(
					HONEYWELL_OS_FEATURE_DEVICE,
					"getInternalTemperature",
					null,
					HONEYWELL_OS_METHOD_DEVICE_GET_INTERNAL_TEMPERATURE,
					"internalTemperature");
		}
	}

	/**
	 * Returns the Bluetooth address of the device.
	 * 
	 * @param addressId The address id of which interface you want to read.
	 * @return interface_name Interface name.
	 *         bluetooth_address Bluetooth address.
	 */
	public Bundle getBluetoothAddress(String addressId) 
			throws HonOSException {
		synchronized (this) {
			final Bundle parameters = new Bundle();
			parameters.putString("addressId", addressId);
			// Uses the same "addressId" parameter key as getWifiMacAddress, but a different method
			// name and id.
			return mOSSDKManager.executeMethod(
					HONEYWELL_OS_FEATURE_DEVICE,
					"getBluetoothAddress",
					parameters,
					HONEYWELL_OS_METHOD_DEVICE_GET_BLUETOOTH_ADDRESS);
		}
	}

	/**
	 * Returns the touchscreen profiles.
	 * 
	 * @return touchProfiles The touchscreen profiles.
	 */
	public String[] getTouchProfiles()
			throws HonOSException {
		synchronized (this) {
			// Cast to String[]; a null result passes through as null.
			return (String[])mOSSDKManager.executeMethodForSingleResult(
					HONEYWELL_OS_FEATURE_DEVICE,
					"getTouchProfiles",
					null,
					HONEYWELL_OS_METHOD_DEVICE_GET_TOUCH_PROFILES,
					"touchProfiles");
		}
	}
	
	/**
	 * Returns the active touchscreen profile.
	 * 
	 * @return activeTouchProfile The active touchscreen profile.
	 */
	public String getActiveTouchProfile()
			throws HonOSException {
		synchronized (this) {
			return (String)mOSSDKManager.executeMethodForSingleResult(
					HONEYWELL_OS_FEATURE_DEVICE,
					"getActiveTouchProfile",
					null,
					HONEYWELL_OS_METHOD_DEVICE_GET_ACTIVE_TOUCH_PROFILE,
					"activeTouchProfile");
		}
	}
	
	/**
	 * Sets the active touchscreen profile.
	 * 
	 * @param activeTouchProfile The active touchscreen profile.
	 */
	public void setActiveTouchProfile(String activeTouchProfile)
			throws HonOSException {
		synchronized (this) {
			final Bundle parameters = new Bundle();
			parameters.putString("activeTouchProfile", activeTouchProfile);
			// The value is not checked against getTouchProfiles before it is sent.
			mOSSDKManager.executeMethod(
					HONEYWELL_OS_FEATURE_DEVICE,
					"setActiveTouchProfile",
					parameters,
					HONEYWELL_OS_METHOD_DEVICE_SET_ACTIVE_TOUCH_PROFILE);
		}
	}

	/**
	 * Sets the rgb_led led.
	 * 
	 * @param rgbLedColor The color of the rgb_led.
	 * @param rgbLedPeriod How often the rgb_led will blink on / off in milliseconds.
	 * @param rgbLedDuty The percentage of the rgb_led frequency period that the rgb_led will be on.
	 */
	public void setRGBLedNotification(int rgbLedColor, int rgbLedPeriod, int rgbLedDuty) 
			throws HonOSException {
		synchronized (this) {
			final Bundle parameters = new Bundle();
			// Period and duty are forwarded as given; per the doc comment, a period of 1000 ms
			// with duty 25 means 250 ms on and 750 ms off.
			parameters.putInt("rgbLedColor", rgbLedColor);
			parameters.putInt("rgbLedPeriod", rgbLedPeriod);
			parameters.putInt("rgbLedDuty", rgbLedDuty);
			mOSSDKManager.executeMethod(
					HONEYWELL_OS_FEATURE_DEVICE,
					"setRGBLedNotification",
					parameters,
					HONEYWELL_OS_METHOD_DEVICE_SET_RGBLED_NOTIFICATION);
		}
	}
	
	/**
	 * Returns the reason for denial.
	 * 
	 * @return denial_cause Denial cause.
	 */
	public int getReasonForDenial() 
			throws HonOSException {
		synchronized (this) {
			// Unboxed to int; a null result throws NullPointerException.
			return (Integer)mOSSDKManager.executeMethodForSingleResult(
					HONEYWELL_OS_FEATURE_DEVICE,
					"getReasonForDenial",
					null,
					HONEYWELL_OS_METHOD_DEVICE_GET_REASON_FOR_DENIAL,
					"denial_cause");
		}
	}

	/**
	 * Returns the reason for Data call denial.
	 * 
	 * @return data_denial_cause Data call denial cause.
	 */
	public int getReasonForDataDenial() 
			throws HonOSException {
		synchronized (this) {
			return (Integer)mOSSDKManager.executeMethodForSingleResult(
					HONEYWELL_OS_FEATURE_DEVICE,
					"getReasonForDataDenial",
					null,
					HONEYWELL_OS_METHOD_DEVICE_GET_REASON_FOR_DATA_DENIAL,
					"data_denial_cause");
		}
	}

	/**
	 * Returns the precise APN connection cause.
	 * 
	 * @return apn_connection_cause APN connection cause.
	 */
	public String[] getPreciseApnConnectionCause() 
			throws HonOSException {
		synchronized (this) {
			return (String[])mOSSDKManager.executeMethodForSingleResult(
					HONEYWELL_OS_FEATURE_DEVICE,
					"getPreciseApnConnectionCause",
					null,
					HONEYWELL_OS_METHOD_DEVICE_GET_PRECISE_APN_CONNECTION_CAUSE,
					"apn_connection_cause");
		}
	}

	private static final String HONEYWELL_OS_FEATURE_DEVICE =
			"DEVICE";
	
	/**
	 * Each id is sent with the "DEVICE" feature and must stay paired with the method name string
	 * in the call that uses it.
	 */
	private static final int HONEYWELL_OS_METHOD_DEVICE_GET_SERIAL_NUMBER =
			6000;
	
	private static final int HONEYWELL_OS_METHOD_DEVICE_GET_MAC_ADDRESS =
			6001;
	
	private static final int HONEYWELL_OS_METHOD_DEVICE_GET_IMEI =
			6002;
	
	private static final int HONEYWELL_OS_METHOD_DEVICE_GET_ASSET_NUMBER =
			6003;
	
	private static final int HONEYWELL_OS_METHOD_DEVICE_SET_ASSET_NUMBER =
			6004;
	
	private static final int HONEYWELL_OS_METHOD_DEVICE_WIPE_DEVICE =
			6005;
	
	private static final int HONEYWELL_OS_METHOD_DEVICE_GET_HALL_SENSOR_STATUS =
			6006;
	
	private static final int HONEYWELL_OS_METHOD_DEVICE_GET_TOUCHSCREEN_STATUS =
			6007;
	
	private static final int HONEYWELL_OS_METHOD_DEVICE_ENABLE_TOUCHSCREEN =
			6008;
	
	private static final int HONEYWELL_OS_METHOD_DEVICE_DISABLE_TOUCHSCREEN =
			6009;
	
	private static final int HONEYWELL_OS_METHOD_DEVICE_GET_BUTTON_INPUT_STATUS =
			6010;
	
	private static final int HONEYWELL_OS_METHOD_DEVICE_ENABLE_BUTTON_INPUT =
			6011;
	
	private static final int HONEYWELL_OS_METHOD_DEVICE_DISABLE_BUTTON_INPUT =
			6012;
	
	private static final int HONEYWELL_OS_METHOD_DEVICE_GET_USB_INPUT_STATUS =
			6021;
	
	private static final int HONEYWELL_OS_METHOD_DEVICE_ENABLE_USB_INPUT =
			6022;
	
	private static final int HONEYWELL_OS_METHOD_DEVICE_DISABLE_USB_INPUT =
			6023;
	private static final int HONEYWELL_OS_METHOD_DEVICE_GET_INTERNAL_TEMPERATURE =
			6015;
	
	private static final int HONEYWELL_OS_METHOD_DEVICE_GET_BLUETOOTH_ADDRESS =
			6016;
	
	private static final int HONEYWELL_OS_METHOD_DEVICE_GET_TOUCH_PROFILES =
			6017;
	
	private static final int HONEYWELL_OS_METHOD_DEVICE_GET_ACTIVE_TOUCH_PROFILE =
			6018;
	
	private static final int HONEYWELL_OS_METHOD_DEVICE_SET_ACTIVE_TOUCH_PROFILE =
			6019;
	
	private static final int HONEYWELL_OS_METHOD_DEVICE_SET_RGBLED_NOTIFICATION =
			6020;

	private static final int HONEYWELL_OS_METHOD_DEVICE_GET_REASON_FOR_DENIAL =
			6026;
	
	private static final int HONEYWELL_OS_METHOD_DEVICE_GET_REASON_FOR_DATA_DENIAL =
			6027;
	
	private static final int HONEYWELL_OS_METHOD_DEVICE_GET_PRECISE_APN_CONNECTION_CAUSE =
			6028;
}
