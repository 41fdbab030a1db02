/*
 * Declares abstract view and layout operations for subclasses to implement. The package-private
 * constructor means only classes in package o can extend it.
 */
package o;

import android.view.View;
import android.view.ViewGroup;

public abstract class LayoutAccessor {

    LayoutAccessor() {
    }

    public abstract <V extends View> int getViewState(V view);

    public abstract int getChildCount();

    public abstract boolean applyVisibility(View view, int value, boolean enabled);

    public abstract int getMarginEnd(ViewGroup.MarginLayoutParams marginLayoutParams);

    public abstract void setMarginEnd(ViewGroup.MarginLayoutParams marginLayoutParams, int i);

    public abstract float getScaleFor(int i);

    public abstract int hitTest(View view, float x, float y);

    public abstract int getMode();
}
