/*
 * Keeps string values in one SharedPreferences file named by PREFS_NAME, opened in private mode.
 * Missing keys read as an empty string, and each write or removal is committed asynchronously
 * through apply. getLong reads the same string entry and converts it, so long values are stored as
 * text.
 */
package o;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPrefsStore implements PreferenceStore {
    public static String ADMIN_REQUESTED = "ADMIN_REQUESTED";
    public static String PREFS_NAME = "453a493f-40e1-4e2c-8fca-6e78c4427835";
    public static String RUNTIME_PERMISSIONS_REQUESTED = "RUNTIME_PERMISSIONS_REQUESTED";

    @Override
    public final String getString(Context context, String str) {
        return context.getSharedPreferences(PREFS_NAME, 0).getString(str, "");
    }

    @Override
    public final void putString(Context context, String str, String str2) {
        SharedPreferences.Editor edit = context.getSharedPreferences(PREFS_NAME, 0).edit();
        edit.putString(str, str2);
        edit.apply();
    }

    @Override
    public final void remove(Context context, String str) {
        SharedPreferences.Editor edit = context.getSharedPreferences(PREFS_NAME, 0).edit();
        edit.remove(str);
        edit.apply();
    }

    public final Long getLong(Context context, String str) {
        str = context.getSharedPreferences(PREFS_NAME, 0).getString(str, "");
        // A missing or empty entry gives 0. Any other text must parse as a long, or Long.valueOf
        // throws NumberFormatException.
        if (str == null || str.isEmpty()) {
            return Long.valueOf(0);
        }
        return Long.valueOf(str);
    }
}
