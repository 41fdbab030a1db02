/*
 * Implements the "movement" event tracker, whose enabled flag is cached in shared preferences
 * under events::movement::state::enabled. isEnabled reads that cache first. On a miss it loads the
 * "movement" schedule, writes its flag to the cache and returns it. Duration and alarm mask come
 * from the loaded schedule, or fixed defaults when none is loaded.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;

import com.taltelor.evolve.Evolve;

import common.EventTracker;
import core.EventStartRecorder;

public final class MovementFeature implements EventTracker {
    private SharedPrefsStore state = new SharedPrefsStore ();

    private EventSchedule feature;

    // Loads the configuration and stores its enabled flag in the preferences.
    private void loadState() {
        // Assigns the field as well, so the getters below see this schedule, or null if none is
        // named "movement".
        EventSchedule config = feature = EventScheduleParser.findByName ( "movement" );
        if (config == null)
            return;

        Context context = Evolve.getAppContext ();
        String key = String.format ( "events::%s::state::enabled" , "movement" );
        String value = Boolean.toString ( config.enabled );
        // Mode 0 is Context.MODE_PRIVATE, and apply writes to disk asynchronously.
        SharedPreferences.Editor editor = context.getSharedPreferences ( SharedPrefsStore.PREFS_NAME , 0 ).edit ();
        editor.putString ( key , value );
        editor.apply ();
    }

    @Override
    public final String getName() {
        return "movement";
    }

    @Override
    public final void onAlarmScheduled(int hashCode) {
        if (!isEnabled () )
            return;

        // The hash code is stored as its decimal string; 42 becomes "42".
        EventStartRecorder.record ( "movement" , String.format ( "%d" , hashCode ) );
    }

    @Override
    public final void collect() {
    }

    @Override
    public final int getDuration() {
        // Only loadState sets feature, and isEnabled calls it only when no flag is cached, so a
        // fresh instance with a stored flag returns 6*60*60 = 21600 here.
        if (feature == null) {
            return 6 * 60 * 60;
        }

        return feature.duration;
    }

    @Override
    public final int getAlarmMask() {
        if (feature == null) {
            return 32;
        }

        return feature.startupType;
    }

    @Override
    public final boolean isEnabled() {
        Context context = Evolve.getAppContext ();
        String key = String.format ( "events::%s::state::enabled" , "movement" );
        // A missing key gives null, which loads the config. Only the exact string "false" disables
        // the feature.
        String watermark = context.getSharedPreferences ( SharedPrefsStore.PREFS_NAME , 0 ).getString ( key , null );

        if (watermark != null)
            return !"false".contentEquals ( watermark );

        if (feature == null)
            loadState ();

        // Without a "movement" entry in the schedule the feature stays enabled, as before.
        return feature != null ? feature.enabled : true;
    }
}
