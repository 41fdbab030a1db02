package o;

import android.content.Context;

/**
 * A store of string values by key, kept per context.
 */
public interface PreferenceStore {
    String getString(Context context, String key);

    void putString(Context context, String key, String value);

    void remove(Context context, String key);
}
