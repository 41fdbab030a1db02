/*
 * Saves the current time in milliseconds, as a decimal string, in the app's shared preferences
 * under a key built from an event id and detail.
 */
package core;

import android.content.SharedPreferences;

import com.taltelor.evolve.Evolve;

import o.SharedPrefsStore;

public final class EventStartRecorder {
    public static void record(String id, String detail) {
        // Example: id "7" and detail "x" give key event_7_started_x; recording the same pair again
        // overwrites the earlier time.
        String key = String.format("event_%s_started_%s", id, detail);
        String value = String.format("%d", Long.valueOf(System.currentTimeMillis()));
        new SharedPrefsStore();
        SharedPreferences.Editor edit = Evolve.getAppContext().getSharedPreferences(SharedPrefsStore.PREFS_NAME, 0).edit();
        edit.putString(key, value);
        edit.apply();
    }
}
