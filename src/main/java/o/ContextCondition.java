/*
 * Yes-or-no check made against an Android context.
 */
package o;

import android.content.Context;

public interface ContextCondition {

    boolean test(Context context);
}
