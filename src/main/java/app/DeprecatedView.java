/*
 * Adds nothing to BaseView; the one-argument constructor delegates to the two-argument one with
 * null attributes.
 */
package app;

import android.content.Context;
import android.util.AttributeSet;

@Deprecated
public final class DeprecatedView extends BaseView {
    public DeprecatedView(Context context) {
        this(context, null);
    }

    public DeprecatedView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
