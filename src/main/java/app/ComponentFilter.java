/*
 * Lets callers decide, given an Android context, whether a class is accepted.
 */
package app;

import android.content.Context;

public interface ComponentFilter {
   boolean accepts(Context context, Class<?> type);
}
