/*
 * Dialog click handler that ignores which dialog and button fired and forwards every click to the
 * owner's handleClick.
 */
package o;

import android.content.DialogInterface;

public final class OwnerClickListener implements DialogInterface.OnClickListener
{
    private app.ClickHandler owner;
    
    public OwnerClickListener(final app.ClickHandler owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        owner.handleClick();
    }
}
