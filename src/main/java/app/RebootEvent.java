/*
 * Event tracker for device reboots that decides whether reboots are recorded and passes the alarm
 * value to EventStartRecorder. Three integer defaults in EvolveConfig must all equal 1 before
 * anything else is checked. After that, a string stored in shared preferences decides; if none is
 * stored, the parsed "reboot" schedule entry decides. Loading that entry also writes its enabled
 * flag into the preferences, so later checks read the stored value instead.
 */
package app;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltelor.evolve.Evolve;

import common.EventTracker;
import core.EventStartRecorder;
import o.EventSchedule;
import o.EventScheduleParser;
import o.EvolveConfig;
import o.SharedPrefsStore;

public final class RebootEvent implements EventTracker {
    public static final String TITLE = "Reboot";

    public final void collect() {
    }

    public final int getDuration() {
        return 0;
    }

    public RebootEvent() {
        this.store = new SharedPrefsStore();
    }

    private SharedPrefsStore store;
    private EventSchedule cachedRatio;

    // Loads the event configuration and stores its enabled state in the preferences.
    private void loadConfig() {
        // The lookup result is cached even when it is null. A null cache makes isEnabled call this
        // again on the next check.
        EventSchedule config = this.cachedRatio = EventScheduleParser.findByName("reboot");
        if (config == null) {
            return;
        }
        Context context = Evolve.getContext();
        // This builds the key events::reboot::state::enabled, the same key isEnabled reads.
        String key = String.format("events::%s::state::enabled", "reboot");
        String enabled = Boolean.toString(config.enabled);
        SharedPreferences.Editor editor = context.getSharedPreferences(SharedPrefsStore.PREFS_NAME, 0).edit();
        editor.putString(key, enabled);
        // apply writes to disk in the background, but the in-memory preferences already hold the
        // value for the next read.
        editor.apply();
    }

    public final boolean isEnabled() {
        // Each of the three settings must be exactly 1; a missing setting reads as 0 and turns the
        // event off.
        if (EvolveConfig.getInstance().getInt("[defaults]device_events", 0) == 1
                && EvolveConfig.getInstance().getInt("[defaults]server", 0) == 1
                && EvolveConfig.getInstance().getInt("[defaults]record_power_events", 0) == 1) {
            Context context = Evolve.getContext();
            String key = String.format("events::%s::state::enabled", "reboot");
            String stored = context.getSharedPreferences(SharedPrefsStore.PREFS_NAME, 0).getString(key, null);
            // A stored setting wins; otherwise the event configuration decides.
            if (stored != null) {
                // Only the exact text "false" disables the event; any other stored text counts as enabled.
                return !"false".contentEquals(stored);
            }
            // This is reached only while nothing is stored yet, for example on first use.
            if (this.cachedRatio == null) {
                loadConfig();
            }
            EventSchedule config = this.cachedRatio;
            // Without a "reboot" entry in the schedule the event stays enabled, as before.
            return config == null || config.enabled;
        }
        return false;
    }

    public final void onAlarmScheduled(int i) {
        if (isEnabled()) {
            // The alarm value is passed as decimal text, so 3 becomes "3", and only when the event
            // is enabled at the time of the call.
            EventStartRecorder.record("reboot", String.format("%d", Integer.valueOf(i)));
        }
    }

    public final String getName() {
        return "reboot";
    }

    public final int getAlarmMask() {
        return 0;
    }
}
