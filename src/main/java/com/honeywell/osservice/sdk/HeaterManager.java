package com.honeywell.osservice.sdk;

import android.content.Context;
import android.os.Bundle;

/**
 * Per-process singleton for heater control; each setter sends one boolean, and each getter reads
 * the same key back from the reply bundle.
 */
public class HeaterManager {
	
	private static final String TAG = "HeaterManager";
	
	/**
	 * Return an instance of {@link HeaterManager}.
	 * 
	 * @return HeaterManager instance.
	 */
	public static HeaterManager getInstance(Context context) {
		synchronized (HeaterManager.class) {
				return getInstance(context, null);
		}
	}
	
	private static HeaterManager sInstance;
	
	private static HeaterManager getInstance(Context context,
			final StatusListener listener) {
		synchronized (HeaterManager.class) {
			if (context == null) {
				throw new IllegalArgumentException("context should not be null");
			}
			
			// Create a new instance at the first time.
			if (sInstance == null) {
				sInstance = new HeaterManager(context);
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
			final CreateListener<HeaterManager> listener) {
		synchronized (HeaterManager.class) {
			if (context == null || listener == null) {
				throw new IllegalArgumentException("context and listener should not be null");
			}
			
			// Created once per process; later create calls reuse it and only bind again.
			if (sInstance == null) {
				sInstance = new HeaterManager(context);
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
	
	private HeaterManager(Context context) {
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

	/**
	 * Heater power on or off.
	 * 
	 * @param power_on Power on or off.
	 */
	public void heaterPowerOn(boolean power_on) 
			throws HonOSException {
		// Each call holds the instance lock for the whole request, so calls on this singleton
		// never overlap.
		synchronized (this) {
			final Bundle parameters = new Bundle();
			// "power_on" is also the key isHeaterPowerOn reads from the reply, so the two must be
			// kept in step.
			parameters.putBoolean("power_on", power_on);
			mOSSDKManager.executeMethod(
					HONEYWELL_OS_FEATURE_HEATER,
					"heaterPowerOn",
					parameters,
					HONEYWELL_OS_METHOD_HEATER_HEATER_POWER_ON);
		}
	}
	
	/**
	 * Check heater power on or off.
	 * 
	 * @return power_on Power on or off.
	 */
	public boolean isHeaterPowerOn() 
			throws HonOSException {
		synchronized (this) {
			final Bundle bundle = mOSSDKManager.executeMethod(
					HONEYWELL_OS_FEATURE_HEATER,
					"isHeaterPowerOn",
					null,
					HONEYWELL_OS_METHOD_HEATER_IS_HEATER_POWER_ON);
			// Bundle.getBoolean yields false when "power_on" is absent, so a reply without it
			// reads as powered off.
			boolean power_on = bundle.getBoolean("power_on");
			return power_on;
		}
	}
	
	/**
	 * Heater LCD enable or not.
	 * 
	 * @param lcd_enable LCD enable or not.
	 */
	public void heaterLcdEnable(boolean lcd_enable) 
			throws HonOSException {
		synchronized (this) {
			final Bundle parameters = new Bundle();
			parameters.putBoolean("lcd_enable", lcd_enable);
			mOSSDKManager.executeMethod(
					HONEYWELL_OS_FEATURE_HEATER,
					"heaterLcdEnable",
					parameters,
					HONEYWELL_OS_METHOD_HEATER_HEATER_LCD_ENABLE);
		}
	}
	
	/**
	 * Check heater lcd enable or not.
	 * 
	 * @return lcd_enable LCD enable or not.
	 */
	public boolean isHeaterLcdEnable() 
			throws HonOSException {
		synchronized (this) {
			final Bundle bundle = mOSSDKManager.executeMethod(
					HONEYWELL_OS_FEATURE_HEATER,
					"isHeaterLcdEnable",
					null,
					HONEYWELL_OS_METHOD_HEATER_IS_HEATER_LCD_ENABLE);
			// An absent "lcd_enable" reads as false.
			boolean lcd_enable = bundle.getBoolean("lcd_enable");
			return lcd_enable;
		}
	}

	/**
	 * Heater scan enable or not.
	 * 
	 * @param scan_enable Scan enable or not.
	 */
	public void heaterScanEnable(boolean scan_enable) 
			throws HonOSException {
		synchronized (this) {
			final Bundle parameters = new Bundle();
			parameters.putBoolean("scan_enable", scan_enable);
			mOSSDKManager.executeMethod(
					HONEYWELL_OS_FEATURE_HEATER,
					"heaterScanEnable",
					parameters,
					HONEYWELL_OS_METHOD_HEATER_HEATER_SCAN_ENABLE);
		}
	}
	
	/**
	 * Check heater scan enable or not.
	 * 
	 * @return scan_enable Scan enable or not.
	 */
	public boolean isHeaterScanEnable() 
			throws HonOSException {
		synchronized (this) {
			final Bundle bundle = mOSSDKManager.executeMethod(
					HONEYWELL_OS_FEATURE_HEATER,
					"isHeaterScanEnable",
					null,
					HONEYWELL_OS_METHOD_HEATER_IS_HEATER_SCAN_ENABLE);
			// An absent "scan_enable" reads as false; a null bundle would throw
			// NullPointerException here.
			boolean scan_enable = bundle.getBoolean("scan_enable");
			return scan_enable;
		}
	}

	/**
	 * Get heater temperature.
	 * 
	 * @param thermal_type Thermometer type.
	 */
	public float getTemperature(int thermal_type) 
			throws HonOSException {
		synchronized (this) {
			final Bundle parameters = new Bundle();
			// thermal_type is forwarded as given, with no range check here.
			parameters.putInt("thermal_type", thermal_type);
			// The reply should carry an int under "heater_temperature", for example 253, which
			// becomes 25.3f; a missing key reads as 0 and yields 0.0f.
			final Bundle bundle = mOSSDKManager.executeMethod(
					HONEYWELL_OS_FEATURE_HEATER,
					"getTemperature",
					parameters,
					HONEYWELL_OS_METHOD_HEATER_GET_TEMPERATURE);
			// The service reports tenths of a degree.
			float heater_temperature = bundle.getInt("heater_temperature")/10f;
			return heater_temperature;
		}
	}
	
	private static final String HONEYWELL_OS_FEATURE_HEATER =
			"HEATER";
	
	/**
	 * Heater ids run from 9000 to 9006 and are sent with the "HEATER" feature name.
	 */
	private static final int HONEYWELL_OS_METHOD_HEATER_HEATER_POWER_ON =
			9000;
	
	private static final int HONEYWELL_OS_METHOD_HEATER_IS_HEATER_POWER_ON =
			9001;
	
	private static final int HONEYWELL_OS_METHOD_HEATER_HEATER_LCD_ENABLE =
			9002;
	
	private static final int HONEYWELL_OS_METHOD_HEATER_IS_HEATER_LCD_ENABLE =
			9003;
	
	private static final int HONEYWELL_OS_METHOD_HEATER_HEATER_SCAN_ENABLE =
			9004;
	
	private static final int HONEYWELL_OS_METHOD_HEATER_IS_HEATER_SCAN_ENABLE =
			9005;
	
	private static final int HONEYWELL_OS_METHOD_HEATER_GET_TEMPERATURE =
			9006;
	
}
