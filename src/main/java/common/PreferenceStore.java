/*
 * Interface for storing, reading and removing a string value per category, given an Android
 * context.
 */
package common;

import android.content.Context;

public interface PreferenceStore {

    void put(Context context, String category, String value);

    String get(Context context, String category);

    void remove(Context context, String category);
}
