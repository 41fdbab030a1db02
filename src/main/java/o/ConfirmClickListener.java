/*
 * Click listener that records "variableconfirmation.ok" on the CaptureInputActivity and then
 * dismisses it, whichever button index it receives.
 */
package o;

import android.content.DialogInterface;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {

    private CaptureInputActivity controller;

    public ConfirmClickListener(CaptureInputActivity controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CaptureInputActivity controller = this.controller;
        controller.recordResponse("variableconfirmation.ok");
        controller.dismiss();
    }
}
