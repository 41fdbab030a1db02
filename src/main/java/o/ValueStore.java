/*
 * Store of entries that is loaded from a Context, stored into and read by key.
 */
package o;

import android.content.Context;

public interface ValueStore {
    boolean isAvailable();

    void load(Context context);

    boolean store(Context context, ValueEntry entry);

    Object get(String key);
}
