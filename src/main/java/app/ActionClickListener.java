/*
 * Forwards each click to the stored ClickHandler's handleClick, whatever view was clicked.
 */
package app;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    private ClickHandler target;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.target.handleClick();
    }

    public ActionClickListener(ClickHandler handler) {
        this.target = handler;
    }
}
