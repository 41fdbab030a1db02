/*
 * Runs as a sticky background service that watches the accelerometer and battery broadcasts and
 * turns notable changes into named events sent through a shared event sender. A START action, or a
 * null intent after a system restart, registers the accelerometer listener and the battery
 * receiver, and onDestroy unregisters both. Accelerometer readings feed a decaying sum of
 * magnitude changes, and a shake event is raised once that sum passes a configurable threshold.
 * Battery broadcasts update fields that remember presence, serial number, pending insertion and
 * charger state, so each broadcast is judged against the previous one. Every send also depends on
 * settings flags that are read at send time.
 */
package com.taltelor.evolve.events;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.taltelor.evolve.Evolve;
import com.taltelor.evolve.ui.settings.PreferencesActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.ClientIdProvider;
import o.EvolveConfig;
import o.Logger;
import o.EventSender;
import o.TimestampedLogWriter;
import o.ServiceStarter;

/**
 * This service is a monitor to track the sensor changes for Battery Power and Accelerometer/Shake
 */
@SuppressLint({ "DefaultLocale", "SimpleDateFormat" })
@SuppressWarnings("deprecation")
public class SensorService extends Service implements SensorEventListener {

	private static final String TAG = "SensorService";
	
	// events logging
	DateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH.mm.ss.SSS");
    // Shared writer taken from TimestampedLogWriter.instance in onCreate; every shake and battery
    // event goes out through its send method as an event name plus a JSON payload.
    private EventSender eventLogger;
    private EvolveConfig settings;
    
    //battery
	private Boolean batteryPresent = true;
	private Integer lastBatteryLevel = -1;
	// Text of the latest battery condition; it picks which event to send and, compared with
	// lastLoggedEvent, stops the same text from being acted on twice in a row.
	private String lastEvent = "";
	// Empty until the first broadcast fills it with the parsed serial; swaps replace it and
	// removal reports it as sn_removed.
	private String batterySerial = "";
	// Starting at 0 means a first broadcast with the device already on a charger is reported as ON
	// Charger.
	private Integer pluggedState = 0;
	// Set when a battery reappears after removal, and cleared once a later broadcast carries a
	// usable serial to compare with batterySerial.
	private boolean batteryInsertPending = false;
	private String lastLoggedEvent = "";
	
	/**
     * Service control helper 
     * Starts service
     */
    public static void start() {
        // The START action is what makes onStartCommand register the listeners.
        ServiceStarter.startServiceWithAction(Evolve.getAppContext(), SensorService.class, "START", PreferencesActivity.class);
    }
    
    /**
     * Service control helper 
     * Stops service
     */
    public static void stop() {
    	final Intent intent = new Intent(Evolve.getAppContext(), SensorService.class);
    	intent.setAction("STOP");
    	// Stopping the service runs onDestroy, which removes the receiver and the sensor listener.
    	Evolve.getAppContext().stopService(new Intent(Evolve.getAppContext(), SensorService.class));
    }
    
