/*
 * Deprecated popup view that adds nothing to PopupViewBase. The one-argument constructor passes a
 * null attribute set.
 */
package app;

import android.content.Context;
import android.util.AttributeSet;

@Deprecated
public final class LegacyPopupView extends PopupViewBase {
    public LegacyPopupView(Context context) {
        this(context, null);
    }

    public LegacyPopupView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
