package app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * View base of DeprecatedView.
 */
public class BaseView extends View {
    public BaseView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