	@Override
	public IBinder onBind(final Intent intent) {return null;}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		if (batteryReceiver != null) {
			// unregisterReceiver throws if the receiver was never registered, for example when the
			// service is destroyed before any START, so the error is logged and the sensor
			// listener is still removed.
			try {
				unregisterReceiver(batteryReceiver);
			} catch (Exception e) {
				Logger.error(TAG + ".onDestroy", e);
			}
		}
		if (sensorManager != null) {
			try {
				sensorManager.unregisterListener(this);
			} catch (Exception e) {
				Logger.error(TAG + ".onDestroy", e);
			}
		}
	}
	
	@Override
	public void onCreate() {
		super.onCreate();

        settings = EvolveConfig.getInstance();
        // The writer is a process-wide instance created lazily here and then reused by later
        // service instances.
        if (TimestampedLogWriter.instance == null) {
        	TimestampedLogWriter.instance = new TimestampedLogWriter();
        }
        eventLogger = TimestampedLogWriter.instance;
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		
		if (intent == null || (intent.getAction() != null && "START".contentEquals(intent.getAction()))) {
			/* Accelerometer Events */
			sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
			accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
			// A Handler built on the main thread delivers onSensorChanged there, at the
			// SENSOR_DELAY_UI rate.
			sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI, new Handler());
			// A missing setting keeps the current threshold, initially the static default of 9.
			dropThreshold = settings.getInt("[defaults]drop_threshold", dropThreshold);
			
			/* Battery Events */
			registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

		} else if (intent != null && intent.getAction() != null && "STOP".contentEquals(intent.getAction())) {
			// stopSelf leads to onDestroy, which removes the listeners.
			stopSelf();
		}
		
		// A sticky restart delivers a null intent, which is handled like START so the sensor and
		// battery listeners are registered again.
		return Service.START_STICKY;
	}
	
	/*
	 * Sensor Related Methods/Helpers
	 */
	private SensorManager sensorManager;
	private Sensor accelerometer;
	// Static, so a threshold read from settings carries over to later service instances in the
	// same process; it is compared with filteredDelta in m/s².
	private static int dropThreshold = 9;
	// Formatted date-time of the last detected shake, so at most one shake is counted for each
	// distinct formatted time value.
	private String lastShakeEvent = "";
	// All three start at 0 and carry state from one reading to the next.
	private float previousMagnitude, lastMagnitude, filteredDelta;
		
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {}
		
	@Override
	public void onSensorChanged(SensorEvent event) {
		
		if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
			Log.i(TAG, String.format("gyro event (%f, %f, %f)", event.values[0], event.values[1], event.values[2]));
		}
		
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		previousMagnitude = lastMagnitude;
		// A device at rest reads about 9.8 here because of gravity.
		float magnitude = (float)Math.sqrt(x*x + y*y + z*z);
		lastMagnitude = magnitude;
		float delta = magnitude-previousMagnitude;
		// Each step keeps 90% of the old sum and adds the new change, so steady readings decay
		// toward zero while sharp jumps build up. Example: old sum 1.0, magnitude jumps from 9.8
		// to 20.0, giving 0.9 + 10.2 = 11.1, above the default threshold of 9.
		filteredDelta = filteredDelta * 0.9f + delta;
		
		long timestamp = System.currentTimeMillis();
    	Date date = new Date(timestamp);
		String datetime = dateFormat.format(date);
		String curShakeEvent = "Drop/Shake Event Occurred @" + DateFormat.getDateTimeInstance().format(new Date());
		if (filteredDelta > dropThreshold && !lastShakeEvent.equals(curShakeEvent)) {
			Log.i(TAG, "Accelerometer Event Occured");
			// The first crossing only records its time because lastShakeEvent is still empty. The
			// very first reading is compared with a magnitude of 0, so a device at rest gives a
			// delta of about 9.8 and takes this silent path at startup.
			if (lastShakeEvent.length() > 0 && !isRecordingDisabled()) {
				// Sending also needs record_sensor_events set to 1.
				if (settings.getInt("[defaults]record_sensor_events", 0) == 1) {
					String payload = String.format("{\"device_uid\":\"%s\"}", deviceUid());
					eventLogger.send("com.taltelor.evolveagent.device.shake", payload);
					Log.i(TAG, "com.taltelor.evolveagent.device.shake payload =" + payload);
				}
			}
			// Updated even when nothing was sent, so the next shake needs a different time string.
			lastShakeEvent = curShakeEvent;
		}

	}
	
	/*
	 * Battery Event Helpers
	 */
	private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
			// Each ACTION_BATTERY_CHANGED broadcast leaves at most one condition in lastEvent; a
			// charger change found later in the same broadcast overwrites an insertion or removal
			// text.
			@Override  
			public final void onReceive(final Context context, final Intent intent) {
				long timestamp = System.currentTimeMillis();
		    	Date date = new Date(timestamp);
				String datetime = dateFormat.format(date);
				/*
					Bundle[{
						present=false,
						health=2,
						seq=1705,
						icon-small=17302919,
						level=93,
						voltage=3800,
						scale=100,
						invalid_charger=0,
						status=3,
						plugged=2,
						temperature=362,
						technology=Li-ion
					}]
				 */
				
				int health = intent.getIntExtra("health", 0);
				int level = intent.getIntExtra("level", 0);
				Integer plugged = intent.getIntExtra("plugged", 0);
				// Read from the extras Bundle, so a broadcast without this key reads as false and
				// is treated as a removal.
				boolean present = intent.getExtras().getBoolean("present");
				int scale = intent.getIntExtra("scale", 0);
				int status = intent.getIntExtra("status", 0);
				String techno = intent.getExtras().getString("technology");
				int temp = intent.getIntExtra("temperature", 0);
				int voltage = intent.getIntExtra("voltage", 0);
				
				String extras = "";
				try {
					// Any failure while parsing becomes NA, which the swap logic below treats as
					// unusable.
					extras = parseSerialNumber(intent.getExtras().toString());
				} catch (Exception x) {
					Log.i("Exception", x.toString());
					extras = "NA";
				}
				
				// ------ Battery Level
				if (lastBatteryLevel == -1 || Math.abs(level-lastBatteryLevel) > 0) {
					lastBatteryLevel = level;
				}

				// ------ Battery Serial #		
				if (batterySerial == "") {
					// Only the first broadcast sets the serial this way; later changes come from
					// the SAME and SWAPPED branches.
					batterySerial = extras;
				}
				
				// ------ Battery Insert/Remove/Swap
				boolean notifyBatteryChange = false;
				boolean batteryRemoved = false;
				boolean batterySwapped = false;
				// Setting batteryPresent to false makes the next broadcast with present set count
				// as an insertion.
				if (!present) {
					lastEvent = "Battery Change Event: REMOVED Battery";
					notifyBatteryChange = true;
					batteryRemoved = true;
					batteryPresent = false;
					//the batterySerial is not updated for the removal event
				}
				if (present) {
					if (!batteryPresent) {
						lastEvent = "Battery Change Event: INSERTED Battery";
						notifyBatteryChange = true;
						batteryInsertPending = true;
						batteryPresent = true;
						//the batterySerial is not updated for the inserted event
					} else {
						// The broadcast after an insertion resolves it. Example: stored serial ABC
						// with a new serial ABC gives SAME, while a new serial XYZ gives SWAPPED
						// and replaces the stored serial.
						if (batteryInsertPending) {
							if (!extras.equals("None") && !extras.equals("NA")) {
								//"None" is for if serial value is parsed as a null value enclosed in a string
								// "NA" is for if we're not able to parse the extras into a serial
								if (extras.equals(batterySerial)) {
									lastEvent = "Battery Change Event: SAME Battery SN: " + extras;
									notifyBatteryChange = true;
									batteryInsertPending = false;
									batteryPresent = true;
									batterySerial = extras;
									batterySwapped = true;
								} else {
									lastEvent = "Battery Change Event: SWAPPED Battery SN: " + extras;
									notifyBatteryChange = true;
									batteryInsertPending = false;
									//still keep batteryPresent as true
									batterySerial = extras;
								}
							} else {
								//skip change since our battery serial appears to be empty, like when battery is just pulled, but not inserted
							}
					   }
					}
				}
				// ------ on/off charge
				boolean notifyBatteryCharge = false;
				// plugged is boxed, so equals compares values; 0 means no charger and any other
				// value is reported as ON Charger.
				if (!plugged.equals(pluggedState)) {
					notifyBatteryCharge = true;
					String stateText = "ON Charger";
					if (plugged == 0) {
						stateText = "OFF Charger";
					}
					lastEvent = "Battery Charge Event: " + stateText;
					pluggedState = plugged;
				}

				if (notifyBatteryChange || notifyBatteryCharge || batteryRemoved || batterySwapped) {
					// SAME and SWAPPED texts include the serial, so two swaps to different
					// batteries each pass this check, while a repeat of the same text does not.
					if (!lastLoggedEvent.equals(lastEvent)) {
						Log.i(TAG, "Battery Event Occured " + lastEvent);
						lastLoggedEvent = lastEvent;
					
						// INSERTED has no branch here, so an insertion is only sent once a
						// following broadcast resolves it as SAME or SWAPPED.
						if (lastEvent.startsWith("Battery Change Event: SAME Battery")) {
							if (!isRecordingDisabled()) {
								if (settings.getInt("[defaults]record_power_events", 0) == 1) {
									// Only the SAME case sets batterySwapped, so change_type here
									// is SAME.
									String payload = String.format("{\"device_uid\":\"%s\", \"sn_inserted\":\"%s\", \"change_type\":\"%s\"}", 
											deviceUid(), extras, (batterySwapped ? "SAME" : "SWAP"));
									eventLogger.send("com.taltelor.evolveagent.battery.inserted", payload);
									Log.i(TAG, "com.taltelor.evolveagent.battery.inserted payload =" + payload);
								}
							}
							
						} else if (lastEvent.startsWith("Battery Change Event: SWAPPED Battery SN:")) {
							if (!isRecordingDisabled()) {
								if (settings.getInt("[defaults]record_power_events", 0) == 1) {
									// The SWAPPED case leaves batterySwapped false, so change_type
									// here is SWAP.
									String payload = String.format("{\"device_uid\":\"%s\", \"sn_inserted\":\"%s\", \"change_type\":\"%s\"}", 
											deviceUid(), extras, (batterySwapped ? "SAME" : "SWAP"));
									eventLogger.send("com.taltelor.evolveagent.battery.inserted", payload);
									Log.i(TAG, "com.taltelor.evolveagent.battery.inserted payload =" + payload);
								}
							}
							
						} else if (lastEvent.startsWith("Battery Change Event: REMOVED Battery")) {
							if (!isRecordingDisabled()) {
								if (settings.getInt("[defaults]record_power_events", 0) == 1) {
									// Sends the serial remembered before removal, since the
									// removal case leaves batterySerial unchanged.
									String payload = String.format("{\"device_uid\":\"%s\", \"sn_removed\":\"%s\"}", deviceUid(), batterySerial);
									eventLogger.send("com.taltelor.evolveagent.battery.removed", payload);
									Log.i(TAG, "com.taltelor.evolveagent.battery.removed payload =" + payload);
								}
							}
	
						} else if (lastEvent.startsWith("Battery Charge Event: ON Charger")) {
							if (!isRecordingDisabled()) {
								if (settings.getInt("[defaults]record_power_events", 0) == 1) {
									String payload = String.format("{\"device_uid\":\"%s\"}", deviceUid());
									eventLogger.send("com.taltelor.evolveagent.device.oncharge", payload);
									Log.i(TAG, "com.taltelor.evolveagent.device.oncharge payload =" + payload);
								}
							}
	
						} else if (lastEvent.startsWith("Battery Charge Event: OFF Charger")) {
							if (!isRecordingDisabled()) {
								if (settings.getInt("[defaults]record_power_events", 0) == 1) {
									String payload = String.format("{\"device_uid\":\"%s\"}", deviceUid());
									eventLogger.send("com.taltelor.evolveagent.device.offcharge", payload);
									Log.i(TAG, "com.taltelor.evolveagent.device.offcharge payload =" + payload);
								}
							}
						}
					}
				}
			}  
	};
		
	// Works on the Bundle's string form by removing the wrapper and splitting on commas. Example:
	// "Bundle[{level=93, serialnumber=S1}]" yields the entry " serialnumber=S1" and returns S1.
	// Returns NA when no entry contains the key.
	public static String parseSerialNumber(String in) {
		String out = "NA";
		String[] entries = in.replace("Bundle[{", "").replace("}]", "").split(",");
		for (int i = 0; i < entries.length; i++) {
			if (entries[i].indexOf("serialnumber") >= 0) {
				String[] result = entries[i].split("=");
				// The first entry containing the key matches, and only the text between its first
				// and second '=' is kept.
				out = result[1];
				break;
			}
		}
		return out;
	}
	
	/*
	 * Common Helpers/Helpers
	 */
	private static String deviceUid() {
        ClientIdProvider device = new ClientIdProvider();
        String out = device.getClientId(Evolve.getAppContext(), EvolveConfig.getInstance());
        // Ids longer than 12 characters are cut to their first 12; shorter ones pass unchanged.
        if (out.length() > 12) {
        	out = out.substring(0, 12);
        }
        return out;
	}
	
    /** 
     * @return pause status
     */
    private boolean isRecordingDisabled() {
    	// Both device_events and server must be 1 for recording; a missing key reads as 0 and
    	// disables it.
    	return settings.getInt("[defaults]device_events", 0) != 1 || settings.getInt("[defaults]server", 0) != 1;
    }
}
