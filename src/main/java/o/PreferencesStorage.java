/*
 * Holds one process-wide SharedPreferences file in static fields and offers typed reads and writes
 * on it. initialize must run first, because every other method dereferences the preferences field
 * and throws NullPointerException while it is still null. Writes use apply, which updates the
 * in-memory values at once and persists them in the background.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class PreferencesStorage {

    private static Context context;

    private static SharedPreferences preferences;

    public static void initialize(Context context) {
        // The class lock keeps two concurrent first calls from both assigning the fields.
        synchronized (PreferencesStorage.class) {
            // Only the first context is kept; later calls, even with another context, change
            // nothing.
            if (PreferencesStorage.context == null) {
                PreferencesStorage.context = context;
                PreferencesStorage.preferences = context.getSharedPreferences("AppCenter", Context.MODE_PRIVATE);
            }
        }
    }

    public static boolean getBoolean(String key) {
        // A missing key reads as true, not false.
        return preferences.getBoolean(key, true);
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }


    public static long getLong(String key) {
        return preferences.getLong(key, 0);
    }

    public static void putLong(String key, long value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static Set<String> getStringSet(String key) {
        // Null, not an empty set, when the key is absent.
        return preferences.getStringSet(key, null);
    }

    public static void putStringSet(String key, Set<String> value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putStringSet(key, value);
        editor.apply();
    }

    public static void remove(String key) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        editor.apply();
    }
}
