/*
 * Forwards every key event to the app bar behavior's static handler, together with the stored view
 * and app bar (not the view passed to onKey), and never consumes the event.
 */
package o;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

public final class BehaviorKeyListener implements View.OnKeyListener {
    private AppBarLayout.BaseBehavior behavior;
    private View view;
    private AppBarLayout appBar;

    public BehaviorKeyListener(AppBarLayout.BaseBehavior behavior, View view, AppBarLayout appBar) {
        this.behavior = behavior;
        this.view = view;
        this.appBar = appBar;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        AppBarLayout.BaseBehavior.fI_(event, this.view, this.appBar);
        // Returning false lets the key event continue on to other listeners and default handling.
        return false;
    }
}
