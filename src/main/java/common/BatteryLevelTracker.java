/*
 * Reports the device battery level together with a shortened client id on an alarm schedule. It is
 * enabled only when two integer config flags are both 1; after that a stored per-event preference
 * string decides, and without one the schedule entry found by name decides. That entry is cached
 * in the state field and also supplies the alarm mask and duration. collect reads the sticky
 * battery broadcast, builds a small JSON string and hands it to the shared log writer, while
 * onAlarmScheduled records an event start for each alarm id the scheduler assigns.
 */
package common;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.util.Log;

import com.taltelor.evolve.Evolve;

import java.util.Locale;

import app.ClientIdProvider;
import core.EventStartRecorder;
import o.EventSchedule;
import o.EventScheduleParser;
import o.EvolveConfig;
import o.SharedPrefsStore;
import o.TimestampedLogWriter;

public final class BatteryLevelTracker implements EventTracker {

    private static final String TAG = "Battery";

    /**
     * Schedule entry for this event, or null until one is found; while null the mask and duration
     * getters fall back to fixed defaults.
     */
    private EventSchedule state = null;

    private SharedPrefsStore store = new SharedPrefsStore();

    @Override
    public final String getName() {
        return "BatteryLevel";
    }

    @Override
    public final int getAlarmMask() {
        // The default 32 is the mask bit the scheduler maps to alarm id 2, the hourly alarm.
        return state != null ? state.startupType : 32;
    }

    @Override
    public final int getDuration() {
        // Duration in seconds, so the default 21600 is six hours; the scheduler multiplies it by
        // 1000 and compares it with the time since the recorded start.
        return state != null ? state.duration : 21600;
    }

    /**
     * Looks up the schedule entry and persists its enabled flag as a string, so later isEnabled
     * calls are answered from the stored preference. If no entry exists, nothing is written and
     * state stays null.
     */
    private void saveState() {
        state = EventScheduleParser.findByName("BatteryLevel");
        if (state == null) {
            return;
        }
        Context context = Evolve.getAppContext();
        String key = String.format("events::%s::state::enabled", getName());
        SharedPreferences.Editor editor = context.getSharedPreferences(SharedPrefsStore.PREFS_NAME, 0).edit();
        editor.putString(key, String.valueOf(state.enabled));
        editor.apply();
    }

    @Override
    public final boolean isEnabled() {
        if (1 == EvolveConfig.getInstance().getInt("[defaults]device_events", 0)) {
            if (1 == EvolveConfig.getInstance().getInt("[defaults]record_power_events", 0)) {
                Context context = Evolve.getAppContext();
                String key = String.format("events::%s::state::enabled", getName());
                // The local variable shadows the field, which is why the field is referred to as
                // this.state below.
                String state = context.getSharedPreferences(SharedPrefsStore.PREFS_NAME, 0).getString(key, null);

                if (state != null) {
                    // A stored string takes precedence over the schedule entry, and any value
                    // other than exactly "false" counts as enabled.
                    return !"false".contentEquals(state);
                }

                // The lookup runs only while no entry has been found; once one is found its flag
                // is stored, so the preference check above answers later calls.
                if (this.state == null) {
                    saveState();
                }

                // Without a schedule entry the tracker stays enabled with its default mask and
                // duration.
                return this.state == null || this.state.enabled;

            }
        }

        return false;
    }

    @Override
    public final void collect() {
        if (!isEnabled()) return;

        String extra;
        {
            IntentFilter iFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // Registering a null receiver returns the current sticky battery-changed intent
            // without subscribing to further broadcasts.
            Intent batteryStatus = Evolve.getAppContext().registerReceiver(null, iFilter);

            // The raw level extra is reported as is, not divided by the scale extra, and -1 is
            // used when the extra is absent.
            int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);

            String uid;
            {
                ClientIdProvider provider = new ClientIdProvider();

                uid = provider.getClientId(Evolve.getAppContext(), EvolveConfig.getInstance());
                // Ids longer than 12 characters are cut to their first 12, and shorter ids pass
                // unchanged.
                if (uid.length() > 12) {
                    uid = uid.substring(0, 12);
                }
            }

            // A fixed locale keeps the %d output in ASCII digits whatever the device locale is.
            Locale loc = Locale.UK;
            extra = String.format(loc, "{\"device_uid\":\"%s\", \"battery_level\":\"%d\"}", uid, level);
        }

        Log.i(TAG, "com.taltelor.evolveagent.battery.level :" + extra);
        // The writer is created on first use and then shared through its static field.
        if (TimestampedLogWriter.instance == null) {
            TimestampedLogWriter.instance = new TimestampedLogWriter();
        }

        TimestampedLogWriter.instance.send("com.taltelor.evolveagent.battery.level", extra);
    }

    @Override
    public final void onAlarmScheduled(int alarmId) {
        if (!isEnabled()) return;
        // The alarm id is recorded as a decimal string under this tracker's name.
        EventStartRecorder.record(getName(), String.format("%d", alarmId));
    }

}
