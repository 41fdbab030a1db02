package app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * View base of LegacyPopupView.
 */
public class PopupViewBase extends View {
    public PopupViewBase(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
