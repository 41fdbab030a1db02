package o;

import android.view.View;

/** An animation over one view. */
public class ViewAnimation {
    public final View view;

    public ViewAnimation(View view) {
        this.view = view;
    }
}
