package o;

import android.content.DialogInterface;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {

    private updateReferencesWithNewDefinition controller;

    public ConfirmClickListener(updateReferencesWithNewDefinition controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        updateReferencesWithNewDefinition controller = this.controller;
        // Reports the confirmation before calling read. The button index is ignored.
        controller.onTransact("variableconfirmation.ok");
        controller.read();
    }
}
