package o;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    private VariableConfirmation owner;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Reports the cancel event and sends *CANCEL* as the response before the owner is released
        // and closed.
        VariableConfirmation confirmation = this.owner;
        confirmation.reportEvent("variableconfirmation.cancel");
        confirmation.submitResponse("*CANCEL*");
        confirmation.release(confirmation.getApplicationContext());
        confirmation.close();
    }

    public CancelClickListener(VariableConfirmation owner) {
        this.owner = owner;
    }
}
