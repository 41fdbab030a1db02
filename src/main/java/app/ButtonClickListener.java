/*
 * Forwards a dialog button click to the holder's clickAction, read fresh on each click, does
 * nothing when it is null, and ignores which button fired.
 */
package app;

import android.content.DialogInterface;

public final class ButtonClickListener implements DialogInterface.OnClickListener {
    private DialogHost holder;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        ClickAction action = this.holder.clickAction;
        if (action != null) {
            action.perform();
        }
    }

    public ButtonClickListener(DialogHost holder) {
        this.holder = holder;
    }
}
